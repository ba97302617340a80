/*
 * Closed set of two variant singletons built on TypeTag naming.
 */
package app.model

sealed class Variant : TypeTag() {
    object VariantA : Variant()
    object VariantB : Variant()
}

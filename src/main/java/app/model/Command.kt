/*
 * Closed set of four command singletons, each tagged by TypeTag.
 */
package app.model

sealed class Command : TypeTag() {
    object CommandA : Command()
    object CommandB : Command()
    object CommandC : Command()
    object CommandD : Command()
}

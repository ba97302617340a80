/*
 * Base whose subclasses print as their simple class name and hash by it.
 */
package app.model

sealed class TypeTag {
    override fun hashCode(): Int =
        toString().hashCode()

    override fun toString(): String =
        this::class.simpleName!!

    object NamedTag : TypeTag()

    object DefaultTag : TypeTag()
}

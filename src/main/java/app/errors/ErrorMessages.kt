package app.errors

/** Picks the text an error reports to the user. */
object ErrorMessages {
    /** The message itself when it has text to show, or null when it is null or blank. */
    @JvmStatic
    fun resolveMessage(message: String?): String? = message?.takeIf { it.isNotBlank() }
}

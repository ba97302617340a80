package app.api.endpoints

/** Formats moments the way the panels send them in the "added" and "last_modified" fields. */
object DateFormatter {

    /** The moment as whole seconds since the epoch, in text. */
    fun formatTimestamp(timeMillis: Long): String = (timeMillis / 1000L).toString()
}

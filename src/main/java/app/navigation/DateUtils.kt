package app.navigation

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Dates as the OneStream b2c API sends them. */
object DateUtils {
    /**
     * A "yyyy-MM-dd HH:mm:ss" time in UTC (a "T" may stand for the space) as whole seconds since the epoch, in text,
     * the form the Xtream panels use for exp_date; digits pass through, and text that is no date gives "".
     */
    @JvmStatic
    fun toEpochString(date: String): String {
        if (date.isNotEmpty() && date.all { it.isDigit() }) return date
        return try {
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            (format.parse(date.replace('T', ' ').take(19))!!.time / 1000L).toString()
        } catch (e: Exception) {
            ""
        }
    }
}

package app.api.endpoints

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The start times of the panels' catch-up (timeshift) URLs: local date and time to the minute,
 * as "yyyy-MM-dd:HH-mm".
 */
object TimeStamps {
    private const val TIMESHIFT_START = "yyyy-MM-dd:HH-mm"

    /**
     * A listing's start, "yyyy-MM-dd HH:mm:ss" as the panel sends it, in the timeshift form; null
     * when it cannot be read.
     */
    @JvmStatic
    fun formatStart(start: String?): String? {
        if (start.isNullOrBlank()) return null
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(start.trim()) ?: return null
            SimpleDateFormat(TIMESHIFT_START, Locale.US).format(date)
        } catch (e: Exception) {
            null
        }
    }

    /** A start time in milliseconds in the timeshift form; null when no time is set (0 or less). */
    @JvmStatic
    fun toTimeStamp(timeMillis: Long): String? =
        if (timeMillis <= 0L) null else SimpleDateFormat(TIMESHIFT_START, Locale.US).format(Date(timeMillis))
}

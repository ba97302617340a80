package app.api.endpoints

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The times of an XMLTV guide's programmes. */
object EpgTime {

    /**
     * An XMLTV time, "yyyyMMddHHmmss +HHMM", in milliseconds. Without a zone the time is UTC.
     * Text that cannot be read gives 0.
     */
    fun parse(value: String?): Long {
        val text = value?.trim().orEmpty()
        if (text.length < 14) return 0L
        return try {
            if (text.length > 14) {
                SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US).parse(text)!!.time
            } else {
                SimpleDateFormat("yyyyMMddHHmmss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(text)!!.time
            }
        } catch (e: Exception) {
            0L
        }
    }

    /** The day of a programme's start, "yyyy-MM-dd" in the device's time zone. */
    fun format(timeMillis: Long): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timeMillis))
}

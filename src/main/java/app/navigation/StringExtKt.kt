/*
 * Top-level extension helpers that tidy text from loosely typed data, most of them treating null,
 * an empty string or the word "null" in any case as a missing value and substituting "", "N/A",
 * "Uncategorized" or a supplied default. Others parse duration and number strings, read UTC
 * timestamps, check URLs and read a whole stream as text. The functions share no state, and
 * formatHalfValue and parseUtcMillis call isBlankOrNull first so their later non-null assertions
 * cannot fail on null.
 */
@file:JvmName("StringExtKt")

package app.navigation

import java.io.BufferedReader
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

fun String?.isBlankOrNull(): Boolean =
    this.isNullOrEmpty() || this.equals("null", ignoreCase = true)

fun String?.orNotAvailable(): String =
    if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) "N/A" else this

fun String?.validOrEmpty(): String =
    if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) "" else this

fun String?.orUncategorized(): String =
    if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) "Uncategorized" else this

fun Any?.toSafeString(): String =
    try {
        // The catch covers a toString override that throws, which also yields "".
        this?.toString()?.takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }
            ?: ""
    } catch (e: Exception) {
        ""
    }

fun String?.withSeparator(): String =
    if (!this.isNullOrEmpty() && !this.equals("null", ignoreCase = true)) {
        "   |   ${this}"
    } else {
        ""
    }

fun String.capitalize(): String {
    val lower = this.lowercase(Locale.ROOT)
    return if (lower.isNotEmpty()) {
        // Lowercases the tail as well, so "hELLO" becomes "Hello".
        lower[0].toString().uppercase(Locale.ROOT) + lower.substring(1)
    } else {
        lower
    }
}


/**
 * The default is computed only when the receiver counts as missing.
 */
fun String?.orDefault(defaultValue: () -> String): String =
    if (this.isNullOrEmpty() || this.equals("null", ignoreCase = true)) defaultValue() else this

/**
 * Also matches the spelling "nul"; isNullOrEmptyText adds the empty string.
 */
fun String?.isNullText(): Boolean {
    return this == null ||
            this.equals("null", ignoreCase = true) ||
            this.equals("nul", ignoreCase = true)
}

fun String?.isNullOrEmptyText(): Boolean {
    return this == null ||
            this.equals("null", ignoreCase = true) ||
            this.equals("nul", ignoreCase = true) ||
            this == ""
}

fun String?.isValidUrl(): Boolean =
    !this.isNullOrEmpty() && android.util.Patterns.WEB_URL.matcher(this).matches()


fun String?.formatHoursMinutes(): String {
    if (this == null) return ""
    val parts = this.split(":")
    // "02:30" gives "02h 30m"; any part after the second colon is dropped.
    return if (parts.size > 1) "${parts[0]}h ${parts[1]}m" else if (this.isNotEmpty() && !this.equals(
            "null",
            ignoreCase = true
        )
    ) this else ""
}

/** Halves a numeric value (comma or dot as decimal separator) and formats it with one decimal. */
fun String?.formatHalfValue(): String {
    if (this.isBlankOrNull()) return "0"
    return try {
        // "3" becomes 1.5 and prints "1.5"; a comma decimal like "4,2" is read as 4.2.
        val number = this!!.replace(",", ".").toDouble() / 2
        String.format(Locale.ENGLISH, "%.1f", number)
    } catch (e: NumberFormatException) {
        "0"
    }
}

fun String?.takeBeforeDash(): String {
    if (this == null) return ""
    val parts = this.split("-")
    // "abc-def" gives "abc", and "-x" gives an empty string.
    return if (parts.size > 1) parts[0] else if (this.isNotEmpty() && !this.equals(
            "null",
            ignoreCase = true
        )
    ) this else ""
}

fun java.io.InputStream.readText(charset: Charset = Charsets.UTF_8): String =
    BufferedReader(InputStreamReader(this, charset), 8192).use { it.readText() }

fun String.substringBeforeDot(): String {
    val index = indexOf('.')
    return if (index != -1) substring(0, index) else this
}

fun String?.parseUtcMillis(inputDateFormat: String): Long {
    if (this.isBlankOrNull()) return 0L

    // A new formatter on each call means no SimpleDateFormat instance is shared between threads.
    val sdf = SimpleDateFormat(inputDateFormat, Locale.getDefault())
    // The input text is read as UTC wall-clock time, whatever the device's time zone.
    sdf.timeZone = TimeZone.getTimeZone("UTC")

    return sdf.parse(this!!)?.time ?: 0L
}

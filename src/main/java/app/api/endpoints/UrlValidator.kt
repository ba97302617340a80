package app.api.endpoints

import java.net.URI
import java.util.Locale

/** Checks the server URLs a user enters before a login request is sent. */
object UrlValidator {

    /** Null for a usable http or https URL with a host; otherwise the reason it cannot be used. */
    @JvmStatic
    fun validate(url: String?): String? {
        if (url.isNullOrBlank()) return "Please enter a URL"
        val uri = try {
            URI(url.trim())
        } catch (e: Exception) {
            return "Invalid URL"
        }
        if (uri.scheme?.lowercase(Locale.ROOT) !in setOf("http", "https")) return "URL must start with http:// or https://"
        if (uri.host.isNullOrBlank()) return "Invalid URL"
        return null
    }
}

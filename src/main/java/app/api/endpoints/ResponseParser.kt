package app.api.endpoints

import org.json.JSONObject

/**
 * Reads the JSON replies of the cloud APIs for the request listeners: the reply itself, or the
 * "message" text it carries.
 */
object ResponseParser {

    /**
     * The reply as a JSON object, or null for a blank reply. Text that is not a JSON object throws
     * JSONException, which the listeners report as a parse error.
     */
    fun parse(response: String): JSONObject? =
        if (response.isBlank()) null else JSONObject(response)

    /** The reply's "message", or null when the reply is blank or has no message. */
    fun parseMessage(response: String): String? =
        parse(response)?.optString("message")?.takeIf { it.isNotEmpty() }

    /** The reply's "message", or "" when it has none. */
    fun getMessage(response: String): String = parseMessage(response) ?: ""
}

package app.api.endpoints

import org.json.JSONObject

/** Reads the parts of a cloud reply body that the requests pass on. */
object ResponseParser {
    /**
     * The reply's "message" (or "msg") text, or null when it has neither. A body that is not a
     * JSON object throws JSONException.
     */
    @JvmStatic
    fun parseMessage(response: String): String? {
        val json = JSONObject(response)
        return when {
            json.has("message") -> json.getString("message")
            json.has("msg") -> json.getString("msg")
            else -> null
        }
    }
}

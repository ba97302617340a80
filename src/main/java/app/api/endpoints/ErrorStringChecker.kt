package app.api.endpoints

import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener
import java.io.InputStream

/** Tells a panel's JSON reply from an error page or an empty answer. */
object ErrorStringChecker {
    /** The body's text when the reply succeeded (2xx) and holds a JSON object or array; null otherwise. */
    @JvmStatic
    fun getValidJsonBody(body: ResponseBody, code: Int): String? {
        if (code !in 200..299) return null
        val text = body.string()
        return if (isJson(text)) text else null
    }

    /** Whether the stream, a reply saved to a file, holds a JSON object or array and the reply succeeded (2xx). */
    @JvmStatic
    fun isValidJsonStream(input: InputStream, code: Int): Boolean =
        code in 200..299 && isJson(input.bufferedReader().readText())

    private fun isJson(text: String): Boolean = try {
        val value = JSONTokener(text).nextValue()
        value is JSONObject || value is JSONArray
    } catch (e: Exception) {
        false
    }
}

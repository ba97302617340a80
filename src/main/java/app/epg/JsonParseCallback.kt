package app.epg

import app.api.endpoints.ModelMapper
import app.data.invoke
import com.google.gson.JsonParser
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkutils.AutoDeleteFileInputStream
import org.json.JSONObject

/**
 * Parses a JSON string and delegates appropriate result codes to a callback.
 * Handles null input, invalid JSON, and JSON objects with result codes.
 */
class JsonParseCallback(
    private val json: Any?,
    private val onComplete: (Any?) -> Unit
) {
    suspend fun run() {
        // A reply handed on as a stream (the file ReceiptFileCollector passes) is read as text.
        val json = AutoDeleteFileInputStream.textOf(json)
        // Any non-String value, including null, gets the CallbackContinuation0B callback and skips
        // parsing.
        val jsonString = json as? String ?: run {
            launchOnMain { CallbackContinuation0B(onComplete, null).invoke(this) }
            return
        }
        val callback = onComplete

        try {
            val parser = JsonParser()
            val element = parser.parse(jsonString)
                ?: run {
                    launchOnMain { FailedStateNotifier(callback, null).invoke(this) }
                    return
                }
            // Valid JSON that is not an object, such as an array or a number, gets the
            // FailedStateNotifier callback.
            if (element.isJsonObject) {
                val json = JSONObject(jsonString)
                val resultCode = ModelMapper.resultCodeOf(json)
                launchOnMain { StatusCallback(callback, resultCode, null).invoke(this) }
            } else {
                launchOnMain { FailedStateNotifier(callback, null).invoke(this) }
            }
        } catch (e: Exception) {
            // Malformed JSON and any exception from reading the result code end here.
            launchOnMain { CallbackContinuation0(callback, null).invoke(this) }
        }
    }
}

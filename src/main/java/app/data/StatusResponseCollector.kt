/*
 * Reads a Retrofit response and reports either the status string nested under data or an API
 * exception built from the error body to an ErrorListener.
 */
package app.data

import app.api.endpoints.toApiException
import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Response

class StatusResponseCollector(
    private val callback: ErrorListener
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: Response<ResponseBody>) {
        val body = response.body()
        // Retrofit leaves body() null for unsuccessful responses; when the error body is also
        // absent, nothing is reported at all.
        if (body == null) {
            val error = response.errorBody() ?: return
            // use closes the error body once it has been converted, even if the listener throws.
            error.use { callback.onSdkError(it.toApiException()) }
            return
        }
        body.use {
            val json = it.string()
            // For {"data":{"status":"ok"}} this reports ok; if data or status is missing, an empty
            // string is reported, and invalid JSON makes JSONObject throw out of emit.
            val payload = JSONObject(json).optJSONObject("data")
            val status = payload?.optString("status", "") ?: ""
            callback.onSdkResponse(status)
        }
    }
}

/*
 * Turns each collected response into one listener callback: a body is read as a string for
 * onSdkResponse, else the error body becomes an exception for onSdkError.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener
import app.api.endpoints.toApiException
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class ResponseCollector3(
    private val listener: ErrorListener
) : FlowCollector<Response<ResponseBody>> {

    override suspend fun emit(value: Response<ResponseBody>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: Response<ResponseBody>) {
        val body = response.body()
        if (body != null) {
            body.use { listener.onSdkResponse(it.string()) }
        } else {
            // If both bodies are null, the listener hears nothing.
            response.errorBody()?.use { listener.onSdkError(it.toApiException()) }
        }
    }
}

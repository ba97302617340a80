package app.data

import callbacks.SdkErrorListener
import errors.toApiException
import http.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkResponse

internal class ResponseCollector3(
    private val listener: SdkErrorListener
) : FlowCollector<NetworkResponse<ResponseBody>> {

    override suspend fun emit(value: NetworkResponse<ResponseBody>) {
        handleResponse(value)
    }

    suspend fun handleResponse(response: NetworkResponse<ResponseBody>) {
        val body = response.body()
        if (body != null) {
            // string() consumes the body; use closes it even if the listener throws.
            body.use { listener.onSdkResponse(it.string()) }
        } else {
            // If errorBody is also null, no callback is made.
            response.errorBody()?.use { listener.onSdkError(it.toApiException()) }
        }
    }
}

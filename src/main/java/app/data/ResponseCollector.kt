/*
 * Turns each HTTP response from a flow into listener calls: a present body is read as a string and
 * reported as a result, otherwise an error body is converted and reported as an error.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener
import app.api.endpoints.toApiException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseCollector(private val callback: ErrorListener) :
    FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        handleResponse(value)
    }

    // Each body is closed once it has been passed on
    private suspend fun handleResponse(result: Response<ResponseBody>) {
        // A response with neither body produces no callback at all.
        when {
            result.body() != null -> result.body()!!.use { callback.onSdkResponse(it.string()) }
            result.errorBody() != null -> {
                result.errorBody()!!.use { callback.onSdkError(it.toApiException()) }
            }
        }
    }
}

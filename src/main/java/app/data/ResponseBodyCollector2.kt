/*
 * Turns each HTTP response into one listener callback: a present body is sent as a string, and
 * otherwise the error body becomes an API exception.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener

import app.api.endpoints.toApiException
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseBodyCollector2(private val listener: ErrorListener) :
    FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        value.let {
            val body = it.body()
            // use closes the body after reading; if there is neither a body nor an errorBody, no
            // callback fires.
            if (body != null) body.use {
                listener.onSdkResponse(it.string())
            }
            else it.errorBody()?.use { errorBody ->
                listener.onSdkError(errorBody.toApiException())
            }
        }
    }
}

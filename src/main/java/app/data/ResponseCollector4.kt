package app.data

import app.api.endpoints.toApiException

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseCollector4(private val handler: ErrorListener) :
    FlowCollector<Response<ResponseBody>> {
    override suspend fun emit(value: Response<ResponseBody>) {
        collectResponse(value)
    }

    // Hands the body text to the handler, or the parsed error body when there is no body.
    suspend fun collectResponse(it: Response<ResponseBody>) {
        // use closes each body after it is read.
        it.body()?.use { r ->
            handler.onSdkResponse(r.string())
        } ?: run {
            // Reached only when body() is null. With no error body either, the handler hears
            // nothing.
            it.errorBody()?.use { err ->
                handler.onSdkError(err.toApiException())
            }
        }
    }
}

package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/** Posts body to url and emits the one response, HTTP errors included; execute() blocks, so it runs on IO. */
class ApiCallEmitter(
    private val repository: SdkRepository,
    private val url: String,
    private val body: RequestBody
) {
    suspend fun emitResponse(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(repository.apiInterface.post(url, body).execute())
    }
}

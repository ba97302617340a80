/*
 * Executes the blocking getResponse call for the path and emits the raw response, success or error
 * status, into the collector.
 */
package app.data

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class GetResponseEmitter(
    private val service: PsApiHolder,
    private val path: String
) {
    suspend fun emitResponse(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(service.psApiInterface.getResponse(path).execute())
    }
}

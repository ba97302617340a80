/*
 * Executes the blocking queryResponse call with the path and parameter map and emits the raw
 * response into the collector, unchecked.
 */
package app.data

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class QueryResponseEmitter(
    private val service: PsApiHolder,
    private val path: String,
    private val params: Map<String, Any?>
) {
    suspend fun emitResponse(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(service.psApiInterface.queryResponse(path, params).execute())
    }
}

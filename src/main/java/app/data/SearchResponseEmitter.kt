package app.data

import http.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkResponse

internal class SearchResponseEmitter(
    private val service: PsApiHolder,
    private val path: String,
    private val params: Map<*, *>
) {
    suspend fun emitResponse(collector: FlowCollector<NetworkResponse<ResponseBody>>) {
        // Forwards params to searchResponse as given; execute() blocks, then one response is
        // emitted.
        collector.emit(service.psApiInterface.searchResponse(path, params).execute())
    }
}

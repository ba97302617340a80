package app.data

import http.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkResponse

internal class QueryResponseEmitter(
    private val service: PsApiHolder,
    private val path: String,
    private val params: Map<*, *>
) {
    suspend fun emitResponse(collector: FlowCollector<NetworkResponse<ResponseBody>>) {
        // params go to queryResponse unchanged here; execute() blocks before the single emit.
        collector.emit(service.psApiInterface.queryResponse(path, params).execute())
    }
}

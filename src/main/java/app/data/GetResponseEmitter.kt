package app.data

import http.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkResponse

internal class GetResponseEmitter(
    private val service: PsApiHolder,
    private val path: String
) {
    suspend fun emitResponse(collector: FlowCollector<NetworkResponse<ResponseBody>>) {
        // Emits exactly one response; execute() blocks the calling thread until it returns.
        collector.emit(service.psApiInterface.getResponse(path).execute())
    }
}

package app.data

import http.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkResponse

internal class PatchResponseEmitter(
    private val service: PsApiHolder,
    private val path: String
) {
    suspend fun emitResponse(collector: FlowCollector<NetworkResponse<ResponseBody>>) {
        // The blocking execute() call must run off the main thread; one response is emitted.
        collector.emit(service.psApiInterface.patchResponse(path).execute())
    }
}

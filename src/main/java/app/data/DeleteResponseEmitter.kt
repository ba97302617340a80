package app.data

import http.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkResponse

internal class DeleteResponseEmitter(
    private val service: PlaylistRequestHandler,
    private val path: String
) {
    suspend fun emitResponse(collector: FlowCollector<NetworkResponse<ResponseBody>>) {
        // Emits one response; execute() blocks, so call this off the main thread.
        collector.emit(service.apiInterface.deleteResponse(path).execute())
    }
}

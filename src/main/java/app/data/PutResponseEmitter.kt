package app.data

import http.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import network.NetworkResponse

internal class PutResponseEmitter(
    private val service: PUserDeviceService,
    private val path: String
) {
    suspend fun emitResponse(collector: FlowCollector<NetworkResponse<ResponseBody>>) {
        // execute() blocks the calling thread; exactly one response is emitted per call.
        collector.emit(service.apiInterface.putResponse(path).execute())
    }
}

/*
 * Synchronously executes a fetch of the path and emits the resulting response; network failures
 * propagate as exceptions to the caller.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class SafeCallEmitter(private val service: PsApiHolder, private val path: String) {

    suspend fun emitResponse(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(service.psApiInterface.fetch(path).execute())
    }
}

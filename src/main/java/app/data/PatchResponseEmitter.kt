/*
 * Executes the blocking patchResponse call for the path and emits the raw response into the
 * collector, unchecked.
 */
package app.data

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class PatchResponseEmitter(
    private val service: PsApiHolder,
    private val path: String
) {
    suspend fun emitResponse(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(service.psApiInterface.patchResponse(path).execute())
    }
}

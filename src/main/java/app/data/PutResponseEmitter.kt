/*
 * Executes the blocking putResponse call on the user-device service's interface and emits the raw
 * response into the collector.
 */
package app.data

import okhttp3.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class PutResponseEmitter(
    private val service: PUserDeviceService,
    private val path: String
) {
    suspend fun emitResponse(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(service.apiInterface.putResponse(path).execute())
    }
}

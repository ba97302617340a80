/*
 * Sends payload for key through apiInterface.update and emits the response unchanged; null values
 * in payload reach the Retrofit call as they are.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class RemoteUpdateFlow(
    private val api: PUserDeviceService,
    private val key: String,
    private val payload: Map<String, Any?>
) {
    suspend fun run(emit: FlowCollector<Response<ResponseBody>>) {
        emit.emit(api.apiInterface.update(key, payload).execute())
    }
}

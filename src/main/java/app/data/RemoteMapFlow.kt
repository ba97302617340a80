/*
 * Sends key and params through the device service's load call and emits the blocking Retrofit
 * response unchanged, status unchecked.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class RemoteMapFlow(
    private val api: PUserDeviceService,
    private val key: String,
    private val params: Map<String, String>
) {
    suspend fun run(emit: FlowCollector<Response<ResponseBody>>) {
        emit.emit(api.apiInterface.load(key, params).execute())
    }
}

/*
 * Sends key and params through psApiInterface.fetchRemote and emits the single blocking Retrofit
 * response without checking its status.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class RemoteFetchFlow(
    private val api: PsApiHolder,
    private val key: String,
    private val params: Map<String, String>
) {
    suspend fun run(emit: FlowCollector<Response<ResponseBody>>) {
        emit.emit(api.psApiInterface.fetchRemote(key, params).execute())
    }
}

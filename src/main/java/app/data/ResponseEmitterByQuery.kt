/*
 * Makes a searchByQuery call with one request body through psApiInterface and emits the raw
 * response. Network failures thrown by execute() reach whoever collects the flow.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseEmitterByQuery(
    private val api: PsApiHolder,
    private val query: String,
    private val first: RequestBody
) {
    suspend fun emitTo(collector: FlowCollector<Response<ResponseBody>>) {
        val response = api.psApiInterface.searchByQuery(query, first).execute()
        collector.emit(response)
    }
}

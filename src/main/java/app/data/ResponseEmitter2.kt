/*
 * Makes a searchByParams call with string parameters through psApiInterface and emits the raw
 * response for the collector to check.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseEmitter2(
    private val api: PsApiHolder,
    private val query: String,
    private val params: Map<String, String>
) {
    suspend fun emitTo(collector: FlowCollector<Response<ResponseBody>>) {
        val response = api.psApiInterface.searchByParams(query, params).execute()
        collector.emit(response)
    }
}

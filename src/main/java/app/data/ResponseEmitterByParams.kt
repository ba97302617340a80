/*
 * Makes a searchByParams call through the device service's apiInterface, with parameter values
 * that may be of any type or null, and emits the raw response unchecked.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseEmitterByParams(
    private val apiInterface: PUserDeviceService,
    private val query: String,
    private val params: Map<String, Any?>
) {
    suspend fun emitTo(collector: FlowCollector<Response<ResponseBody>>) {
        val response = apiInterface.apiInterface.searchByParams(query, params).execute()
        collector.emit(response)
    }
}

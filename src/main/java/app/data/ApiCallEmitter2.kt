/*
 * Makes a search call with a query and two request bodies, then emits the raw Retrofit response to
 * the collector.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response

class ApiCallEmitter2(
    private val api: SdkRepository,
    private val query: String,
    private val first: RequestBody,
    private val second: RequestBody
) {
    suspend fun emitTo(collector: FlowCollector<Response<ResponseBody>>) {
        // execute() blocks the calling thread, and HTTP error codes still arrive as a Response
        // rather than an exception.
        val response = api.apiInterface.search(query, first, second).execute()
        collector.emit(response)
    }
}

/*
 * Performs one blocking query call with map parameters and emits its raw Retrofit response into
 * the collector, whatever the HTTP status.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class FetchWithMapBlock(
    private val api: PsApiHolder,
    private val query: String,
    private val params: Map<String, String>,
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(api.psApiInterface.fetchWithMap(query, params).execute())
    }
}

/*
 * Emits the raw response of one blocking query call with HashMap parameters. Transport failures
 * from execute() throw out of invoke instead of emitting.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class FetchWithParamsBlock(
    private val api: PsApiHolder,
    private val query: String,
    private val params: HashMap<String, String>,
) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(api.psApiInterface.fetchWithParams(query, params).execute())
    }
}

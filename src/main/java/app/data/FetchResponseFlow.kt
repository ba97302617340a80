/*
 * Makes one blocking Retrofit call for the query through PsApiHolder's interface and emits the raw
 * response to the given collector.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class FetchResponseFlow(
    private val api: PsApiHolder,
    private val query: String,
) {
    suspend operator fun invoke(emit: FlowCollector<Response<ResponseBody>>) {
        emit.emit(api.psApiInterface.fetchResponse(query).execute())
    }
}

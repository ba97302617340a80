/*
 * Emits the raw Retrofit response of one fetch-by-id call into a flow. Non-2xx statuses are
 * emitted too, not thrown.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class FetchByIdBlock(
    private val api: SdkRepository,
    private val id: String,
) : suspend (FlowCollector<Response<ResponseBody>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        // execute() blocks the current thread until the call completes, and network failures throw
        // instead of emitting.
        collector.emit(api.apiInterface.fetchById(id).execute())
    }
}

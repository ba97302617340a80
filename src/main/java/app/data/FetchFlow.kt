/*
 * Emits one Retrofit response for key. execute() blocks the calling thread, so run must not be
 * called on the main thread.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class FetchFlow(
    private val repository: SdkRepository,
    private val key: String
) {
    suspend fun run(emit: FlowCollector<Response<ResponseBody>>) {
        emit.emit(repository.apiInterface.fetch(key).execute())
    }
}

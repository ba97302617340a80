/*
 * Runs the getLogin call synchronously with the key and params, and emits the single Retrofit
 * response to the given collector.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class GetLoginRequestCoroutine(private val repository: PUserDeviceService, private val key: String, private val params: Map<String, Any?>) {
    suspend operator fun invoke(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(repository.apiInterface.getLogin(key, params).execute())
    }
}

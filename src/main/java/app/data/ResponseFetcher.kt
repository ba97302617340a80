/*
 * Runs the login request with a blocking execute and emits the raw Retrofit response once,
 * whatever its status.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseFetcher(
    private val service: PUserDeviceService,
    private val apiKey: String
) {
    suspend fun fetch(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(service.apiInterface.fetchLoginResponse(apiKey).execute())
    }
}

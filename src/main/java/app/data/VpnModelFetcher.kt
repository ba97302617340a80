/*
 * Fetches the VpnModel for the apiKey with a blocking execute and emits the Retrofit response
 * once, successful or not, to the collector.
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.VpnModel
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class VpnModelFetcher(
    private val repository: SdkRepository,
    private val apiKey: String
) {
    suspend fun fetch(collector: FlowCollector<Response<VpnModel>>) {
        collector.emit(repository.apiInterface.fetchVpnModel(apiKey).execute())
    }
}

/*
 * Builds a request from the query and the params map through GetLoginRequestCoroutine on
 * PUserDeviceService and collects the result with ResponseCollectorD. Upstream failures go to
 * ErrorRelayLambdaB with the DataListener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SearchWithParamsFlow(
    private val repository: PUserDeviceService,
    private val query: String,
    private val params: Map<String, String>,
    private val handler: DataListener,
) {
    suspend operator fun invoke() {
        // Only the request step runs on IO. Errors thrown by ResponseCollectorD itself are outside
        // catch.
        return flow { GetLoginRequestCoroutine(repository, query, params)(this) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorRelayLambdaB(handler, null).invoke(this, it) }
            .collect(ResponseCollectorD(handler))
    }
}

/*
 * Emits a search response for a path and parameter map on the IO dispatcher, then hands it to a
 * collector tied to the caller's scope and result listener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MapSyncCollector(
    private val service: PsApiHolder,
    private val path: String,
    private val params: Map<String, String>,
    private val callback: ResultListener
) {
    suspend fun collectMapSync(scope: CoroutineScope) {
        // The flow is cold, so nothing is requested until collect runs below.
        flow { SearchResponseEmitter(service, path, params).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { exception -> ErrorRelayLambdaD2(callback, null).invoke(this, exception) }
            .collect(UserProfileCollector(scope, callback))
    }
}

/*
 * Emits one response from GetResponseEmitter for the query and collects it with
 * ParentalControlResponseCollector. That collector gets the caller's scope as well as the
 * ResultListener, and failures go to SdkErrorPropagator.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadResultsFlow(
    private val repository: PsApiHolder,
    private val query: String,
    private val handler: ResultListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only the emitter runs on IO. The scope argument reaches the collector alone, not the
        // upstream flow or the error path.
        return flow { GetResponseEmitter(repository, query).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { SdkErrorPropagator(handler, null).invoke(this, it) }
            .collect(ParentalControlResponseCollector(scope, handler))
    }
}

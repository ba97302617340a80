/*
 * Wraps one query request in a cold flow and routes its response or its failure to the listener.
 * Nothing runs until invoke collects the flow.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

internal class CombinedFlowBlock(
    private val api: PsApiHolder,
    private val query: String,
    private val params: RequestBody,
    private val listener: ResultListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // flowOn moves only this emitter block onto IO. The catch and collect steps stay in the
        // caller's context, and catch never sees errors thrown by the collector.
        flow { ResponseEmitterByQuery(api, query, params).emitTo(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> AltErrorRelayLambda(listener, null).invoke(this, error) }
            .collect(ApiResultEmitter(scope, listener))
    }
}

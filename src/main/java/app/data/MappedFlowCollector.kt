/*
 * Runs ResponseEmitter2 once inside a flow on the IO dispatcher and collects with
 * NullResponseCollectorA in the caller's context. catch only sees upstream failures, so exceptions
 * from the collector propagate to the caller.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MappedFlowCollector(
    private val service: PsApiHolder,
    private val apiKey: String,
    private val params: Map<String, String>,
    private val callback: ResultListener
) {
    suspend fun run(scope: CoroutineScope) {
        flow { ResponseEmitter2(service, apiKey, params).emitTo(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(NullResponseCollectorA(scope, callback))
    }
}

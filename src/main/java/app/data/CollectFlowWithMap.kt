/*
 * Wraps a keyed query with params in a flow whose emission is done by QueryResponseEmitter on the
 * IO dispatcher. Upstream errors go to StringErrorNotifier and responses go to
 * AccessTokenCollector, and both report through listener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun collectFlowWithMap(
    api: PsApiHolder,
    key: String,
    params: Map<String, String>,
    listener: ResultListener
) {
    flow { QueryResponseEmitter(api, key, params).emitResponse(this) }
        .flowOn(Dispatchers.IO)
        .catch { StringErrorNotifier(listener, null).invoke(this, it) }
        .collect(AccessTokenCollector(listener))
}

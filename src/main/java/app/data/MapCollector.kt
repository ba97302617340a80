/*
 * Sends a keyed playlist request with string parameters on the IO dispatcher and parses each
 * emitted response through a collector that also holds the request handler; upstream failures
 * reach the listener through a string error dispatcher.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MapCollector(
    private val store: PlaylistRequestHandler,
    private val key: String,
    private val params: Map<String, String>,
    private val callback: DataListener
) {
    suspend fun collectMap() {
        flow { PlaylistFlow(store, key, params).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { e -> StringErrorDispatcher(callback, null).invoke(this, e) }
            .collect(ParsedResponseCollector(store, callback))
    }
}

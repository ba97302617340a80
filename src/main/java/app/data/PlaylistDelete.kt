package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * Deletes a cloud playlist on the handler's scope; the reply goes through the same status check as
 * the other playlist replies, and a failed request reaches callback.onSdkError.
 */
fun PlaylistRequestHandler.deletePlaylist(callback: DataListener, url: String) {
    scope.launch {
        flow { DeleteResponseEmitter(this@deletePlaylist, url).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(ParsedResponseCollector(this@deletePlaylist, callback))
    }
}

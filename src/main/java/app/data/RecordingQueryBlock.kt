/*
 * Runs one id-based request through a cold flow with the emitter on IO. Responses reach the
 * listener through a collector, and upstream failures reach it through the error relay.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class RecordingQueryBlock(
    private val repository: PlaylistRequestHandler,
    private val id: String,
    private val listener: DataListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow { DeleteResponseEmitter(repository, id).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> ErrorRelayLambdaE(listener, null).invoke(this, error) }
            .collect(ResponseCollectorB(listener))
    }
}

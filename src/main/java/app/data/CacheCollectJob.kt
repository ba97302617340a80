/*
 * Runs a keyed request as a cold flow whose emitter works on Dispatchers.IO, sending emitted
 * values and upstream failures toward the DataListener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CacheCollectJob(
    private val repository: PlaylistRequestHandler,
    private val key: String,
    private val collector: DataListener
) {
    suspend fun run() {
        val source = flow { DeleteResponseEmitter(repository, key).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorSignalLambda(collector, null).invoke(this, it) }
        source.collect(SdkResponseCollector(collector))
    }
}

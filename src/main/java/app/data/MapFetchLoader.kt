/*
 * Runs FetchWithMapBlock with the given parameters inside a flow whose upstream uses the IO
 * dispatcher. Results go to FavouriteResponseEmitter and upstream failures go to the listener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class MapFetchLoader(
    private val scope: CoroutineScope,
    private val apiRepo: PsApiHolder,
    private val cucPart: String,
    private val parameters: Map<String, String>,
    private val listener: ResultListener
) {
    suspend fun load() {
        // The block is given the flow collector itself, so whatever it emits goes downstream.
        flow { FetchWithMapBlock(apiRepo, cucPart, parameters)(this) }.flowOn(Dispatchers.IO).catch { cause -> listener.onSdkError(cause) }
            .collect(FavouriteResponseEmitter(scope, listener))
    }
}

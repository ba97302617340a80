/*
 * Collects the details flow for cucPart with its upstream on the IO dispatcher.
 * NullResponseCheckCollector receives each value, and upstream errors go to the listener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class SingleFetchLoader(
    private val scope: CoroutineScope,
    private val apiRepo: PsApiHolder,
    private val cucPart: String,
    private val listener: ResultListener
) {

    suspend fun load() {
        fetchDetailsFlow(apiRepo, cucPart)
            .flowOn(Dispatchers.IO)
            .catch { cause ->
                listener.onSdkError(cause)
            }.collect(NullResponseCheckCollector(scope, listener))
    }
}

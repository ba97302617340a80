/*
 * Runs the by-name fetch flow on the IO dispatcher and passes each emitted value to a collector
 * bound to the caller's scope and callback.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadAndForwardFlow(
    private val repository: PsApiHolder,
    private val query: String,
    private val callback: ResultListener
) {
    suspend fun run(scope: CoroutineScope) {
        fetchByNameFlow(repository, query)
            .flowOn(Dispatchers.IO)
            .catch { ErrorRelayLambdaC(callback, null).invoke(this, it) }
            .collect(FavouritesCollector(scope, callback))
    }
}

package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class LoadAndForwardFlow(
    private val repository: PsApiHolder,
    private val query: String,
    private val callback: ResultListener
) {
    suspend fun run(scope: CoroutineScope) {
        // Only the fetch runs on IO; catch sees fetch errors, and collection stays in the caller's
        // context.
        FetchBeaconResponseFlow(repository, query)
            .toFlow()
            .flowOn(Dispatchers.IO)
            .catch(FavouritesErrorHandler(callback))
            .collect(FavouritesCollector(scope, callback))
    }
}

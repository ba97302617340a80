/*
 * Builds a mapped-response flow from the path and query map and runs its upstream on the IO
 * dispatcher. Emitted values go to DataResponseCollector2 and upstream failures go to the
 * listener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.util.HashMap

class CachedFetchLoader(
    private val scope: CoroutineScope,
    private val apiRepo: PsApiHolder,
    private val cucPart: String,
    private val queryMap: HashMap<String, String>,
    private val listener: ResultListener
) {
    suspend fun load() {
        FetchMappedResponseFlow(apiRepo, cucPart, queryMap).toFlow()
            .flowOn(Dispatchers.IO)
            .catch { cause ->
                listener.onSdkError(cause)
            }
            .collect(DataResponseCollector2(scope, listener))
    }
}

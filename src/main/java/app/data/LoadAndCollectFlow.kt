/*
 * Loads items for a path through fetchItemsFlow, moves that upstream work onto the IO dispatcher,
 * and passes each response to AIResponseCollector bound to the caller's scope.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import okhttp3.ResponseBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

internal class LoadAndCollectFlow(
    private val service: PsApiHolder,
    private val path: String,
    private val listener: ResultListener
) {
    suspend fun collectItems(scope: CoroutineScope) {
        fetchItemsFlow(service, path)
            .flowOn(Dispatchers.IO)
            .catch { error -> SdkErrorForwarder2(listener, null).invoke(this, error) }
            .collect(AIResponseCollector(scope, listener))
    }
}

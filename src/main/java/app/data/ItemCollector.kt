/*
 * Fetches results for a query on the IO dispatcher and hands each emitted value to the SDK
 * callback; the catch stage sees only upstream failures, not ones thrown while collecting.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ItemCollector(
    private val repository: SdkRepository,
    private val query: String,
    private val callback: SdkCallback
) {
    suspend fun collectItems() {
        flow { FetchFlow(repository, query).run(this) }
            .flowOn(Dispatchers.IO)
            .catch { e -> SdkErrorHandlerG(callback, null).invoke(this, e) }
            .collect(PassthroughCollector(callback))
    }
}

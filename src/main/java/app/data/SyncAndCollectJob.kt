/*
 * Runs ApiCallEmitter with key and the query body as a flow on Dispatchers.IO, then collects it
 * with ReceiptFileCollector. Both the collector and the error path, ErrorHandlingSuspend, receive
 * the listener, the repository and the nullable category.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

class SyncAndCollectJob(
    private val repository: SdkRepository,
    private val key: String,
    private val query: RequestBody,
    private val category: String?,
    private val listener: SdkCallback
) {
    suspend fun run(scope: CoroutineScope) {
        val apiSource = flow { ApiCallEmitter(repository, key, query).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorHandlingSuspend(listener, repository, category).handle(this, it) }
        // Only the collector receives the caller's scope; the catch handler is built without it.
        apiSource.collect(ReceiptFileCollector(listener, repository, category, scope))
    }
}

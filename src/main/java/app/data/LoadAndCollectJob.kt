/*
 * Feeds SafeCallEmitter's output, produced on Dispatchers.IO, to HistoryResponseEmitter together
 * with the caller's scope; upstream failures reach the ResultListener through ErrorSinkLambda.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadAndCollectJob(
    private val api: PsApiHolder,
    private val key: String,
    private val collector: ResultListener
) {
    suspend fun run(scope: CoroutineScope) {
        val apiSource = flow { SafeCallEmitter(api, key).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorSinkLambda(collector, null).invoke(this, it) }
        apiSource.collect(HistoryResponseEmitter(scope, collector))
    }
}

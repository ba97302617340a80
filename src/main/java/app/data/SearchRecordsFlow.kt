/*
 * Emits ProfilesFetchFlow's result for the query and collects it with ProfilesResponseEmitter.
 * That emitter gets the caller's scope and the ResultListener, and upstream failures go to
 * ErrorDispatchLambda.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SearchRecordsFlow(
    private val repository: PsApiHolder,
    private val query: String,
    private val handler: ResultListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // flowOn keeps the blocking fetch on IO, while the collector and the scope work happen in
        // the caller's context.
        return flow { ProfilesFetchFlow(repository, query).run(this) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorDispatchLambda(handler, null).invoke(this, it) }
            .collect(ProfilesResponseEmitter(scope, handler))
    }
}

/*
 * Runs AvatarListFetcher for key on Dispatchers.IO and passes what it emits to AvatarListCollector
 * with the caller's scope; upstream errors are routed to ErrorForwarder with the ResultListener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadTransformJob(
    private val api: PsApiHolder,
    private val key: String,
    private val collector: ResultListener
) {
    suspend fun run(scope: CoroutineScope) {
        val apiSource = flow { AvatarListFetcher(api, key).fetch(this) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorForwarder(collector, null).invoke(this, it) }
        // collect keeps run suspended until the flow completes or the catch block returns.
        apiSource.collect(AvatarListCollector(scope, collector))
    }
}

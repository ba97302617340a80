package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SyncCollector(
    private val service: PsApiHolder,
    private val path: String,
    private val callback: ResultListener
) {
    suspend fun collectSync(scope: CoroutineScope) {
        // The request runs on IO; its exceptions reach ProfileErrorForwarder, but failures inside
        // RawStringCollector escape collectSync to the caller.
        flow { GetResponseEmitter(service, path).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { e -> ProfileErrorForwarder(callback, null).invoke(this, e) }
            .collect(RawStringCollector(scope, callback))
    }
}

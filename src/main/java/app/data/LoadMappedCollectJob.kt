/*
 * Sends key and the input map through ResponseEmitter3 on Dispatchers.IO, then gives the results
 * to StringResponseCollector2 with the caller's scope; emitter failures reach StringErrorHandler
 * instead.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadMappedCollectJob(
    private val api: PsApiHolder,
    private val key: String,
    private val input: Map<String, String>,
    private val collector: ResultListener
) {
    suspend fun run(scope: CoroutineScope) {
        // The flow is cold: nothing is requested until collect starts it, and each call to run
        // makes a new request.
        val apiSource = flow { ResponseEmitter3(api, key, input).emitTo(this) }
            .flowOn(Dispatchers.IO)
            .catch { StringErrorHandler(collector, null).invoke(this, it) }
        apiSource.collect(StringResponseCollector2(scope, collector))
    }
}

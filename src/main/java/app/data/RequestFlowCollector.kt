/*
 * Runs RemoteFetchFlow for the path and params on the IO dispatcher and passes each emission to
 * TextResponseCollector with the same listener. Only upstream request failures reach onSdkError
 * through catch.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RequestFlowCollector(
    private val service: PsApiHolder,
    private val path: String,
    private val params: Map<String, String>,
    private val callback: ResultListener
) {
    suspend fun run() {
        flow { RemoteFetchFlow(service, path, params).run(this) }
            .flowOn(Dispatchers.IO)
            .catch { callback.onSdkError(it) }
            .collect(TextResponseCollector(callback))
    }
}

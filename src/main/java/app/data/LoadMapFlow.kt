/*
 * Fetches one raw response for the query plus the params map through FetchWithMapBlock and hands
 * it to AltResponseCollector. Any upstream failure is passed to DefaultErrorReporter with the same
 * ResultListener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadMapFlow(
    private val repository: PsApiHolder,
    private val query: String,
    private val params: Map<String, String>,
    private val handler: ResultListener,
) {
    suspend operator fun invoke() {
        // The fetch runs on IO because of flowOn. The collector runs in the caller's context,
        // after catch.
        return flow { FetchWithMapBlock(repository, query, params)(this) }
            .flowOn(Dispatchers.IO)
            .catch { DefaultErrorReporter(handler, null).invoke(this, it) }
            .collect(AltResponseCollector(handler))
    }
}

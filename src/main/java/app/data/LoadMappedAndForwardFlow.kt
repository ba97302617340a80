/*
 * Executes a mapped request through FetchMappedResponseFlow on the IO dispatcher and hands the
 * response to a history collector, while upstream exceptions go to an SDK error handler with the
 * same callback.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadMappedAndForwardFlow(
    private val repository: PsApiHolder,
    private val path: String,
    private val params: HashMap<String, String>,
    private val callback: ResultListener
) {
    suspend fun run(scope: CoroutineScope) {
        FetchMappedResponseFlow(repository, path, params)
            .toFlow()
            .flowOn(Dispatchers.IO)
            .catch { SdkErrorHandler(callback, null).invoke(this, it) }
            .collect(HistoryResponseCollector(scope, callback))
    }
}

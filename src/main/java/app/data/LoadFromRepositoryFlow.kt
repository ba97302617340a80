/*
 * Loads one raw response for the query through FetchResponseFlow and gives it to
 * StringResponseCollector3 for the ResultListener. A failed request goes to ErrorForwardingLambda
 * instead.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadFromRepositoryFlow(
    private val repository: PsApiHolder,
    private val query: String,
    private val handler: ResultListener,
) {
    suspend operator fun invoke() {
        // flowOn moves only the blocking fetch onto IO. catch sees only failures from upstream,
        // not any thrown inside the collector.
        return flow { FetchResponseFlow(repository, query)(this) }
            .flowOn(Dispatchers.IO)
            .catch { ErrorForwardingLambda(handler, null).invoke(this, it) }
            .collect(StringResponseCollector3(handler))
    }
}

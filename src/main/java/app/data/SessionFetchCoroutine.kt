/*
 * Runs a search request built from query and params through SearchResponseEmitter on the IO
 * dispatcher. The response goes, together with the caller's scope, to
 * AccessProfileResponseCollector.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

class SessionFetchCoroutine(private val service: PsApiHolder, private val query: String, private val params: Map<String, Any?>, private val listener: ResultListener) {


    suspend operator fun invoke(scope: CoroutineScope) {
        flow { SearchResponseEmitter(service, query, params).emitResponse(this) }
                .flowOn(kotlinx.coroutines.Dispatchers.IO)
                .catch { error ->
                    listener.onSdkError(error)
                }
                .collect(AccessProfileResponseCollector(scope, listener))

    }

}

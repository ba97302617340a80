/*
 * Runs the same search request as SessionFetchCoroutine, through SearchResponseEmitter on the IO
 * dispatcher, but without a scope, and collects it with UserProfileCollector2. Errors from the
 * emitter go to the listener's onSdkError.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

class SessionFetchSimpleCoroutine(private val service: PsApiHolder, private val query: String, private val params: Map<String, Any?>, private val listener: ResultListener) {


    suspend operator fun invoke() {

        flow { SearchResponseEmitter(service, query, params).emitResponse(this) }
                .flowOn(kotlinx.coroutines.Dispatchers.IO)
                .catch { error ->
                    listener.onSdkError(error)
                }
                .collect(UserProfileCollector2(listener))

    }

}

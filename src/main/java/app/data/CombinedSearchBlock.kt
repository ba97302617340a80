/*
 * Sends one query with two request bodies through a cold flow on the IO dispatcher. The response
 * goes to a scope-bound collector, and any request failure goes to the callback.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody

internal class CombinedSearchBlock(
    private val api: SdkRepository,
    private val query: String,
    private val paramsA: RequestBody,
    private val paramsB: RequestBody,
    private val listener: SdkCallback,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Only errors raised upstream of catch reach the handler. A throw inside the collector
        // propagates out of invoke instead.
        flow { ApiCallEmitter2(api, query, paramsA, paramsB).emitTo(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> SdkErrorHandlerE(listener, null).invoke(this, error) }
            .collect(CheckUserCodeCollector(scope, listener))
    }
}

/*
 * Wraps FetchFlow for cucPart in a flow whose upstream runs on the IO dispatcher. Emitted values
 * go to StreamResponseCollector with the caller's scope, and upstream failures reach the client
 * callback.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RetryingLoader(
    private val clientCallback: SdkCallback,
    private val requestHandler: SdkRepository,
    private val cucPart: String
) {
    suspend fun load(scope: CoroutineScope) {

        flow { FetchFlow(requestHandler, cucPart).run(this) }
            .flowOn(Dispatchers.IO)
            .catch { cause ->
                clientCallback.onSdkError(cause)
            }
            .collect(StreamResponseCollector(scope, clientCallback))
    }
}

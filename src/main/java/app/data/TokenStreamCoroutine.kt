/*
 * Runs FetchFlow with the given string on the IO dispatcher and delivers its output to
 * SdkResponseCollector. Upstream exceptions are reported through the listener's onSdkError.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

class TokenStreamCoroutine(private val listener: SdkCallback, private val client: SdkRepository, private val string: String) {

    suspend operator fun invoke() {

        flow { FetchFlow(client, string).run(this) }
                .flowOn(kotlinx.coroutines.Dispatchers.IO)
                .catch { error ->
                    listener.onSdkError(error)
                }
                .collect(SdkResponseCollector(listener))
    }
}

/*
 * Sends query and params through ResponseEmitterByParams in a flow moved to the IO dispatcher, and
 * delivers the response to VoidResponseCollector. Upstream failures go to the listener's
 * onSdkError.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

class LoginStreamCoroutine(private val repository: PUserDeviceService, private val query: String, private val params: Map<String, Any?>, private val listener: DataListener) {
    suspend operator fun invoke() {
        flow { ResponseEmitterByParams(repository, query, params).emitTo(this) }
                .flowOn(kotlinx.coroutines.Dispatchers.IO)
                .catch { error ->
                    listener.onSdkError(error)
                }
                .collect(VoidResponseCollector(listener))

    }
}

/*
 * Pushes query and params through RemoteUpdateFlow on the IO dispatcher and passes the response to
 * PlainSdkResponseCollector. An error raised while emitting goes to onSdkError and ends the flow
 * without reaching the collector.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

class SessionStreamCoroutine(private val repository: PUserDeviceService, private val query: String, private val params: Map<String, Any?>, private val listener: DataListener) {


    suspend operator fun invoke() {
        flow { RemoteUpdateFlow(repository, query, params).run(this) }
                .flowOn(kotlinx.coroutines.Dispatchers.IO)
                .catch { error ->
                    listener.onSdkError(error)
                }
                .collect(PlainSdkResponseCollector(listener))

    }

}

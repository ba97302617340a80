/*
 * Fetches by query through fetchByIdFlow on the IO dispatcher and passes each response to
 * DeviceResponseCollector. Any upstream error goes to the listener's onSdkError instead.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.catch

class LoginQueryStreamCoroutine(private val repository: PUserDeviceService, private val query: String, private val listener: DataListener) {


    suspend operator fun invoke() {
        fetchByIdFlow(repository, query)
                .flowOn(kotlinx.coroutines.Dispatchers.IO)
                .catch { error ->
                    listener.onSdkError(error)
                }
                .collect(DeviceResponseCollector(listener))

    }
}

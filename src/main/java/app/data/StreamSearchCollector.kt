/*
 * Runs a parameter search for the device service as a flow. RemoteMapFlow makes the request on the
 * IO dispatcher, exceptions go to SdkErrorHandlerB, and emitted results go to
 * SdkStringResponseCollector, with all outcomes reported through one DataListener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class StreamSearchCollector(
    private val repository: PUserDeviceService,
    private val query: String,
    private val params: Map<String, String>,
    private val onResult: DataListener
) {

    suspend fun run() {
        flow { RemoteMapFlow(repository, query, params).run(this) }
            .flowOn(Dispatchers.IO)
            .catch { SdkErrorHandlerB(onResult, null).invoke(this, it) }
            .collect(SdkStringResponseCollector(onResult))
    }

}

/*
 * Runs one add-device request as a cold flow. AddDeviceEmitter produces the result on the IO
 * dispatcher, any exception goes to ObjectErrorForwarder, and emitted values go to
 * DeviceInfoCollector along with the caller's scope.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener

import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AddDeviceCollector(
    private val repository: PUserDeviceService,
    private val query: String,
    private val model: AddDeviceModel,
    private val onResult: DataListener
) {
    /**
     * Suspends until the flow has finished or its error has been handled.
     */
    suspend fun run(scope: CoroutineScope) {
        flow { AddDeviceEmitter(repository, query, model)(this) }
            .flowOn(Dispatchers.IO)
            .catch { ObjectErrorForwarder(onResult, null).invoke(this, it) }
            .collect(DeviceInfoCollector(scope, onResult))
    }
}

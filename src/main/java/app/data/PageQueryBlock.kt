/*
 * Runs one id-based request as a cold flow with the emitter on the IO dispatcher. Its response
 * goes to the listener's collector, and any emitter failure goes to the error handler.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class PageQueryBlock(
    private val repository: PUserDeviceService,
    private val id: String,
    private val listener: DataListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow { PutResponseEmitter(repository, id).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> DeviceListErrorLambda(listener, null).invoke(this, error) }
            .collect(LoginDeviceCollector(listener))
    }
}

/*
 * Sends one receipt verification request with a blocking execute moved onto the IO dispatcher. The
 * response goes to StatusResponseCollector. Network or request failures go to the listener, while
 * errors thrown during collection propagate to the caller.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener
import com.dorvobex.purplesdk.sdkmodels.recording.VerifyReceiptReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VerifyReceiptCoroutine(
    private val service: RecordingController,
    private val request: VerifyReceiptReq,
    private val listener: ErrorListener
) {
    suspend fun run() {
        flow {
            emit(service.recordingInterface.verifyReceipt(request).execute())
        }
            .flowOn(Dispatchers.IO)
            .catch { listener.onSdkError(it) }
            .collect(StatusResponseCollector(listener))
    }
}

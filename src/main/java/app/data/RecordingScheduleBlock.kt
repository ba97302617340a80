/*
 * Sends a recording schedule request through a cold flow whose emitter runs on the IO dispatcher.
 * The response body goes to the listener's collector, and failures go to the error function.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener
import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class RecordingScheduleBlock(
    private val api: RecordingController,
    private val request: RecordingScheduleReq,
    private val listener: ErrorListener,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        flow { ScheduleRecordingFlow(api, request)(this) }
            .flowOn(Dispatchers.IO)
            .catch { error -> sdkErrorHandler2(error, listener) }
            .collect(ResponseBodyCollector2(listener))
    }
}

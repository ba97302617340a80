/*
 * Sends the recording schedule request through the controller's recording interface as one
 * blocking Retrofit call and emits the raw response to the collector.
 */
package app.data

import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ScheduleRecordingFlow(
    private val controller: RecordingController,
    private val request: RecordingScheduleReq,
) {
    suspend operator fun invoke(emit: FlowCollector<Response<ResponseBody>>) {
        emit.emit(controller.recordingInterface.scheduleRecording(request).execute())
    }
}

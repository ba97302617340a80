/*
 * Performs a blocking fetch of the path through the recording interface and emits the raw
 * response, error statuses included, to the collector.
 */
package app.data

import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseEmitter(private val service: RecordingController, private val path: String) {

    suspend fun emitResponse(collector: FlowCollector<Response<ResponseBody>>) {
        collector.emit(service.recordingInterface.fetch(path).execute())
    }
}

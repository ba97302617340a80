package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** Cancels one scheduled recording on the recording server and hands the reply to the listener. */
class RepositoryFlowCollector(
    private val api: RecordingController,
    private val recordingId: String,
    private val listener: ErrorListener
) {
    suspend fun run() {
        // Only the request runs on IO; a thrown error goes to onSdkError.
        FetchResponseFlow2(api, recordingId).toFlow()
            .flowOn(Dispatchers.IO)
            .catch { errorReporter(it, listener) }
            .collect(ResponseCollector(listener))
    }
}

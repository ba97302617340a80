package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** Reads one page of the recordings with a status from the recording server for the listener. */
class FetchRecordingsBlock(
    private val api: RecordingController,
    private val page: Int,
    private val limit: Int,
    private val status: String,
    private val listener: ErrorListener
) {
    suspend fun run() {
        // Only the request runs on IO; a thrown error goes to onSdkError.
        fetchRangeFlow(api, page, limit, status)
            .flowOn(Dispatchers.IO)
            .catch { errorReporter(it, listener) }
            .collect(ResponseCollector(listener))
    }
}

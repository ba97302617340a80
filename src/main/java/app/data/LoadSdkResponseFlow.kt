/*
 * Emits the RecordingController's response for the query through ResponseEmitter and collects it
 * with ResponseCollector. A failure is passed to errorReporter with the same ErrorListener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LoadSdkResponseFlow(
    private val api: RecordingController,
    private val query: String,
    private val handler: ErrorListener,
) {
    suspend operator fun invoke() {
        // catch is placed before collect, so it handles only upstream failures from the IO fetch.
        return flow { ResponseEmitter(api, query).emitResponse(this) }
            .flowOn(Dispatchers.IO)
            .catch { errorReporter(it, handler) }
            .collect(ResponseCollector(handler))
    }
}

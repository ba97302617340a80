/*
 * Runs the header fetch for key on the IO dispatcher. Upstream failures go to StringErrorReporter
 * and each response goes to ResponseCollector2, and both are built around the same DataListener.
 */
package app.data

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun collectAndReportFlow(repo: PUserDeviceService, key: String, handler: DataListener) {
    fetchHeaderFlow(repo, key)
        .flowOn(Dispatchers.IO)
        .catch { StringErrorReporter(handler, null).invoke(this, it) }
        .collect(ResponseCollector2(handler))
}

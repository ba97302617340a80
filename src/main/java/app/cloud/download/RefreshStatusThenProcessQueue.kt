package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

suspend fun CloudRecordingDownloadManager.refreshStatusThenProcessQueue(e: CloudRecordModel) {
    // Same steps as emitStatusThenProcessQueue: modelState emits, then processQueue runs.
    statusTracker.modelState.emit(e)
    processQueue()
}

/** The step as a coroutine body, launched by the manager and the download callbacks. */
class RefreshStatusThenProcessQueue(private val e: CloudRecordModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CloudRecordingDownloadManager.INSTANCE.refreshStatusThenProcessQueue(e)
}

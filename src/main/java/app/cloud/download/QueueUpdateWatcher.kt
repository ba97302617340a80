package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import kotlinx.coroutines.CoroutineScope

/**
 * Hands every queue update to the shared QueueProcessor.instance.
 */
suspend fun CloudRecordingDownloadManager.queueUpdateWatcher() {
    /**
     * Collects queue updates for as long as the calling scope is active;
     * the flow never completes.
     */
    downloadQueue.queueUpdatedFlow.collect(QueueProcessor.instance)
}

/** The step as a coroutine body, launched by the manager and the download callbacks. */
class QueueUpdateWatcher() : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CloudRecordingDownloadManager.INSTANCE.queueUpdateWatcher()
}

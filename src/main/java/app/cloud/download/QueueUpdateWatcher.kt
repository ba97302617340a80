package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager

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

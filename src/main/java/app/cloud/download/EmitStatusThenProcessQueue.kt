package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * modelState emits before processQueue runs, so the status goes out first.
 */
suspend inline fun CloudRecordingDownloadManager.emitStatusThenProcessQueue(item: CloudRecordModel) {
    statusTracker.modelState.emit(item)
    processQueue()
}

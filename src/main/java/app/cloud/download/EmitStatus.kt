package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Emits on modelState without calling processQueue, unlike emitStatusThenProcessQueue.
 */
suspend inline fun CloudRecordingDownloadManager.emitStatus(item: CloudRecordModel) {
    statusTracker.modelState.emit(item)
}

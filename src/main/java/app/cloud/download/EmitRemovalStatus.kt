package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Reports the item on removalState only; the queue is left untouched.
 */
suspend inline fun CloudRecordingDownloadManager.emitRemovalStatus(item: CloudRecordModel) {
    statusTracker.removalState.emit(item)
}

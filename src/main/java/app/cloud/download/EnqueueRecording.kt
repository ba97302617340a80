package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Only queues the model; unlike addTaskThenEmit, nothing is emitted.
 */
suspend inline fun CloudRecordingDownloadManager.enqueueRecording(model: CloudRecordModel) {
    downloadQueue.addTask(model)
}

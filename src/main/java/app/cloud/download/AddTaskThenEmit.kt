package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Adds the task to the queue before taskState emits it.
 */
suspend fun CloudRecordingDownloadManager.addTaskThenEmit(e: CloudRecordModel) {
    downloadQueue.addTask(e)
    statusTracker.taskState.emit(e)
}

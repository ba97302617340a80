package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

suspend fun CloudRecordingDownloadManager.refreshStatusThenProcessQueue(e: CloudRecordModel) {
    // Same steps as emitStatusThenProcessQueue: modelState emits, then processQueue runs.
    statusTracker.modelState.emit(e)
    processQueue()
}

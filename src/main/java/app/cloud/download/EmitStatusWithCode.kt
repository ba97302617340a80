package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

suspend inline fun CloudRecordingDownloadManager.emitStatusWithCode(
    item: CloudRecordModel,
    statusCode: Int
) {
    // The item and its status code go out together as one Pair.
    statusTracker.codeState.emit(item to statusCode)
}

package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

suspend inline fun CloudRecordingDownloadManager.emitStatusWithCode(
    item: CloudRecordModel,
    statusCode: Int
) {
    // The item and its status code go out together as one Pair.
    statusTracker.codeState.emit(item to statusCode)
}

/** The step as a coroutine body, launched by the manager and the download callbacks. */
class EmitStatusWithCode(private val item: CloudRecordModel, private val statusCode: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CloudRecordingDownloadManager.INSTANCE.emitStatusWithCode(item, statusCode)
}

package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Emits on modelState without calling processQueue, unlike emitStatusThenProcessQueue.
 */
suspend inline fun CloudRecordingDownloadManager.emitStatus(item: CloudRecordModel) {
    statusTracker.modelState.emit(item)
}

/** The step as a coroutine body, launched by the manager and the download callbacks. */
class EmitStatus(private val item: CloudRecordModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CloudRecordingDownloadManager.INSTANCE.emitStatus(item)
}

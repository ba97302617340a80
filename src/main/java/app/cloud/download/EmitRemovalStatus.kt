package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Reports the item on removalState only; the queue is left untouched.
 */
suspend inline fun CloudRecordingDownloadManager.emitRemovalStatus(item: CloudRecordModel) {
    statusTracker.removalState.emit(item)
}

/** The step as a coroutine body, launched by the manager and the download callbacks. */
class EmitRemovalStatus(private val item: CloudRecordModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CloudRecordingDownloadManager.INSTANCE.emitRemovalStatus(item)
}

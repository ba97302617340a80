package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * modelState emits before processQueue runs, so the status goes out first.
 */
suspend inline fun CloudRecordingDownloadManager.emitStatusThenProcessQueue(item: CloudRecordModel) {
    statusTracker.modelState.emit(item)
    processQueue()
}

/** The step as a coroutine body, launched by the manager and the download callbacks. */
class EmitStatusThenProcessQueue(private val item: CloudRecordModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CloudRecordingDownloadManager.INSTANCE.emitStatusThenProcessQueue(item)
}

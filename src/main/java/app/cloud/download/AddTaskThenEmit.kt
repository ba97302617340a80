package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Adds the task to the queue before taskState emits it.
 */
suspend fun CloudRecordingDownloadManager.addTaskThenEmit(e: CloudRecordModel) {
    downloadQueue.addTask(e)
    statusTracker.taskState.emit(e)
}

/** The step as a coroutine body, launched by the manager and the download callbacks. */
class AddTaskThenEmit(private val e: CloudRecordModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CloudRecordingDownloadManager.INSTANCE.addTaskThenEmit(e)
}

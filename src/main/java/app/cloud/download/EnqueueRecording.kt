package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * Only queues the model; unlike addTaskThenEmit, nothing is emitted.
 */
suspend inline fun CloudRecordingDownloadManager.enqueueRecording(model: CloudRecordModel) {
    downloadQueue.addTask(model)
}

/** The step as a coroutine body, launched by the manager and the download callbacks. */
class EnqueueRecording(private val model: CloudRecordModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CloudRecordingDownloadManager.INSTANCE.enqueueRecording(model)
}

/** Puts stored tasks back into the queue without emitting them. */
class LoadQueueAction(private val recordingList: List<CloudRecordModel>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = recordingList.forEach { CloudRecordingDownloadManager.INSTANCE.enqueueRecording(it) }
}

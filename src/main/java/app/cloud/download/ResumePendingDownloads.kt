package app.cloud.download

import android.os.Environment
import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

suspend fun CloudRecordingDownloadManager.resumePendingDownloads(connectionId: String) {
    // The DAO is lateinit; nothing to recover before it has been set up.
    try {
        downloadTaskDao
    } catch (e: UninitializedPropertyAccessException) {
        return
    }

    val persistedTasks = downloadTaskDao.getAllTasks()

    /**
     * Stored tasks of this connection whose file is missing get a fresh path;
     * the last of them is queued again.
     */
    if (persistedTasks.isNotEmpty()) {
        // A task matches when its path contains connectionId as a substring; tasks with null paths
        // are skipped.
        val list = persistedTasks.filter { it.path?.contains(connectionId) == true }
        if (list.isNotEmpty()) {
            list.forEachIndexed { index, model ->
                val localFile = File(
                    "${
                        Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DOWNLOADS
                        )
                    }${File.separator}${appName}",
                    "${model.programName}_${model.uniqueId}.mp4"
                )

                // Tasks whose file already exists are left unchanged.
                if (!localFile.exists()) {
                    // The queue, the model and the DAO all get the same new path.
                    downloadQueue.updateTaskPath(model.uniqueId.toString(), localFile.path)
                    model.path = localFile.path
                    downloadTaskDao.updatePath(
                        model.uniqueId,
                        model.uid,
                        model.path
                    )
                    // Only the last matching task is queued again, and only if its file was
                    // missing and it is not already queued.
                    if (index == list.size - 1 && !downloadQueue.contains(model.uniqueId.toString())) {
                        // A detached IO scope is used, so this function returns without waiting
                        // for the enqueue.
                        CoroutineScope(Dispatchers.IO).launch {
                            enqueueRecording(model)
                        }
                    }
                }
            }
        }
    }

    /**
     * No stored tasks: pending tasks of this connection are reset, reported and deleted
     */
    else {
        val pendingTasks = downloadTaskDao.getPendingTasks()
        // Nothing stored and nothing pending leaves nothing to reset.
        if (pendingTasks.isEmpty()) return
        val filteredList = pendingTasks.filter { it.path?.contains(connectionId) == true }
        if (filteredList.isNotEmpty()) {
            filteredList.forEach { model ->
                model.downloadStatus = null
                // The emit is not awaited, so the delete below may finish first.
                CoroutineScope(Dispatchers.IO).launch {
                    emitStatus(model)
                }
                downloadTaskDao.deleteTask(model.uniqueId)
            }
        }
    }
}

/** The step as a coroutine body, launched by the manager and the download callbacks. */
class ResumePendingDownloads(private val connectionId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CloudRecordingDownloadManager.INSTANCE.resumePendingDownloads(connectionId)
}

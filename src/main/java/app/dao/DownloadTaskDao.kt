package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

/**
 * DAO of the cloud recordings queued for download to the device (CloudRecordModel rows, keyed by
 * their uniqueId), implemented by DownloadTaskDaoImpl. The calls block: callers run them on IO.
 */
interface DownloadTaskDao {
    fun getAllTasks(): List<CloudRecordModel>

    fun getPendingTasks(): List<CloudRecordModel>

    fun saveTaskAtomically(task: CloudRecordModel)

    fun updateStatusAndProgress(downloadStatus: String?, progress: Int, uniqueId: String?)

    fun updatePath(uniqueId: String?, uid: Long, path: String?)

    fun deleteTask(uniqueId: String?)
}

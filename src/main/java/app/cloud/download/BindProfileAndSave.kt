/*
 * Stamps a recording with the current connection and profile ids, then saves it; the class runs
 * that step on the manager's singleton.
 */
package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import kotlinx.coroutines.CoroutineScope
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

suspend fun CloudRecordingDownloadManager.bindProfileAndSave(e: CloudRecordModel) {
    val psData = getPsData()
    e.connectionId = psData.connection.uid
    // Without a profile, the local id becomes 0 while profileId stays null.
    e.localProfileId = psData.profile?.uid ?: 0L
    e.profileId = psData.profile?.profileId
    // Saved last so the stored row carries these ids.
    downloadTaskDao.saveTaskAtomically(e)
}

/** The step as a coroutine body, launched by the manager and the download callbacks. */
class BindProfileAndSave(private val e: CloudRecordModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CloudRecordingDownloadManager.INSTANCE.bindProfileAndSave(e)
}

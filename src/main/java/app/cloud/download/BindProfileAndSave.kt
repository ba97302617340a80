package app.cloud.download

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel

suspend fun CloudRecordingDownloadManager.bindProfileAndSave(e: CloudRecordModel) {
    e.connectionId = psData.account.uid
    // With no active profile, localProfileId becomes 0 and profileId null.
    e.localProfileId = psData.profile?.uid ?: 0L
    e.profileId = psData.profile?.profileId
    // Ownership fields are set first so the saved row carries them.
    downloadTaskDao.saveTaskAtomically(e)
}

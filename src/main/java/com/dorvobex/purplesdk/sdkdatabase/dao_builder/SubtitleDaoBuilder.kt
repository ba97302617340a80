package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import app.dao.SubtitleDao
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The subtitles downloaded for a stream of this connection; the stream id is the rows' content id.
 * Without a profile, profile 0 is read.
 */
class SubtitleDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
    private val userProfileModel: UserProfileModel?
) {
    private val dao get() = SubtitleDao(psDatabase)

    fun getSubtitleByStreamId(streamId: String, onDbOperation: (List<SubtitleModel>) -> Unit) {
        scope.launch {
            val list = dao.getByContentId(connectionModel.uid, userProfileModel?.uid ?: 0L, streamId)
            launchOnMain { onDbOperation(list) }
        }
    }

    /** Answers on the calling thread. */
    fun isSubtitleExist(streamId: String, openSubtitleItem: OpenSubtitleItem): Boolean =
        dao.exists(connectionModel.uid, streamId, openSubtitleItem.IDSubtitle)
}

/*
 * Deletes a connection record and its profile data, clears the SDK's active connection if it is
 * that one, then passes the delete result to NotifyPlaylistSuccessCoroutine on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.dao.UserProfileDao
import app.dao.clearByProfile
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import kotlinx.coroutines.CoroutineScope

internal class ClearConnectionCoroutine(
    private val request: PUPlaylistRequest, private val connectionId: Long, private val playlistId: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(request) {
        val cleared = psDatabase.connectionInfoDao().deleteByUidAndPlaylistId(connectionId, playlistId)
        (psDatabase.shortsDataDao() as UserProfileDao).clearByProfile(connectionId)
        // Playlist ids are compared via toString, so two null playlist ids match as the text null.
        if (PurpleSDK.connection?.uid == connectionId && PurpleSDK.connection?.playlistId.toString() == playlistId.toString()) PurpleSDK.setConnection(
            ConnectionInfoModel())
        launchOnMain(NotifyPlaylistSuccessCoroutine(this, cleared, null) as suspend CoroutineScope.() -> Unit)
    }
}

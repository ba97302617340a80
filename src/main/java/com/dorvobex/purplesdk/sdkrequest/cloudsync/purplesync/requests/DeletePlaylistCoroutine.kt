/*
 * Deletes a playlist either locally or through the remote API, chosen by the connection's login
 * type; the remote path reports back through PlaylistDeleteCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.api.endpoints.deletePlaylistUrl
import kotlinx.coroutines.CoroutineScope

internal class DeletePlaylistCoroutine(
    private val request: PUPlaylistRequest, private val connectionId: Long, private val playlistId: String, private val baseUrl: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(request) {
        val item = psDatabase.connectionInfoDao().findConnectionByUid(connectionId)
        // Only device-activation logins are deleted locally. Other logins, and a missing record,
        // call the API, whose URL in dev mode is a fixed endpoint instead of one built from
        // baseUrl.
        if (item?.loginType == PSLoginType.ACTIVATE_DEVICE) deletePlaylistFromLocal(connectionId, playlistId)
        else getPSCloudPlaylistApiRepository().deletePlaylist(
            PlaylistDeleteCallback(this, connectionId, playlistId),
            if (PurpleSDK.isDevModeOn()) ("https://dev.login.provider.example/api/delete-playlist?playlist_id=$playlistId") else deletePlaylistUrl(
                baseUrl, playlistId
            )
        )
    }
}

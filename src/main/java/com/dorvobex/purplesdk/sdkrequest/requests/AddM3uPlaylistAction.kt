/*
 * Adds an M3U playlist. With cloud sync on, it builds a request body, puts the new name and URL on
 * the active connection and sends the body to the cloud; otherwise it only updates the local
 * playlist.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import app.config.PsConfigurations
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdknums.AddPlaylistType

class AddM3uPlaylistAction(
    val request: PSLoginRequest,
    val playlist: PsConfigurations,
    private val playlistName: String,
    private val m3uUrl: String?
) : () -> Unit {
    override operator fun invoke() {
        if (PurpleSDK.isCloudSyncOn()) {
            val body = mutableMapOf<String, String>(
                "type" to AddPlaylistType.M3U.type,
                "playlist_name" to playlistName,
                "m3u_url" to m3uUrl.orEmpty()
            )
            // playlist_id is sent only when the configuration already has one, and a null m3uUrl
            // is sent as an empty string.
            if (playlist.playlistId != null) {
                body["playlist_id"] = playlist.playlistId!!
            }
            request.psData.connection.copy(
                playlistName = playlistName,
                domainUrl = m3uUrl
            ).also {
                request.psData.setConnection(it)
            }
            request.addCloudSyncUserPlaylist(body, playlist)
        } else {
            request.updateLocalUserPlaylist(playlist)
        }
    }
}

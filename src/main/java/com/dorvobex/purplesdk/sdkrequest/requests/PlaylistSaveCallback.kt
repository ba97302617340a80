/*
 * Saves an M3U playlist when the response arrives as an InputStream. Only
 * onSdkResponseInInputStream acts: it launches saveM3uPlaylist on psAuthData's scope with flags
 * read from the builder and an AddM3uPlaylistAction that carries the playlist name and URL. A
 * plain onSdkResponse is ignored, and errors go out with code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.launch
import app.epg.saveM3uPlaylist
import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback
import com.dorvobex.purplesdk.sdkmodels.VpnModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel
import app.config.PsConfigurations
import app.data.DnsInfoModel
import java.io.InputStream
import java.util.ArrayList

internal class PlaylistSaveCallback(
    private val request: PSLoginRequest,
    private val builder: PsConfigurations,
    private val playlistName: String,
    private val url: String
) : SdkCallback {

    override fun onSdkError(t: Throwable) {
        request.hErrorListener?.let {
            ErrorDispatcher.dispatch(t, 1, it)
        }
    }

    override fun onSdkResponse(response: Any?) {}

    override fun onSdkResponseInInputStream(inputStream: InputStream) {
        // A new playlist is one that has no id yet and is not being updated
        request.psAuthData.scope.launch {
            // Example: playlistId null and updatePlaylist false give true for the new-playlist
            // flag; a set playlistId or updatePlaylist true gives false. updatePlaylist is also
            // passed on by itself.
            saveM3uPlaylist(
                builder,
                builder.playlistId == null && !builder.updatePlaylist,
                request.psAuthData,
                builder.updatePlaylist,
                builder.uid,
                AddM3uPlaylistAction(request, builder, playlistName, url)
            )
        }
    }

    override fun onSdkResponseWithDns(response: Any?, dnsInfoModel: DnsInfoModel) {}

    override fun onSdkToken(token: String) {}

    override fun onSdkCategory(categories: ArrayList<CategoryModel>) {}

    override fun onSdkVpnResponse(vpn: VpnModel) {}
}

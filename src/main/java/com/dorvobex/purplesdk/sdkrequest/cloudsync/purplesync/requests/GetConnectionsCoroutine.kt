/*
 * Merges the given playlists into the stored connections via ConnectionUpserter.syncPlaylists and
 * delivers the resulting connection list, with a null error, to NotifyPlaylistListSuccessCoroutine
 * on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.dao.ConnectionUpserter
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import kotlinx.coroutines.CoroutineScope

internal class GetConnectionsCoroutine(
    private val request: PUPlaylistRequest, private val playlists: List<Playlist>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(request) {
        // playlists may be null and is passed through unchanged.
        val connectionsList = ConnectionUpserter.syncPlaylists(psDatabase.connectionInfoDao(), playlists)
        launchOnMain(NotifyPlaylistListSuccessCoroutine(this, connectionsList, null) as suspend CoroutineScope.() -> Unit)
    }
}

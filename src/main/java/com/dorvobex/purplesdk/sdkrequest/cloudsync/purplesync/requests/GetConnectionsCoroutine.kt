package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

/**
 * Runs the lookup here and delivers the result on the main thread.
 */
internal suspend fun PUPlaylistRequest.GetConnectionsCoroutine(connectionIds: List<Long>) {
    val connectionsList = psDatabase.connectionInfoDao().getConnections(connectionIds)
    launchOnMain(NotifyPlaylistListSuccessCoroutine(this, connectionsList))
}

package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

/**
 * Only hands limit-reached handling to the main thread.
 */
internal suspend fun PUPlaylistRequest.PlaylistMainThreadCoroutine() {
    launchOnMain(PUPlaylistLimitReachedHandler(this))
}

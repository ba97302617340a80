package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun PMediaMCloudPlaylistRequest.PlaylistRequestOnMain() {
    // Reports invalid JSON only through launchOnMain; no database work happens here.
    launchOnMain { InvalidJsonErrorCoroutine() }
}

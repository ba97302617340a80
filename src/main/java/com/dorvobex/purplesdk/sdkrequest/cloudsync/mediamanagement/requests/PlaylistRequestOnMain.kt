/*
 * Runs InvalidJsonErrorCoroutine for this playlist request through launchOnMain and does no other
 * work.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun PMediaMCloudPlaylistRequest.PlaylistRequestOnMain() {
    launchOnMain(InvalidJsonErrorCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
}

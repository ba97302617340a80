/*
 * Runs NoSyncSuccessNotifier for this playlist request through launchOnMain, with no data read or
 * written here.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun PMediaMCloudPlaylistRequest.PlaylistNotifyOnMain() {
    launchOnMain(NoSyncSuccessNotifier(this, null) as suspend CoroutineScope.() -> Unit)
}

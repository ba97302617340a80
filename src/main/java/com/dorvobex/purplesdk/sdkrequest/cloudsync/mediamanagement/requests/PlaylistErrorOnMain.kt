/*
 * Hands the throwable to SendErrorResponseCoroutine for this request and runs it through
 * launchOnMain; nothing else happens here.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal suspend fun PMediaMCloudPlaylistRequest.PlaylistErrorOnMain(throwable: Throwable) {
    launchOnMain(SendErrorResponseCoroutine(this, throwable, null) as suspend CoroutineScope.() -> Unit)
}

/*
 * Launches PUPlaylistLimitReachedHandler for the request on the main thread with a null second
 * argument and does no other work itself.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

internal class PlaylistMainThreadCoroutine(private val request: PUPlaylistRequest) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        launchOnMain(PUPlaylistLimitReachedHandler(request, null) as suspend CoroutineScope.() -> Unit)
    }
}

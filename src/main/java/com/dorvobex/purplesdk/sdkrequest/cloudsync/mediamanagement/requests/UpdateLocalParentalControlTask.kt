package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PMediaMCloudConfiguration
import app.dao.FavouriteManager
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

/**
 * Applies an updated parental control to the stored category row of the active profile and
 * connection, after the cloud update succeeded or failed, then reports success 200 on the main
 * thread.
 */
internal class UpdateLocalParentalControlTask(
    private val request: PMMParentalControlRequest,
    private val builder: PMediaMCloudConfiguration
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        localParentalControlRow(request, builder)?.let {
            it.localProfileId = request.psData.profile?.uid ?: 0L
            it.connectionId = request.psData.connection.uid
            it.playlistId = request.psData.connection.playlistId
            FavouriteManager.updateCategoryFavourite(request.psDatabase.reelDao(), it)
        }
        launchOnMain(ParentalControlSuccessNotifier(request, null) as suspend CoroutineScope.() -> Unit)
    }
}

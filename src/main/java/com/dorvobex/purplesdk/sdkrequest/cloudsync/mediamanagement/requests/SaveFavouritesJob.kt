/*
 * Converts server favourites into database rows for the current profile and connection, stores
 * them in one transactional call, then signals success through NotifyPlaylistSuccess. A failure
 * while mapping or storing is not caught here.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel

import elmevia.toMediaFavouriteDataModel

internal class SaveFavouritesJob(
    private val request: PMediaMCloudPlaylistRequest,
    private val favourites: List<MediaFavouriteModel>
) {
    suspend fun execute() {
        val dbFavourites = favourites.map {
            // Each row gets a fresh currentTimeMillis, so timestamps can differ between rows.
            it.toMediaFavouriteDataModel(propertyExistence = true).apply {
                localProfileId = request.psData.profile?.uid ?: 0
                connectionId = request.psData.connection.uid
                favouriteUpdatedAt = System.currentTimeMillis()
            }
        }
        // A null playlistId is passed as an empty string, while profileId may stay null. The
        // profile uid falls back to 0 when there is no profile.
        request.psDatabase.reelDao().insertAllInTransaction(
            ArrayList(dbFavourites),
            request.psData.connection.playlistId ?: "", request.psData.profile?.profileId,
            request.psData.profile?.uid ?: 0, request.psData.connection.uid
        )
        launchOnMain(NotifyPlaylistSuccess(request, null) as suspend CoroutineScope.() -> Unit)
    }
}

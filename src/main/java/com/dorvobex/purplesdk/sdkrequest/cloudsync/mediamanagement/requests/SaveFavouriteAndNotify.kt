/*
 * Builds a favourite record from the given model and stamps it with the current connection and
 * profile. It saves the record with FavouriteManager.addFavourite on reelDao, then passes the
 * result to SendLongSuccessCoroutine through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope
import app.dao.FavouriteManager

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import elmevia.toFavouriteDataModel

internal suspend fun PMediaMCloudPlaylistRequest.SaveFavouriteAndNotify(ares: DataFavouriteModel) {
    val args = ares.toFavouriteDataModel().apply {
        connectionId = psData.connection.uid
        favourite = true
        // The model's own profile_id wins; the active profile's profileId is used only when that
        // is null, and it may itself be null.
        profileId = ares.profile_id ?: psData.profile?.profileId
        // Without an active profile, the local id falls back to 0L.
        localProfileId = psData.profile?.uid ?: 0L
        playlistId = psData.connection.playlistId
        favouriteUpdatedAt = System.currentTimeMillis()
    }
    val response = FavouriteManager.addFavourite(psDatabase.reelDao(), args)
    launchOnMain(SendLongSuccessCoroutine(this, response, null) as suspend CoroutineScope.() -> Unit)
}

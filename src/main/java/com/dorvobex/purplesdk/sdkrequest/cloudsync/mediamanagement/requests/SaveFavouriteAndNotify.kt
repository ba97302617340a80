package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import elmevia.toFavouriteDataModel

internal suspend fun PMediaMCloudPlaylistRequest.SaveFavouriteAndNotify(ares: DataFavouriteModel) {
    val args = ares.toFavouriteDataModel().apply {
        connectionId = psData.playlist.uid
        favourite = true
        // The server's profile id wins; it falls back to the active profile, else null.
        profileId = ares.profile_id ?: psData.profile?.profileId
        // 0 stands in when no profile is active.
        localProfileId = psData.profile?.uid ?: 0L
        playlistId = psData.playlist.playlistId
        favouriteUpdatedAt = System.currentTimeMillis()
    }
    val response = psDatabase.userDataDao().insertData(args)
    launchOnMain { SendLongSuccessCoroutine(response) }
}

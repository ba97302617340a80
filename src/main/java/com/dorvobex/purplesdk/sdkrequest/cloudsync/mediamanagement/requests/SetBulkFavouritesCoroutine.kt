/*
 * Forwards the whole favourites list unchanged to setBulkFavDataUserFavouriteList, with no
 * filtering or empty-list check here.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel

internal suspend fun PMediaMCloudPlaylistRequest.SetBulkFavouritesCoroutine(root: List<DataFavouriteModel>) {
    setBulkFavDataUserFavouriteList(root)
}

package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.MediaFavouriteModel

/**
 * Takes the cloud favourites of a fetch into the local table; a failed fetch is reported as success 200 with an empty payload.
 */
class FetchFavouritesListener(private val request: PMediaMCloudPlaylistRequest) : ResultListener {
    override fun onSdkResponse(response: Any?) {
        // A null response, a non-list response, or a list of other types becomes
        // an empty list that is still passed to updateList.
        val favList = (response as? List<*>)?.filterIsInstance<MediaFavouriteModel>()
            ?: emptyList()
        request.fetchAllFavFromCloudMedia_updateList(favList)
    }

    fun onSdkToken(token: String) {
    }

    // A failed fetch is reported as success 200 with an empty string payload, and
    // local favourites are left as they were.
    override fun onSdkError(t: Throwable) {
        request.hSuccessListener?.invoke(200, "")
    }
}

package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.dao.removeFavourites
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import kotlinx.coroutines.launch

/**
 * Removes the deleted favourites locally once the server has answered.
 */
class DeleteBulkFavouritesListener(private val request: PMediaMCloudPlaylistRequest, private val favList: List<String>) : ResultListener {
    override fun onSdkError(t: Throwable) {
        if (t is CustomException) {
            request.hErrorListener?.invoke(PSCloudError(t, 27, t.message))
        } else {
            request.hErrorListener?.invoke(PSCloudError(t, 1))
        }
    }

    override fun onSdkResponse(response: Any?) {
        request.dbScope.launch {
            request.psDatabase.reelDao().removeFavourites(favList)
            // The server response is passed through as the success payload.
            launchOnMain { request.sendSuccessResponse(200, response) }
        }
    }

    fun onSdkToken(token: String) {
    }
}

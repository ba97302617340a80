package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import kotlinx.coroutines.launch

/**
 * Replaces the local favourites with the list the bulk add returns.
 */
class AddBulkFavouritesListener(private val request: PMediaMCloudPlaylistRequest) : ResultListener {
    override fun onSdkError(t: Throwable) {
        if (t is CustomException) {
            // Error codes: 27 for a CustomException, with its message; 1 for
            // any other throwable.
            request.hErrorListener?.invoke(PSCloudError(t, 27, t.message))
        } else {
            request.hErrorListener?.invoke(PSCloudError(t, 1))
        }
    }

    override fun onSdkResponse(response: Any?) {
        if (response is List<*>) {
            // Elements that are not DataFavouriteModel are dropped before the
            // local replace.
            val favList = response.filterIsInstance<DataFavouriteModel>()
            request.dbScope.launch {
                request.setBulkFavDataUserFavouriteList(favList)
            }
        }
    }

    fun onSdkToken(token: String) {
    }
}

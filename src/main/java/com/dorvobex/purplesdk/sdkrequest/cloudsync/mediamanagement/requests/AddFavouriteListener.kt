package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PMediaMCloudConfiguration
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkmodels.DataFavouriteModel

/**
 * Stores the favourite the server sends back, or the requested one when the server call fails.
 */
class AddFavouriteListener(private val request: PMediaMCloudPlaylistRequest, private val builder: PMediaMCloudConfiguration) : ResultListener {
    override fun onSdkResponse(response: Any?) {
        // Only a DataFavouriteModel response is saved; it is the server's version
        // of the favourite.
        if (response is DataFavouriteModel) {
            request.insertLocalFavourite(response)
        }
    }

    fun onSdkToken(token: String) {
    }

    override fun onSdkError(t: Throwable) {
        // On a server error the favourite is still saved locally, built from the
        // request fields with empty categoryId and streamName.
        request.addFavToCloudMediaM_updateLocal(builder)
    }
}

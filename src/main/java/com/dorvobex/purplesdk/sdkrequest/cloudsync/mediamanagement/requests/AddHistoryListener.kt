package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PMediaMCloudConfiguration
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel

/**
 * Stores the history entry the server sends back, or the requested one when the server call fails.
 */
class AddHistoryListener(private val request: PMediaMCloudPlaylistRequest, private val builder: PMediaMCloudConfiguration) : ResultListener {
    fun onSdkToken(token: String) {
    }

    override fun onSdkResponse(response: Any?) {
        if (response is HistoryAPIResponseModel) {
            request.addHistoryToCloudMediaM_insertLocal(builder, response)
        }
    }

    override fun onSdkError(t: Throwable) {
        request.addHistoryToCloudMediaM_insertLocal(builder, null)
    }
}

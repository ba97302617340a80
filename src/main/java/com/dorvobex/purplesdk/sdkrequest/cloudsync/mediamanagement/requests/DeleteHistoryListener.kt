package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PMediaMCloudConfiguration
import com.dorvobex.purplesdk.sdkcallbacks.ResultListener

/**
 * Removes the local history row whatever the server answers.
 */
class DeleteHistoryListener(private val request: PMediaMCloudPlaylistRequest, private val builder: PMediaMCloudConfiguration) : ResultListener {
    override fun onSdkResponse(response: Any?) {
        request.deleteHistoryMM_deleteDataFromLocal(builder)
    }

    fun onSdkToken(token: String) {
    }

    override fun onSdkError(t: Throwable) {
        request.deleteHistoryMM_deleteDataFromLocal(builder)
    }
}

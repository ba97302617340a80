package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkmodels.HistoryAPIResponseModel

/**
 * Takes the cloud history of a fetch into the local table; both paths report code 210.
 */
class FetchHistoryListener(private val request: PMediaMCloudPlaylistRequest) : ResultListener {
    override fun onSdkResponse(response: Any?) {
        val historyList = (response as? List<*>)?.filterIsInstance<HistoryAPIResponseModel>()
            ?: emptyList()
        request.fetchAllHistoryFromCloudMediaM_updateList(historyList)
    }

    fun onSdkToken(token: String) {
    }

    override fun onSdkError(t: Throwable) {
        // As with favourites, a failure is reported as success with an empty
        // string, and local history is left untouched.
        request.hSuccessListener?.invoke(210, "")
    }
}

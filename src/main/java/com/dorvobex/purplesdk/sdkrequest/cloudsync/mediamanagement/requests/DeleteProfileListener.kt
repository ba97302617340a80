/*
 * Completes a cloud profile deletion by removing the local row for the given profile id and uid,
 * passing the server message along. The local delete runs whether the cloud call succeeds or
 * fails.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import app.api.endpoints.ResponseParser

class DeleteProfileListener(
    private val request: PMediaMCloudLoginRequest,
    private val profileId: String?,
    private val uId: Long
) : ResultListener {
    override fun onSdkResponse(value: Any?) {
        request.deleteLocalUserProfile(
            profileId,
            uId,
            try {
                val stringValue = value as? String
                if (stringValue != null) {
                    ResponseParser.parseMessage(stringValue) ?: ""
                } else {
                    ""
                }
            } catch (e: Exception) {
                e.localizedMessage ?: ""
            }
        )
    }

    override fun onSdkError(failureMsg: Throwable) {
        request.deleteLocalUserProfile(profileId, uId, "")
    }

    fun onSdkToken(token: String) { }
}

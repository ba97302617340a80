/*
 * Relays the outcome of a profile access call to the request that started it. A reply goes to the
 * request's local profile update, and a failure becomes a PSCloudError on the request's error
 * listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.AccessProfileModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class AccessProfileListener(private val request: PMediaMCloudLoginRequest) : ResultListener {
    override fun onSdkResponse(value: Any?) {
        // The reply must be an AccessProfileModel, or the cast throws ClassCastException.
        request.updateLocalUserProfile(value as AccessProfileModel)
    }

    override fun onSdkError(failureMsg: Throwable) {
        // A CustomException is passed on with code 27 and its message, and any other throwable
        // with code 1 and no message.
        when (failureMsg) {
            is CustomException ->
                request.hErrorListener?.invoke(
                    PSCloudError(
                        failureMsg,
                        27,
                        failureMsg.message
                    )
                )
            else ->
                request.hErrorListener?.invoke(
                    PSCloudError(
                        failureMsg,
                        1
                    )
                )
        }
    }

    fun onSdkToken(token: String) { }
}

/*
 * Passes the result of a login call to the request's listeners. A String reply goes unparsed to
 * the success listener with status 1, and a non-String reply or a failure goes to the error
 * listener.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkexception.UnAuthorizedException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class LoginMediaUserListener(private val request: PMediaMCloudLoginRequest) : ResultListener {
    override fun onSdkResponse(value: Any?) {
        (value as? String)?.let {
            request.hSuccessListener?.invoke(1, it)
            // Makes the let result non-null even with no success listener set, so code 0 is
            // reserved for null or non-String replies.
            Unit
        } ?: request.hErrorListener?.invoke(
            PSCloudError(Throwable(), 0)
        )
    }

    override fun onSdkError(failureMsg: Throwable) {
        // Branches are tried in order: a CustomException gives 27, an UnAuthorizedException gives
        // 30, each with its message, and any other throwable gives 1.
        when (failureMsg) {
            is CustomException ->
                request.hErrorListener?.invoke(
                    PSCloudError(
                        failureMsg,
                        27,
                        failureMsg.message
                    )
                )
            is UnAuthorizedException ->
                request.hErrorListener?.invoke(
                    PSCloudError(
                        failureMsg,
                        30,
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

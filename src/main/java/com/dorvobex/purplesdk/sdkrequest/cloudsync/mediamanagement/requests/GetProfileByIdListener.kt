/*
 * Reports the result of fetching one profile by id straight to the request's listeners, with no
 * local storage involved. String replies reach the success listener with status 200, and
 * everything else reaches the error listener with a code that differs by case.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.api.endpoints.ResponseParser

class GetProfileByIdListener(private val request: PMediaMCloudLoginRequest) : ResultListener {
    override fun onSdkResponse(value: Any?) {
        (value as? String)?.let { stringValue ->
            try {
                // The parsed message is sent when ResponseParser returns one; otherwise the raw
                // string is sent unchanged, also with 200.
                ResponseParser.parseMessage(stringValue)?.let { parsed ->
                    request.hSuccessListener?.invoke(200, parsed)
                } ?: request.hSuccessListener?.invoke(200, stringValue)
            } catch (e: Exception) {
                // A parser exception becomes code 26, its localized text used as both the cause
                // and the message.
                request.hErrorListener?.invoke(
                    PSCloudError(
                        Throwable(e.localizedMessage),
                        26,
                        e.localizedMessage
                    )
                )
            }
            // Unit keeps the let result non-null even when a listener is unset, so the code 0
            // branch runs only for a null or non-String reply.
            Unit
        } ?: request.hErrorListener?.invoke(
            PSCloudError(Throwable(), 0)
        )
    }

    override fun onSdkError(failureMsg: Throwable) {
        // A CustomException maps to code 27 with its message, and any other throwable maps to code
        // 1.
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

/*
 * Passes the result of a registration call to the request's listeners. A String reply is parsed,
 * and the parsed message reaches the success listener with status 4. Every other outcome goes to
 * the error listener, with a code that differs by case.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcallbacks.ResultListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import app.api.endpoints.ResponseParser

class RegisterMediaMUserListener(private val request: PMediaMCloudLoginRequest) : ResultListener {
    /**
     * A null or non-String reply skips the let and is reported as code 0.
     */
    override fun onSdkResponse(value: Any?) {
        (value as? String)?.let { stringValue ->
            try {
                // also returns the non-null parsed value, so the code 28 error is sent only when
                // parsing gives null.
                ResponseParser.parseMessage(stringValue)?.also { parsed ->
                    request.hSuccessListener?.invoke(4, parsed)
                } ?: request.hErrorListener?.invoke(
                    PSCloudError(Throwable(), 28)
                )
            } catch (e: Exception) {
                // A parse exception becomes code 26, carrying its localized text.
                request.hErrorListener?.invoke(
                    PSCloudError(
                        Throwable(e.localizedMessage),
                        26,
                        e.localizedMessage
                    )
                )
            }
        } ?: request.hErrorListener?.invoke(
            PSCloudError(Throwable(), 0)
        )
    }

    override fun onSdkError(failureMsg: Throwable) {
        // A CustomException keeps its message under code 27, and any other throwable is reported
        // as code 1 without a message.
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

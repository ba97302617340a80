/*
 * Passes the SDK's result of a password reset on to the PULoginRequest's callbacks. A String
 * response is sent as code 200 with the parsed text, or with an empty string if
 * ResponseParser.parse returns null. A non-String response is error 0 and a parse exception is
 * error 26.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import app.api.endpoints.ResponseParser

class ResetPasswordSdkListener(private val request: PULoginRequest):DataListener {
    override fun onSdkResponse(o: Any?) {
            (o as? String)?.let { data ->
                try {
                    ResponseParser.parse(data)?.let {
                        request.hSuccessListener?.invoke(200, it.toString())
                    } ?: request.hSuccessListener?.invoke(200, "")
                } catch (e: Exception) {
                    request.hErrorListener?.invoke(
                        PSCloudError(
                            Throwable(e.localizedMessage),
                            26,
                            e.localizedMessage
                        )
                    )
                }
                // Keeps the let result non-null, so an unset success callback does not also
                // trigger the code 0 error below.
                Unit
            } ?: request.hErrorListener?.invoke(
                PSCloudError(
                    Throwable(),
                    0
                )
            )
    }

    /**
     * The SDK token is not used.
     */
    override fun onSdkToken(token: String) {
    }

    override fun onSdkError(t: Throwable) {
        // A CustomException becomes code 27 carrying its message, and everything else becomes code
        // 1.
        if (t is CustomException) {
            request.hErrorListener?.invoke(
                PSCloudError(
                    t,
                    27,
                    t.message
                )
            )
        } else request.hErrorListener?.invoke(
            PSCloudError(
                t,
                1
            )
        )
    }}

/*
 * Passes the SDK's registration result on to the PULoginRequest's callbacks. A String response
 * that parses is sent to the success callback with code 4, unlike the login listeners, which use
 * 1. A null parse result is error 28, an exception while parsing is error 26 with its message and
 * a non-String response is error 0.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import app.api.endpoints.ResponseParser

class RegisterSdkListener(private val request: PULoginRequest):DataListener {
    override fun onSdkResponse(o: Any?) {
            (o as? String)?.let { data ->
                try {
                    // Because also returns the parsed value, the outer elvis fires only when the
                    // response is not a String.
                    ResponseParser.parse(data)?.also {
                        request.hSuccessListener?.invoke(4, it.toString())
                    } ?: request.hErrorListener?.invoke(
                        PSCloudError(
                            Throwable(),
                            28
                        )
                    )
                } catch (e: Exception) {
                    request.hErrorListener?.invoke(
                        PSCloudError(
                            Throwable(e.localizedMessage),
                            26,
                            e.localizedMessage
                        )
                    )
                }
            } ?: request.hErrorListener?.invoke(
                PSCloudError(
                    Throwable(),
                    0
                )
            )
    }

    /**
     * Tokens are ignored.
     */
    override fun onSdkToken(token: String) {
    }

    override fun onSdkError(t: Throwable) {
        // A CustomException is sent as code 27 with its message, and any other throwable as code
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

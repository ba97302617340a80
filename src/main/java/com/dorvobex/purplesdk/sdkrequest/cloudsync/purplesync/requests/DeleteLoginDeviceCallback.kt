/*
 * Validates a delete-login-device reply and reports it through PUDeviceRequest. A String reply is
 * parsed with ResponseParser, and unlike DeleteDeviceCallback, the parsed object rather than the
 * string is sent as status 200. A parse returning null gives code 28, an exception while parsing
 * gives code 26 with its localized message, and a null or non-String reply gives code 0. SDK
 * failures become code 27 with the message for a CustomException, otherwise code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.endpoints.ResponseParser
import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class DeleteLoginDeviceCallback(private val request: PUDeviceRequest) : DataListener {

    override fun onSdkResponse(data: Any?) {
        (data as? String)?.let {
            try {
                ResponseParser.parse(it)?.let { device ->
                    request.sendSuccessResponse(200, device)
                } ?: run {
                    request.sendErrorResponse(
                        PSCloudError(
                            Throwable(),
                            28
                        )
                    )
                }
            } catch (e: Exception) {
                request.sendErrorResponse(
                    PSCloudError(
                        Throwable(e.localizedMessage),
                        26,
                        e.localizedMessage
                    )
                )
            }
        } ?: run {
            request.sendErrorResponse(PSCloudError(Throwable(), 0))
        }
    }

    override fun onSdkToken(token: String) {
    }

    override fun onSdkError(t: Throwable) {
        if (t is CustomException) request.sendErrorResponse(
            PSCloudError(
                t,
                27,
                t.message
            )
        )
        else request.sendErrorResponse(PSCloudError(t, 1))
    }

}

/*
 * Checks a delete-device reply before reporting it through PUDeviceRequest. A String reply is run
 * through ResponseParser. A parse that returns null gives code 28, an exception while parsing
 * gives code 26 with its localized message, and a null or non-String reply gives code 0. Errors
 * from the SDK follow the mapping of the other device callbacks: code 27 with the message for a
 * CustomException, code 1 for anything else.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import app.api.endpoints.ResponseParser
import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class DeleteDeviceCallback(private val request: PUDeviceRequest) : DataListener {

    override fun onSdkResponse(data: Any?) {
        (data as? String)?.let {
            try {
                // The raw response is passed on once it parses
                ResponseParser.parse(it)?.let {
                    request.sendSuccessResponse(200, data)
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

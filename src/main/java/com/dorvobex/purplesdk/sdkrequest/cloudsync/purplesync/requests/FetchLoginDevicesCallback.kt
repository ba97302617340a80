/*
 * Passes the login-device list reply straight to PUDeviceRequest as status 200 with no type check,
 * so a null reply also counts as success. A CustomException becomes code 27 with its message, and
 * other throwables become code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class FetchLoginDevicesCallback(private val request: PUDeviceRequest) : DataListener {

    override fun onSdkResponse(data: Any?) {
        request.sendSuccessResponse(200, data)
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

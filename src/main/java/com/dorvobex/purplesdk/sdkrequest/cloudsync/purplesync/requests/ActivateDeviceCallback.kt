/*
 * Forwards the result of a device activation call to its PUDeviceRequest. Any reply goes out as
 * status 200. A CustomException becomes code 27 with its message, and any other throwable becomes
 * code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class ActivateDeviceCallback(private val request: PUDeviceRequest) : DataListener {

    override fun onSdkResponse(data: Any?) {
        request.sendSuccessResponse(200, data)
    }

    override fun onSdkToken(token: String) {
    }

    override fun onSdkError(t: Throwable) {
        if(t is CustomException) request.sendErrorResponse(PSCloudError(t, 27, t.message))
        else request.sendErrorResponse(PSCloudError(t, 1))
    }
}

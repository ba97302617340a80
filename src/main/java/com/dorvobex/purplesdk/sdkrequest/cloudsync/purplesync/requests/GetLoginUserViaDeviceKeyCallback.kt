/*
 * Reports the result of a device-key login lookup by calling the request's listener fields itself,
 * not through sendSuccessResponse or sendErrorResponse. The listeners therefore run on whichever
 * thread delivers the callback. Only a GetLoginDeviceListResponse counts as success, sent with
 * status 200. Otherwise the error code is 0, 27 with the message for a CustomException, or 1 for
 * any other throwable. A listener that was never set means the result is dropped.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.purplesync.requests

import com.dorvobex.purplesdk.sdkcallbacks.DataListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetLoginDeviceListResponse

class GetLoginUserViaDeviceKeyCallback(private val request: PUDeviceRequest) : DataListener {

    override fun onSdkResponse(data: Any?) {
        // A reply of another type goes to the error listener
        (data as? GetLoginDeviceListResponse)?.also {
            request.hSuccessListener?.invoke(200, data)
        } ?: run {
            request.hErrorListener?.let { errorListener ->
                errorListener.invoke(PSCloudError(Throwable(), 0))
            }
        }
    }

    override fun onSdkToken(token: String) {
    }

    override fun onSdkError(t: Throwable) {
        if (t is CustomException) {
            request.hErrorListener?.let { errorListener ->
                errorListener.invoke(
                    PSCloudError(
                        t,
                        27,
                        t.message
                    )
                )
            }
        } else {
            request.hErrorListener?.let { errorListener ->
                errorListener.invoke(PSCloudError(t, 1))
            }
        }
    }
}

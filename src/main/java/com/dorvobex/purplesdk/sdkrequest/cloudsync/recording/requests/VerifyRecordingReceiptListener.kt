/*
 * Passes the result of a receipt verification call to the owning PSRecordingRequest. Failures are
 * mapped to PSCloudError values. Success is delivered as a string, but a String response is passed
 * on unchanged instead of being parsed for a message.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class VerifyRecordingReceiptListener(private val pSRecordingRequest: PSRecordingRequest) :
    ErrorListener {

    override suspend fun onSdkError(throwable: Throwable) {
        // The mapping is the same as in the other recording listeners: a CustomException with code
        // 27 and its message, and anything else with code 1.
        when (throwable) {
            is CustomException -> {
                val psCloudError = PSCloudError(throwable, 27, throwable.message)
                pSRecordingRequest.sendErrorResponse(psCloudError)
            }
            else -> {
                pSRecordingRequest.sendErrorResponse(PSCloudError(throwable, 1))
            }
        }
    }

    override suspend fun onSdkResponse(response: Any?) {
        // A String is sent as it is, which bypasses fetchMsgFromResponse. Other values, including
        // null, go through that method and become a parsed message or "".
        val strResponse = if (response is String) response else pSRecordingRequest.fetchMsgFromResponse(response)
        pSRecordingRequest.sendSuccessResponse(strResponse)
    }
}

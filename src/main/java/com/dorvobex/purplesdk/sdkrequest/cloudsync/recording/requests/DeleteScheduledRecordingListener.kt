/*
 * Passes the result of a delete-scheduled-recording call to the owning PSRecordingRequest.
 * Failures become PSCloudError values, and a successful response is reduced to a message string.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError

class DeleteScheduledRecordingListener(private val pSRecordingRequest: PSRecordingRequest) :
    ErrorListener {

    override suspend fun onSdkError(error: Throwable) {
        // A CustomException is reported with code 27 and its own message. Any other throwable is
        // reported with code 1.
        when (error) {
            is CustomException -> {
                val psCloudError = PSCloudError(error, 27, error.message)
                pSRecordingRequest.sendErrorResponse(psCloudError)
            }
            else -> {
                pSRecordingRequest.sendErrorResponse(PSCloudError(error, 1))
            }
        }
    }

    override suspend fun onSdkResponse(response: Any?) {
        // A null or non-String response becomes an empty string, so the success callback still
        // runs.
        val strResponse = pSRecordingRequest.fetchMsgFromResponse(response)
        pSRecordingRequest.sendSuccessResponse(strResponse)
    }
}

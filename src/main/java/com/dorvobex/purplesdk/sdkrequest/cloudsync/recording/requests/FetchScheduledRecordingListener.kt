/*
 * Handles the result of fetching scheduled recordings for PSRecordingRequest. Unlike the other
 * recording listeners, on success it parses the response JSON into a GetRecordingResponse and
 * delivers that object. Parse failures and null responses are turned into error callbacks.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import com.dorvobex.purplesdk.sdkcallbacks.ErrorListener
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.recording.GetRecordingResponse

class FetchScheduledRecordingListener(private val pSRecordingRequest: PSRecordingRequest) :
    ErrorListener {

    override suspend fun onSdkError(error: Throwable) {
        // The error mapping is the same as in the other recording listeners: code 27 with the
        // message for a CustomException, and code 1 otherwise.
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
        // A null response skips parsing and goes to the run branch, which reports code 24.
        response?.let {
            try {
                // The response is read through toString(), so any non-null object is accepted as
                // long as its text is JSON that Gson can map to GetRecordingResponse.
                val recording: GetRecordingResponse = Gson().fromJson(
                    response.toString(),
                    GetRecordingResponse::class.java
                )
                pSRecordingRequest.sendSuccessResponse(recording)
            } catch (e: Exception) {
                e.localizedMessage
                // Any exception thrown while parsing or delivering is reported as code 25. It is
                // kept apart from the null-response code 24.
                val psCloudError =
                    PSCloudError(CustomException(), 25, "Data parsing Exception")
                pSRecordingRequest.sendErrorResponse(psCloudError)
            }
        } ?: run {
            val psCloudError = PSCloudError(CustomException(), 24, "Data parsing Exception")
            pSRecordingRequest.sendErrorResponse(psCloudError)
        }
    }
}

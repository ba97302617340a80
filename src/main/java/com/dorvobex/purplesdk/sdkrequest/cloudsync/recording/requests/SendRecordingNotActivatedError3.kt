/*
 * Suspend function object that answers the wrapped recording request by sending that request's own
 * recording-not-activated error as its response.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import kotlinx.coroutines.CoroutineScope

class SendRecordingNotActivatedError3(private val request: PSRecordingRequest) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val error = request.recordingNotActivatedPsError
        request.sendErrorResponse(error)
    }
}

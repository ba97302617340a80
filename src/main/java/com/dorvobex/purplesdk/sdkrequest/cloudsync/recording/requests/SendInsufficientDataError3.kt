/*
 * Suspend function object that answers the wrapped recording request by sending back that
 * request's own insufficient-data error.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests

import kotlinx.coroutines.CoroutineScope

class SendInsufficientDataError3(private val request: PSRecordingRequest) : suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        val error = request.insufficientDataPsError
        request.sendErrorResponse(error)
    }
}

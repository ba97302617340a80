/*
 * Hands request and error to launchOnMain wrapped in ThrowableErrorCoroutine; nothing is caught or
 * changed here.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import kotlinx.coroutines.CoroutineScope

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal class ReportErrorJob(
    private val request: PMediaMCloudPlaylistRequest,
    private val error: Throwable
) {
    suspend fun execute() {
        launchOnMain(ThrowableErrorCoroutine(request, error, null) as suspend CoroutineScope.() -> Unit)
    }
}

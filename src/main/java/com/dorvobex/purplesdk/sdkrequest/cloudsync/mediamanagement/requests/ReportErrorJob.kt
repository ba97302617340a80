package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal class ReportErrorJob(
    private val request: PMediaMCloudPlaylistRequest,
    private val error: Throwable
) {
    /**
     * Hands the error to the main thread; nothing is stored.
     */
    suspend fun execute() {
        ThrowableErrorCoroutine(request, error).launchOnMain()
    }
}

/*
 * Models download lifecycle events as a closed set of states, some carrying the Fetch Download and
 * others only its id, so a when over them can be exhaustive.
 */
package com.dorvobex.purplesdk.downloader

import androidx.annotation.Keep
import com.tonyodev.fetch2.Download

@Keep
sealed class PSDKDownloadState {
    @Keep
    data class Queued(
        val download: Download,
        val waitingForNetwork: Boolean
    ) : PSDKDownloadState()

    @Keep
    data class Added(val id: Int) : PSDKDownloadState()

    @Keep
    data class Completed(val download: Download) : PSDKDownloadState()

    @Keep
    data class Started(val download: Download) : PSDKDownloadState()

    @Keep
    data class Progress(val download: Download) : PSDKDownloadState()

    @Keep
    data class Deleted(val id: Int) : PSDKDownloadState()

    /**
     * Both the Fetch error code and the throwable are nullable, so handlers must cope with either
     * being absent.
     */
    @Keep
    data class Error(val download: Download, val error: com.tonyodev.fetch2.Error?, val throwable: Throwable?) :
        PSDKDownloadState()

    @Keep
    data class Paused(val id: Int) : PSDKDownloadState()

    @Keep
    data class Cancelled(val id: Int) : PSDKDownloadState()
}

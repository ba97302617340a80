package com.tonyodev.fetch2

import android.content.Context

/** Stand-in for Fetch2's FetchConfiguration: how the replacement Fetch runs its downloads. */
class FetchConfiguration private constructor(
    /** Times a failed download is tried again before its error is reported. */
    val autoRetryMaxAttempts: Int,
    /** Downloads that run at once; the others wait in the queue. */
    val concurrentLimit: Int
) {
    /** The replacement keeps no database, so it needs nothing of the [context]. */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private var autoRetryMaxAttempts = 0
        private var concurrentLimit = 1

        fun setAutoRetryMaxAttempts(autoRetryMaxAttempts: Int) = apply { this.autoRetryMaxAttempts = autoRetryMaxAttempts }

        /**
         * Fetch2 starts, when an instance is made, the downloads that an earlier one left unfinished.
         * The replacement keeps its downloads in memory, so a new instance has none to start.
         */
        fun enableAutoStart(enabled: Boolean) = this

        fun setDownloadConcurrentLimit(downloadConcurrentLimit: Int) = apply { concurrentLimit = downloadConcurrentLimit }

        fun build() = FetchConfiguration(autoRetryMaxAttempts, concurrentLimit)
    }
}

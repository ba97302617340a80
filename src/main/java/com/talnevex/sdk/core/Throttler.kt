/*
 * Rate-limits network connections with two counters guarded by the instance lock: a total per
 * interval, zeroed by a coroutine every resetInterval seconds, and an open count lowered only by
 * NwPermission.finish(). reset() installs limits and restarts that timer, cancelling any previous
 * one; stop() cancels it, after which totals no longer clear.
 */
package com.talnevex.sdk.core

import com.talnevex.sdk.model.Throttling
import com.talnevex.sdk.utils.Logger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class Throttler(
    private val coScope: CoroutineScope,
) {
    companion object {
        private const val TAG = "Throttler"
    }

    class NwPermission(private val onFinish: () -> Unit) {
        fun finish() {
            onFinish.invoke()
        }
    }

    private val handler = CoroutineExceptionHandler { _, e ->
        Logger.e(TAG, "Caught exception: $e")
    }

    private var job: Job? = null
    internal var connectionsCount = 0
    private var parallelConnectionsCount = 0

    @Volatile
    private var config = Throttling()

    /**
     * Throws IllegalStateException instead of waiting when either limit is reached; both counters
     * rise together, so a denied request changes neither.
     */
    fun requestNwPermission(): NwPermission {
        synchronized(this) {
            if (connectionsCount >= config.nw.maxConnections) {
                throw IllegalStateException("Maximum interval connections reached")
            }

            if (parallelConnectionsCount >= config.nw.maxParallelConnections) {
                throw IllegalStateException("Maximum parallel connections reached")
            }

            connectionsCount += 1
            parallelConnectionsCount += 1
        }

        return NwPermission {
            synchronized(this@Throttler) {
                // The check keeps repeated finish() calls from driving the count below zero.
                if (parallelConnectionsCount > 0) parallelConnectionsCount -= 1
            }
        }
    }

    @Synchronized
    fun reset(config: Throttling) {
        this.config = config

        // Converts seconds to milliseconds, e.g. 60 becomes 60000; toLong comes first so the
        // product cannot overflow Int.
        val resetInterval = this.config.nw.resetInterval.toLong() * 1000

        job?.cancel()
        job = coScope.launch(handler) {
            if (!isActive) return@launch

            delay(resetInterval)

            while (true) {
                Logger.d(TAG, "Reset throttler counters")

                // Only the interval total is cleared; open connections stay counted until
                // finished.
                synchronized(this@Throttler) {
                    connectionsCount = 0
                }

                if (!isActive) return@launch

                delay(resetInterval)
            }
        }
    }

    @Synchronized
    fun stop() {
        if (job == null) return

        job!!.cancel()
        job = null
    }
}

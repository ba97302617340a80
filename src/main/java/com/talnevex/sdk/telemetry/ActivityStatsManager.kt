package com.talnevex.sdk.telemetry

import com.talnevex.sdk.proxy.ProxyStatsProvider
import com.talnevex.sdk.utils.Logger
import com.talnevex.sdk.utils.Stopwatch
import java.util.concurrent.TimeUnit

/**
 * Every method is synchronized, so two callers never lap or clear the stopwatch at once.
 */
class ActivityStatsManager(@get:Synchronized val statsProvider: ProxyStatsProvider) {
    companion object {
        const val TAG = "ActivityStatsManager"
    }

    private val stopwatch = Stopwatch(TimeUnit.SECONDS)

    @Synchronized
    fun enable() {
        stopwatch.lap()
        stopwatch.restart()
    }

    @Synchronized
    fun disable() {
        // Reset plus clearLaps drops any unreported time.
        stopwatch.reset()
        stopwatch.clearLaps()
    }

    /**
     * Returns the proxy worker stats envelope. When [maxTotalTimeSec] is
     * given, `totalTime` is capped to it.
     */
    @Synchronized
    fun pullStats(maxTotalTimeSec: Long? = null): Map<String, Any> {
        val workerStats = mutableListOf<Any>()
        try {
            val data = statsProvider.data()
            // Empty data adds no worker entry, leaving workers as an empty list.
            if (data.isNotEmpty()) {
                workerStats.add(
                    mapOf(
                        "id" to statsProvider.id(),
                        "name" to statsProvider.name(),
                        "data" to data
                    )
                )
            }
        } catch (e: Exception) {
            // A failing provider still yields an envelope carrying totalTime.
            Logger.d(TAG, "Failed to pull activity stats: $e")
        }

        return mapOf(
            // Active time is reported regardless of whether workerStats is empty.
            "totalTime" to calculateActiveTime(maxTotalTimeSec),
            "workers" to workerStats
        )
    }

    /**
     * Laps and restarts the stopwatch, then returns the summed laps,
     * capped at [maxTotalTimeSec] if given.
     */
    private fun calculateActiveTime(maxTotalTimeSec: Long?): Long {
        stopwatch.lap()
        // Restarting right after the lap makes each pull cover only the time since the previous
        // one. Clearing laps keeps it from being counted twice.
        stopwatch.restart()
        val totalTimeSec: Long = stopwatch.sumLaps()
        stopwatch.clearLaps()
        if (maxTotalTimeSec != null && totalTimeSec > maxTotalTimeSec) {
            Logger.d(TAG, "Capping totalTime ${totalTimeSec}s -> ${maxTotalTimeSec}s")
            return maxTotalTimeSec
        }
        return totalTimeSec
    }
}

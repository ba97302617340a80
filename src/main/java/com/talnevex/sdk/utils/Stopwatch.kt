package com.talnevex.sdk.utils

import java.util.concurrent.TimeUnit

/**
 * Measures running time and keeps it as laps. A lap records the time since the last (re)start and
 * only while running; reset stops it without recording anything. Not thread-safe: callers lock.
 */
class Stopwatch(private val unit: TimeUnit) {
    private var startNanos: Long = 0L
    private var running = false
    private val laps = mutableListOf<Long>()

    fun restart() {
        startNanos = System.nanoTime()
        running = true
    }

    fun reset() {
        running = false
        startNanos = 0L
    }

    fun lap() {
        if (running) {
            laps.add(System.nanoTime() - startNanos)
        }
    }

    fun clearLaps() {
        laps.clear()
    }

    /**
     * The summed laps in this stopwatch's unit, rounded down.
     */
    fun sumLaps(): Long = unit.convert(laps.sum(), TimeUnit.NANOSECONDS)
}

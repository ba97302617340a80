package com.talnevex.sdk.proxy

/**
 * Receives the outcome of each proxy session.
 */
interface IStatsListener {
    fun onSessionStats(type: SessionType, stats: SessionStats)
}

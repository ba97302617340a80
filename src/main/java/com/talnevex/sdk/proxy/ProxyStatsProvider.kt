package com.talnevex.sdk.proxy

import com.talnevex.sdk.telemetry.IStatsProvider
import java.util.UUID

/**
 * Adds up session outcomes per session type and state until the next ping pulls them: data()
 * hands over the totals and starts again from zero.
 */
class ProxyStatsProvider : IStatsProvider {
    @Volatile
    var name: String = "proxy"

    private val id = UUID.randomUUID().toString()
    private val counts = mutableMapOf<String, MutableMap<String, Int>>()
    private val traffic = mutableMapOf<String, Long>()

    override fun name(): String = name

    override fun id(): String = id

    @Synchronized
    fun addStats(type: SessionType, stats: SessionStats) {
        val key = type.name.lowercase()
        val byState = counts.getOrPut(key) { mutableMapOf() }
        byState[stats.state] = (byState[stats.state] ?: 0) + 1
        traffic[key] = (traffic[key] ?: 0L) + stats.traffic
    }

    /**
     * For example {"tunnel": {"states": {"success": 2}, "traffic": 1500}}; empty when no session
     * ended since the last call.
     */
    @Synchronized
    override fun data(): Map<String, Any> {
        val data = counts.mapValues { (key, byState) ->
            mapOf("states" to byState.toMap(), "traffic" to (traffic[key] ?: 0L))
        }
        counts.clear()
        traffic.clear()
        return data
    }
}

/*
 * CountsCollector calls this for the history count, which is fetched only when enabled and is
 * otherwise 0.
 */
package com.alletec.player.activities

class HistoryCountTaskAlt(private val activity: ShowChannelDetailActivity) {
    suspend fun run(): Int {
        return if (activity.isHistoryEnabled()) {
            activity.fetchHistoryCount()
        } else {
            0
        }
    }
}

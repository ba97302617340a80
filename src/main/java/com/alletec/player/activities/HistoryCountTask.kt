/*
 * Returns the activity's history count when history is enabled, otherwise 0 without fetching.
 */
package com.alletec.player.activities

class HistoryCountTask(private val activity: ShowChannelDetailActivity) {
    suspend fun run(): Int {
        return if (activity.isHistoryEnabled()) {
            activity.fetchHistoryCount()
        } else {
            0
        }
    }
}

/*
 * Runs the activity's first startup load as a standalone suspend task.
 */
package com.alletec.player.activities

class LiveTvChildTaskOne(private val activity: ShowChannelDetailActivity) {
    suspend fun run() = activity.loadFirstStartupData()
}

/*
 * Runs the activity's second startup load as a standalone suspend task.
 */
package com.alletec.player.activities

class LiveTvChildTaskTwo(private val activity: ShowChannelDetailActivity) {
    suspend fun run() = activity.loadSecondStartupData()
}

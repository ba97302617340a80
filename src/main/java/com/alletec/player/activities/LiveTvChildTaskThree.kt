/*
 * Runs the activity's third startup load as a standalone suspend task.
 */
package com.alletec.player.activities

class LiveTvChildTaskThree(private val activity: ShowChannelDetailActivity) {
    suspend fun run() = activity.loadThirdStartupData()
}

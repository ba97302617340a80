/*
 * Reloads the programme window in a coroutine scope. It then passes the window's start, end and
 * index to the activity's progress update, marked as a refresh.
 */
package com.alletec.player.activities

import kotlinx.coroutines.coroutineScope

class ShowChannelDetailRefresh(
    private val activity: ShowChannelDetailActivity
) {

    suspend fun refresh() {
        val (startTime, endTime, index) = coroutineScope {
            activity.loadProgrammeWindow()
        }

        // The fourth parameter keeps its default value.
        activity.updateProgress(
            startTime,
            endTime,
            index,
            isRefresh = true
        )
    }
}

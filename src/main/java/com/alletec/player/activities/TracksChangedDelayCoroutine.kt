/*
 * Waits 500 ms, then runs SubtitleTracksChangedCoroutine on the main thread; cancelling the
 * calling coroutine during the delay skips the check.
 */
package com.alletec.player.activities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TracksChangedDelayCoroutine(private val activity: PlayerActivity) {
    suspend fun run() {
        delay(500)
        withContext(Dispatchers.Main) {
            SubtitleTracksChangedCoroutine(activity).run()
        }
    }
}

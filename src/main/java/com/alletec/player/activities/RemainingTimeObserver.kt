/*
 * Turns each tick of an RxJava stream into the time left in the current programme. It shows that
 * time with a tilde when the remaining-time group is visible and sets the progress bar to the time
 * elapsed since the current EPG entry started. It ends the countdown once the time left drops
 * below zero.
 */
package com.alletec.player.activities

import androidx.core.view.isVisible
import io.reactivex.rxjava3.functions.Consumer
import app.navigation.TimeFormatKt.formatDuration
import app.navigation.validOrEmpty

class RemainingTimeObserver(
    private val remainingMillis: Long,
    private val activity: ShowChannelDetailActivity
) : Consumer<Long> {
    override fun accept(it: Long) {
        updateRemainingTime(it)
    }

    private fun updateRemainingTime(it: Long) {
        // Each tick stands for one more elapsed minute.
        val duration = remainingMillis - 60000L * (it + 1L)
        val formatted = "~ ${formatDuration(duration)}"

        if (activity.binding.groupRemainingProgramme.isVisible) {
            activity.binding.remainingTimeText.text = formatted.validOrEmpty()
        }

        ShowChannelDetailActivity.currentEpg?.let { current ->
            activity.binding.remainingProgressBar.progress =
                (System.currentTimeMillis() - current.startTime).toInt()
        }

        if (duration < 0) {
            activity.endRemaining()
        }
    }
}

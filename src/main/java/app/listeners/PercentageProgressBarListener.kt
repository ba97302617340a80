package app.listeners

import android.app.Dialog
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Drives a percentage progress dialog: onStart gets the shown dialog with its bar and
 * percentage text, onCancel is called when the user leaves it with its button.
 */
interface PercentageProgressBarListener {
    fun onStart(dialog: Dialog, progressBar: ProgressBar, progressText: TextView)

    fun onCancel(dialog: Dialog)
}

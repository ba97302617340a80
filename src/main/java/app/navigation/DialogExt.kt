/*
 * Builds full-screen progress dialogs that back press cannot close. Each function inflates a
 * layout and finds the progress bar, percentage text and continue button. It hands the dialog and
 * those views to the listener's onStart, then wires the button to call onCancel and then dismiss.
 * Finally it stretches the window, shows the dialog and returns it so the caller can later update
 * or close it. showPercentageDialog can also hide its footer.
 */
package app.navigation

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.example.purpleiptv.R2
import app.listeners.PercentageProgressBarListener

fun Activity.showPercentageDialog(
    percentageProgressBarListener: PercentageProgressBarListener,
    showCancel: Boolean = true
): Dialog {
    val dialog = Dialog(this, R2.Style.dialogTheme)
    // With cancelable set to false, the button's click path is the only dismissal shown here.
    dialog.setCancelable(false)
    dialog.setContentView(R2.Layouts.percentageProgressDialog)

    val progressBar: ProgressBar = dialog.findViewById(R2.Id.progressBar)
    val tvPercentage: TextView = dialog.findViewById(R2.Id.tvPercentage)
    val btnContinue: TextView = dialog.findViewById(R2.Id.btnContinue)
    val rlFooter: LinearLayout = dialog.findViewById(R2.Id.llFooter)

    // With showCancel false, the llFooter row is removed from the layout entirely, not just made
    // invisible.
    rlFooter.visibility = if (showCancel) View.VISIBLE else View.GONE

    // The listener gets its views before show(), so it can set the starting progress before the
    // dialog first appears.
    percentageProgressBarListener.onStart(dialog, progressBar, tvPercentage)

    btnContinue.setOnClickListener {
        // onCancel runs while the dialog is still showing; dismiss follows.
        percentageProgressBarListener.onCancel(dialog)
        dialog.dismiss()
    }

    // Sizing to MATCH_PARENT both ways makes the dialog fill the screen instead of wrapping its
    // content.
    dialog.window!!.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    dialog.show()
    return dialog
}

fun Activity.showProgressDialog(
    percentageProgressBarListener: PercentageProgressBarListener
): Dialog {
    val dialog = Dialog(this, R2.Style.dialogTheme)
    dialog.setCancelable(false)
    // This follows the same flow as showPercentageDialog but uses the progressDialog layout and
    // has no footer toggle.
    dialog.setContentView(R2.Layouts.progressDialog)

    val progressBar: ProgressBar = dialog.findViewById(R2.Id.progressBar)
    val tvPercentage: TextView = dialog.findViewById(R2.Id.tvPercentage)
    val btnContinue: TextView = dialog.findViewById(R2.Id.btnContinue)

    percentageProgressBarListener.onStart(dialog, progressBar, tvPercentage)

    btnContinue.setOnClickListener {
        percentageProgressBarListener.onCancel(dialog)
        dialog.dismiss()
    }

    dialog.window!!.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )
    dialog.show()
    return dialog
}

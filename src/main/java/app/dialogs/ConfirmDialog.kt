package app.dialogs

import android.app.Activity

/**
 * The parental PIN prompt in the builder form the dashboards use: the confirm action runs once the right PIN is
 * entered, the cancel action when the prompt is left without it. The prompt itself is [ParentalPrompt].
 */
class ConfirmDialog private constructor(val pinDialog: PinDialog) {
    class Builder {
        private var onConfirm: () -> Unit = {}
        private var onCancel: () -> Unit = {}

        fun setOnConfirm(action: () -> Unit): Builder = apply { onConfirm = action }

        fun setOnCancel(action: () -> Unit): Builder = apply { onCancel = action }

        fun onConfirm(action: () -> Unit): Builder = setOnConfirm(action)

        fun onCancel(action: () -> Unit): Builder = setOnCancel(action)

        fun show(activity: Activity): ConfirmDialog =
            ConfirmDialog(ParentalPrompt.show(activity, onConfirm, onCancel))

        fun create(activity: Activity): ConfirmDialog = show(activity)
    }
}

package app.dialogs

import android.app.Activity

/**
 * The parental PIN prompt in the builder form the movies and series screen uses: onSuccess runs once the right
 * PIN is entered, onCancel when the prompt is left without it. The prompt itself is [ParentalPrompt].
 */
class ParentalPinDialog private constructor(val pinDialog: PinDialog) {
    class Builder {
        private var onSuccess: () -> Unit = {}
        private var onCancel: () -> Unit = {}

        fun onSuccess(action: () -> Unit): Builder = apply { onSuccess = action }

        fun onCancel(action: () -> Unit): Builder = apply { onCancel = action }

        fun show(activity: Activity): ParentalPinDialog =
            ParentalPinDialog(ParentalPrompt.show(activity, onSuccess, onCancel))
    }
}

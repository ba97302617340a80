package app.dialogs

import android.app.Activity

/**
 * The parental PIN prompt in the builder form the guide screen uses: onUnlock runs once the right PIN is entered,
 * onCancel when the prompt is left without it. The prompt itself is [ParentalPrompt].
 */
class LockPromptDialog private constructor(val pinDialog: PinDialog) {
    class Builder {
        private var onUnlock: () -> Unit = {}
        private var onCancel: () -> Unit = {}

        fun onUnlock(action: () -> Unit): Builder = apply { onUnlock = action }

        fun onCancel(action: () -> Unit): Builder = apply { onCancel = action }

        fun show(activity: Activity): LockPromptDialog =
            LockPromptDialog(ParentalPrompt.show(activity, onUnlock, onCancel))
    }
}

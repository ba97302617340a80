package app.dialogs

import android.app.Activity

/**
 * The parental PIN prompt in the builder form the catch-up screen uses: setOnUnlocked runs once the right PIN is
 * entered, setOnCancelled when the prompt is left without it. The prompt itself is [ParentalPrompt].
 */
class ParentalControlDialog private constructor(val pinDialog: PinDialog) {
    class Builder {
        private var onUnlocked: () -> Unit = {}
        private var onCancelled: () -> Unit = {}

        fun setOnUnlocked(action: () -> Unit): Builder = apply { onUnlocked = action }

        fun setOnCancelled(action: () -> Unit): Builder = apply { onCancelled = action }

        fun show(activity: Activity): ParentalControlDialog =
            ParentalControlDialog(ParentalPrompt.show(activity, onUnlocked, onCancelled))
    }
}

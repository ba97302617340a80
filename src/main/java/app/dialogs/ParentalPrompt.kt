package app.dialogs

import android.app.Activity
import android.widget.Toast
import app.core.PrefKeys
import app.core.PrefsStore
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.example.purpleiptv.R2

/**
 * The one parental PIN prompt behind the wrappers ConfirmDialog, ParentalPinDialog, LockPromptDialog and
 * ParentalControlDialog: PinDialog's view, its confirm checked against the PIN the user set, read as BaseActivity
 * reads it (the active profile's parentalPin, else KEY_PARENTAL_CONTROL_PWD). onConfirm runs once it is entered,
 * onCancel when the prompt is left without it.
 */
object ParentalPrompt {
    fun userPin(): String = PurpleSDK.activateProfile?.let { it.parentalPin?.takeIf { pin -> pin.isNotEmpty() } }
        ?: PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD)

    fun show(activity: Activity, onConfirm: () -> Unit, onCancel: () -> Unit): PinDialog {
        val dialog = PinDialog.PinDialogBuilder().onConfirm(onConfirm).onCancel(onCancel).create(activity)
        dialog.binding.confirmButton.setOnClickListener {
            val pin = dialog.binding.pinEdit.text.toString().trim()
            val error = if (pin.isEmpty()) R2.Strings.emptyPinError else if (pin != userPin()) R2.Strings.invalidPinError else null
            if (error != null) {
                Toast.makeText(activity, activity.getString(error), Toast.LENGTH_SHORT).show()
            } else {
                dialog.dismiss()
                onConfirm()
            }
        }
        return dialog
    }
}

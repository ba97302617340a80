package app.dashboard

import android.app.Activity
import android.app.Dialog

/**
 * The app's dialogs: a dialog owned by the activity that shows it, in the given theme.
 */
open class BaseDialog(activity: Activity, themeResId: Int) : Dialog(activity, themeResId)

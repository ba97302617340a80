package app.navigation

import android.app.Activity
import app.core.PrefsStore

/** Forgets every stored setting and starts the app again from the splash screen. */
fun Activity.resetApp(clearTask: Boolean) {
    PrefsStore.clear()
    openSplash(clearTask)
}

package com.alletec.player.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.core.PrefKeys
import app.core.PrefsStore
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The app's shared state while it runs: the remote config and the playlist logged in with, the
 * item a screen hands to the next one (current model, its details and episodes), the parental
 * lock of this session, and the device and display settings the screens read.
 */
class AppData {

    /** Request code of the install-package intent that the update flow starts for a result. */
    val installRequestCode: Int = 1001

    var currentModel: BaseModel? = null
    var mediaInfoModel: MediaInfoModel? = null
    var episodeList: ArrayList<Episodes>? = null

    private var config = ConfigModel()
    private var connection = ConnectionInfoModel()

    /** The lock starts on with every run; the user turns it off with the parental PIN. */
    private var parentalLockOn = true

    private val unlockSubject = PublishSubject.create<Boolean>()

    fun configData(): ConfigModel = config

    fun setConfig(config: ConfigModel) {
        this.config = config
    }

    fun currentLogin(): ConnectionInfoModel = connection

    fun setConnection(connection: ConnectionInfoModel) {
        this.connection = connection
    }

    /** A code login: the connection holds the code-login data and has the CODELOGIN type. */
    fun isCodeLogin(connection: ConnectionInfoModel): Boolean =
        !connection.codeLoginData.isNullOrBlank() && !connection.codeLoginData.equals("null", true) &&
            connection.loginType == PSLoginType.CODELOGIN

    /** A code login's server data has no connection limit, so that row is hidden for it. */
    fun isMaxConnectionHidden(): Boolean = isCodeLogin(connection)

    fun isParentalLockOn(): Boolean = parentalLockOn

    fun setParentalLockOn(on: Boolean) {
        parentalLockOn = on
    }

    /** The unlock (activation) option is offered until this device has been activated. */
    fun isUnlockMethodEnabled(): Boolean =
        !PrefsStore.getBoolean(PrefKeys.KEY_DEVICE_ACTIVATED, false)

    /** Tells listeners that the user asked for the unlock screen. */
    fun unlockEvents(): PublishSubject<Boolean> = unlockSubject

    /** The dashboard layout the user chose, else the config's default, else "L1". */
    fun layoutType(): String {
        val selected = PrefsStore.getString(PrefKeys.KEY_USER_SELECTED_LAYOUT, "")
        if (selected.isNotEmpty()) return selected
        return config.theme_default_layout.ifEmpty { "L1" }
    }

    /** The device type picked at onboarding; until then the device counts as a TV. */
    fun isMobileDevice(): Boolean = PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE, "TV") == "Mobile"

    /**
     * Whether channel and category lists load whole: phones scroll through the full list, TV
     * grids page through it a page at a time.
     */
    fun isLiveTvMode(): Boolean = isMobileDevice()

    /** Phones show dialog texts in the larger size. */
    fun isLargeTextEnabled(): Boolean = isMobileDevice()

    /**
     * Whether the 12-hour clock is the default time format: it is where the device's locale
     * writes times with an am/pm marker.
     */
    fun isAlternateDefaults(): Boolean {
        val pattern = (java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT) as? java.text.SimpleDateFormat)
            ?.toPattern() ?: return false
        return pattern.contains('a')
    }

    /** The premium badge on the themes stays until the device is activated. */
    fun isThemeBadgeEnabled(): Boolean = isUnlockMethodEnabled()

    /** Ticks once a second on the main thread, for the clock in the screens' headers. */
    fun clockTicks(): Observable<Long> =
        Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())

    /** Stores the window's size, which the layout scaling helpers work from. */
    fun measureDisplay(activity: Activity) {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        AppSettings.setDisplaySize(metrics.widthPixels, metrics.heightPixels)
    }

    fun showSoftInput(activity: Activity, view: View) {
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object {
        private val shared: AppData by lazy { AppData() }

        @JvmStatic
        fun getInstance(): AppData = shared
    }
}

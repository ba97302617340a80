package com.alletec.player.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.config.AppConfig
import app.core.PrefKeys
import app.core.PrefsStore
import com.alletec.player.models.LanguageModel
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.Episodes
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdkpref.PSPrefs
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The app's shared state while it runs: the remote config and the playlist logged in with, the
 * item a screen hands to the next one (current model, its details and episodes), the dashboard
 * layout, the parental lock of this session, the chosen VPN, and the device and display settings
 * the screens read. Values that must outlive the process are kept in PrefsStore.
 */
class AppData {

    /** Request codes of the install and store screens the update flow starts for a result. */
    val installRequestCode: Int = 1001
    val marketRequestCode: Int = 1002

    var currentModel: BaseModel? = null
    var mediaInfoModel: MediaInfoModel? = null
    var episodeList: ArrayList<Episodes>? = null

    private var configModel = ConfigModel()
    private var connection = ConnectionInfoModel()
    private var layout = ""
    private var activity: Activity? = null
    private var preferences: SharedPreferences? = null

    /** The lock starts on with every run; the user turns it off with the parental PIN. */
    private var parentalLockOn = true

    private val unlockSubject = PublishSubject.create<Boolean>()
    private val mediaRefreshSubject = PublishSubject.create<String>()

    /** Set once a code login found stored content, so the login form is not needed again. */
    var skipLogin = false

    /** Whether the code login lets the user pick which stream types to load. */
    var isStreamSelectionEnabled = false

    /** Set when a login starts the first load of a playlist's content. */
    var preparingApps = false

    // ---- remote config ----

    val config: ConfigModel get() = configModel
    val settings: ConfigModel get() = configModel
    val appInfo: ConfigModel get() = configModel
    fun configData(): ConfigModel = configModel
    fun currentConfig(): ConfigModel = configModel
    fun appConfig(): ConfigModel = configModel
    fun getAppConfig(): ConfigModel = configModel
    fun getConfigModel(): ConfigModel = configModel
    fun getDashboardConfig(): ConfigModel = configModel

    fun setConfig(config: ConfigModel) {
        this.configModel = config
    }

    fun saveConfig(config: ConfigModel) = setConfig(config)

    // ---- active connection ----

    val currentPlaylist: ConnectionInfoModel get() = connection
    fun currentLogin(): ConnectionInfoModel = connection
    fun currentConnection(): ConnectionInfoModel = connection
    fun getCurrentConnection(): ConnectionInfoModel = connection
    fun getConnectionInfo(): ConnectionInfoModel = connection
    fun getPlaylistModel(): ConnectionInfoModel = connection
    fun getService(): ConnectionInfoModel = connection

    fun setConnection(connection: ConnectionInfoModel) {
        this.connection = connection
    }

    fun saveConnection(connection: ConnectionInfoModel) = setConnection(connection)
    fun setConnectionInfo(connection: ConnectionInfoModel) = setConnection(connection)

    /** Re-reads the connection the SDK stored as the active one; keeps the current one when there is none. */
    fun refreshConnection() {
        PSPrefs.connectionModel?.let { connection = it }
    }

    /** A service can be loaded when it has a server address. */
    fun checkService(service: ConnectionInfoModel): Boolean = !service.domainUrl.isNullOrBlank()

    fun isM3uLogin(): Boolean = connection.loginType == PSLoginType.M3U
    fun isM3uPlaylist(): Boolean = connection.playlistType == PSPlaylistType.M3U

    fun setActivationCode(code: String) {
        PrefsStore.put(PrefKeys.KEY_ACTIVATION_CODE, code)
    }

    // ---- dashboard layout (L1, L2, L4) ----

    fun selectedLayout(): String = layout
    fun setSelectedLayout(layout: String) {
        this.layout = layout
    }

    fun getDashboardLayout(): String = layout
    fun setDashboardLayout(layout: String) = setSelectedLayout(layout)

    /** The layout chosen at start, else the one the user stored, else the config's default, else "L1". */
    fun layoutType(): String {
        if (layout.isNotEmpty()) return layout
        val selected = PrefsStore.getString(PrefKeys.KEY_USER_SELECTED_LAYOUT, "")
        if (selected.isNotEmpty()) return selected
        return configModel.theme_default_layout.ifEmpty { "L1" }
    }

    // ---- parental lock, activation, account ----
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

    fun isPremiumInactive(): Boolean = !PSPrefs.purchasedStatus

    fun isSignedIn(): Boolean = PrefsStore.getString(PrefKeys.LoginUserEmail, "").isNotEmpty()

    /** The premium badge on the themes stays until the device is activated. */
    fun isThemeBadgeEnabled(): Boolean = isUnlockMethodEnabled()

    // ---- VPN ----

    fun currentVpn(): VPN = PrefsStore.getVpn()
    fun setCurrentVpn(vpn: VPN) = PrefsStore.putVpn(vpn)
    fun vpnStatusAction(): String = "de.blinkt.openvpn.VPN_STATUS"

    // ---- device form (picked at first start: "TV" or "Mobile"; until then a TV) ----

    fun isMobileDevice(): Boolean = PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE, "TV") == "Mobile"
    fun isTvDevice(): Boolean = !isMobileDevice()
    fun isMobile(): Boolean = isMobileDevice()
    fun isMobileLayout(): Boolean = isMobileDevice()
    val isLargeLayout: Boolean get() = isTvDevice()
    val isCodeLogin: Boolean get() = isTvDevice()
    val isQrEnabled: Boolean get() = isTvDevice()
    val isCodeModeEnabled: Boolean get() = AppConfig.isCodeModeApp()
    fun useCompactHeader(): Boolean = isMobileDevice()

    /** Whether a channel plays on the remote's OK key until the user decides: on TVs. */
    fun pressOkToPlayDefault(): Boolean = isTvDevice()

    /**
     * Whether channel and category lists load whole: phones scroll through the full list, TV
     * grids page through it a page at a time.
     */
    fun isLiveTvMode(): Boolean = isMobileDevice()

    /** Phones show dialog texts in the larger size. */
    fun isLargeTextEnabled(): Boolean = isMobileDevice()

    /** The cache is cleared daily on TV devices, where storage is small. */
    fun isCacheClearEnabled(): Boolean = isTvDevice()

    /**
     * Whether the 12-hour clock is the default time format: it is where the device's locale
     * writes times with an am/pm marker.
     */
    fun isAlternateDefaults(): Boolean {
        val pattern = (java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT) as? java.text.SimpleDateFormat)
            ?.toPattern() ?: return false
        return pattern.contains('a')
    }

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

    fun setActivity(activity: Activity) {
        this.activity = activity
        if (AppSettings.displayWidth() <= 0 || AppSettings.displayHeight() <= 0) measureDisplay(activity)
    }

    fun setPreferences(preferences: SharedPreferences) {
        this.preferences = preferences
    }

    fun showSoftInput(activity: Activity, view: View) {
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    // ---- data loading ----

    fun isPreparingApps(): Boolean = preparingApps

    fun getMediaRefreshSubject(): PublishSubject<String> = mediaRefreshSubject

    // --- read by the content screens (p10b) ---

    /** True once the settings changed what the browsing screens show; they reload on each new value. */
    private val reloadSubject = BehaviorSubject.createDefault(false)
    fun reloadSubject(): BehaviorSubject<Boolean> = reloadSubject

    /** Each item whose favourite flag the user is about to flip; the dashboards update their rows. */
    private val favouriteSubject = PublishSubject.create<BaseModel>()
    fun favouriteEvents(): PublishSubject<BaseModel> = favouriteSubject

    fun isPremiumActive(): Boolean = !isPremiumInactive()

    /** The guide is offered unless the playlist is an M3U list without a guide address. */
    fun isEpgEnabled(): Boolean = !isM3uPlaylist() || !connection.epgUrl.isNullOrBlank()

    /** The remote config names ExoPlayer as the catch-up player. */
    fun useExoForCatchup(): Boolean = configModel.player_catch_up.equals(AppSettings.getPlayerNameExo(), true)

    /** Channels, movies and shows all refresh daily by themselves. */
    fun isAutoRefreshEnabled(): Boolean =
        PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_CHANNELS_DAILY, AppSettings.defaultRefreshDaily) &&
            PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_MOVIES_DAILY, AppSettings.defaultRefreshDaily) &&
            PrefsStore.getBoolean(PrefKeys.KEY_REFRESH_SHOWS_DAILY, AppSettings.defaultRefreshDaily)

    /** The remote config runs the app with user profiles. */
    fun isProfileLogin(): Boolean = configModel.multi_profile

    /** An M3U list carries no account to show. */
    fun isRestrictedMode(): Boolean = isM3uPlaylist()

    /** The languages the app can be shown in. */
    val languageList: ArrayList<LanguageModel>
        get() = ArrayList(AppSettings.Language.values().map { LanguageModel(it.languageName, it.languageCode) })

    /** Locked content asks for the parental PIN while one is set and the lock is on. */
    fun isParentalControlEnabled(): Boolean =
        PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD, "").isNotEmpty() && isParentalLockOn()

    companion object {
        private val shared: AppData by lazy { AppData() }

        @JvmStatic
        fun getInstance(): AppData = shared
    }
}

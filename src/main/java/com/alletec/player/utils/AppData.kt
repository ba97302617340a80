package com.alletec.player.utils

import android.app.Activity
import android.content.SharedPreferences
import android.util.DisplayMetrics
import app.config.AppConfig
import app.core.PrefKeys
import app.core.PrefsStore
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The app's shared state while it runs: the remote config, the active connection (playlist), the
 * dashboard layout, the model handed from one screen to the next, the parental lock, the chosen
 * VPN and the device form chosen at first start, plus the event streams screens share. Values that
 * must outlive the process are kept in PrefsStore.
 */
class AppData private constructor() {

    private var configModel = ConfigModel()
    private var connection = ConnectionInfoModel()
    private var currentModel: BaseModel? = null
    private var layout = ""
    private var parentalLockOn = true
    private var activity: Activity? = null
    private var preferences: SharedPreferences? = null
    private val unlockSubject = PublishSubject.create<Boolean>()
    private val mediaRefreshSubject = io.reactivex.rxjava3.subjects.PublishSubject.create<String>()

    /** Request codes of the install and store screens the update flow starts for a result. */
    val installRequestCode = 1001
    val marketRequestCode = 1002

    /** Set once a code login found stored content, so the login form is not needed again. */
    var skipLogin = false

    /** Whether the code login lets the user pick which stream types to load. */
    var isStreamSelectionEnabled = false

    // ---- remote config ----

    val config: ConfigModel get() = configModel
    val settings: ConfigModel get() = configModel
    val appInfo: ConfigModel get() = configModel
    fun currentConfig(): ConfigModel = configModel
    fun configData(): ConfigModel = configModel
    fun appConfig(): ConfigModel = configModel
    fun getAppConfig(): ConfigModel = configModel
    fun getConfigModel(): ConfigModel = configModel
    fun getDashboardConfig(): ConfigModel = configModel

    fun setConfig(config: ConfigModel) {
        configModel = config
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

    /** Re-reads the active connection from the SDK; keeps the current one when there is none. */
    fun refreshConnection() {
        PurpleSDK.getConnection()?.let { connection = it }
    }

    /** A service can be loaded when it has a server address. */
    fun checkService(service: ConnectionInfoModel): Boolean = !service.domainUrl.isNullOrBlank()

    fun isM3uLogin(): Boolean = connection.loginType == PSLoginType.M3U
    fun isM3uPlaylist(): Boolean = connection.playlistType == PSPlaylistType.M3U

    fun setActivationCode(code: String) {
        PrefsStore.put(PrefKeys.KEY_ACTIVATION_CODE, code)
    }

    // ---- model handed to the next screen ----

    fun setCurrentModel(model: BaseModel?) {
        currentModel = model
    }

    fun getCurrentModel(): BaseModel? = currentModel

    // ---- dashboard layout (L1, L2, L4) ----

    fun selectedLayout(): String = layout
    fun setSelectedLayout(layout: String) {
        this.layout = layout
    }

    fun getDashboardLayout(): String = layout
    fun setDashboardLayout(layout: String) = setSelectedLayout(layout)

    // ---- parental lock, activation ----

    fun isParentalLockOn(): Boolean = parentalLockOn
    fun setParentalLockOn(on: Boolean) {
        parentalLockOn = on
    }

    /** The activation (unlock) screens are offered only where in-app purchase is enabled. */
    fun isUnlockMethodEnabled(): Boolean = AppConfig.isInAppPurchaseEnabled()

    fun unlockEvents(): PublishSubject<Boolean> = unlockSubject

    fun isPremiumInactive(): Boolean = !PurpleSDK.isPurchased()

    fun isSignedIn(): Boolean = PrefsStore.getString(PrefKeys.LoginUserEmail, "").isNotEmpty()

    // ---- VPN ----

    fun currentVpn(): VPN = PrefsStore.getVpn()
    fun setCurrentVpn(vpn: VPN) = PrefsStore.putVpn(vpn)
    fun vpnStatusAction(): String = "de.blinkt.openvpn.VPN_STATUS"

    // ---- device form (chosen at first start: "TV" or "Mobile") ----

    fun isTvDevice(): Boolean = PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE, "TV") == "TV"
    fun isMobile(): Boolean = !isTvDevice()
    fun isMobileDevice(): Boolean = !isTvDevice()
    fun isMobileLayout(): Boolean = !isTvDevice()
    val isLargeLayout: Boolean get() = isTvDevice()
    val isCodeLogin: Boolean get() = isTvDevice()
    val isQrEnabled: Boolean get() = isTvDevice()
    val isCodeModeEnabled: Boolean get() = AppConfig.isCodeModeApp()
    fun isLargeTextEnabled(): Boolean = isTvDevice()
    fun useCompactHeader(): Boolean = !isTvDevice()

    /** Measures the screen once so scaled sizes can be computed. */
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

    // ---- time ----

    /** Whether the time format defaults to the 24-hour form. */
    fun isAlternateDefaults(): Boolean = isTvDevice()

    /** Ticks every minute on the main thread, for the header clock. */
    fun clockTicks(): Observable<Long> =
        Observable.interval(1, TimeUnit.MINUTES).observeOn(AndroidSchedulers.mainThread())

    // ---- data loading ----

    var preparingApps = false
    fun isPreparingApps(): Boolean = preparingApps

    fun getMediaRefreshSubject(): io.reactivex.rxjava3.subjects.PublishSubject<String> = mediaRefreshSubject

    /** The cache is cleared daily on TV devices, where storage is small. */
    fun isCacheClearEnabled(): Boolean = isTvDevice()

    companion object {
        @get:JvmName("instanceRef")
        val instance: AppData by lazy { AppData() }

        @JvmStatic
        fun getInstance(): AppData = instance
    }
}

/** Re-reads the config and the connection the SDK holds. */
fun AppData.refreshSettings() {
    PurpleSDK.getConfig()?.let { setConfig(it) }
    refreshConnection()
}

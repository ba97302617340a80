/*
 * Sets up process-wide services when the app process starts and exposes static accessors for the
 * instance and for values that startup stores. onCreate first stores the instance, then resets
 * preferences once when the SDK flag is missing, starts the player, ads, Koin and PurpleSDK,
 * copies the SDK's saved connection and config into AppData, and may schedule cache clearing and a
 * MAC-key login. The companion accessors that end in !! throw NullPointerException if called
 * before onCreate has assigned their field. Subtitle languages are parsed once from an asset and
 * cached in the companion.
 */
package com.alletec.player.utils

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.work.Configuration

import androidx.appcompat.app.AppCompatDelegate

import com.example.purpleiptv.R

import com.gms.ads.vsdk.BluePlayer
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PskoinmodulesKt.getPurpleSdkKoinModule
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSDKDownloadConfiguration
import com.dorvobex.purplesdk.sdknums.PSLoadPreference
import com.alletec.player.models.LanguageItem

import app.download2.DeviceUtils

import app.core.Logger2
import app.core.MassiveManager
import app.core.PrefsStore

import app.modules.ViewModelModuleKt.getViewModelModule

import app.navigation.readText

import com.airbnb.lottie.LottieConfig

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger

import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit

import androidx.media3.common.util.UnstableApi

import app.config.AppConfig
import app.core.PrefKeys

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager

import com.google.gson.reflect.TypeToken

import org.koin.core.context.startKoin

/**
 * As a Configuration.Provider, the class supplies the WorkManager logging configuration defined at
 * its end.
 */
@Keep
@UnstableApi
class MyApplication : Application(), Configuration.Provider {

    /**
     * Returns the name of the current process, for example "app:web". Returns null when no entry
     * matches or the lookup throws.
     */
    private fun getAppProcessName(): String? {
        val pid = android.os.Process.myPid()
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return try {
            // Any exception during the lookup, including iterating a null process list, goes to
            // the catch and yields null.
            for (processInfo in manager.runningAppProcesses) {
                if (processInfo != null && processInfo.pid == pid) {
                    return processInfo.processName
                }
            }
            null
        } catch (ignored: Exception) {
            ignored.localizedMessage
            null
        }
    }

    companion object {
        private const val TAG = "MyApplication"
        /**
         * Assigned at the start of onCreate; every instance-based accessor below reads it.
         */
        private var instance: MyApplication? = null
        private var instanceUrl: String? = null
        /**
         * An empty list means the asset has not been loaded yet, so an asset that parses to no
         * entries is read again on every call.
         */
        private var subtitleLanguageList: List<LanguageItem> = mutableListOf()


        @JvmStatic
        val appContexts: Context
            get() = getRequiredInstance()

        fun getInstanceOrNull(): Context? = getInstance()

        /**
         * Throws NullPointerException until onCreate has computed uniqueId from ANDROID_ID.
         */
        fun getUniqueId(): String {
            return getUniqueIdOrNull()!!
        }

        /**
         * Falls back to the instance itself when applicationContext is null, but still throws if
         * no instance has been stored.
         */
        fun getApplicationContextSafe(): Context {
            return getInstance()!!.applicationContext ?: getInstance()!!
        }

        @Synchronized
        fun getInstance(): MyApplication? {
            return instance
        }

        @Synchronized
        fun getInstanceUrlOrNull(): String? = instanceUrl

        /**
         * Throws until onCreate assigns instanceUrl.
         */
        fun getInstanceUrl(): String {
            return getInstanceUrlOrNull()!!
        }

        fun getRequiredInstance(): Context {
            return getInstance()!!
        }


        @Synchronized
        fun getUniqueIdOrNull(): String? = uniqueId

        private var uniqueId: String? = null

        @JvmStatic
        @Keep
        @JvmName("fjaoiigjeusirgn")
        fun fjaoiigjeusirgn(): String {
            return "https://endpoint.streamapp.example/player_duplex/rb/v1.json"
        }

        /**
         * Each JSON array entry is split on spaces, and the first two tokens become a
         * LanguageItem. For example, "x y z" gives LanguageItem("x", "y"), and "z" is dropped. An
         * entry without a space throws IndexOutOfBoundsException.
         */
        fun getSubtitleLanguages(): List<LanguageItem> {
            if (subtitleLanguageList.isNotEmpty()) return subtitleLanguageList
            var languageArray = mutableListOf<LanguageItem>()
            // use closes the asset stream even if parsing throws; the asset is reached through the
            // stored instance, so this needs onCreate to have run.
            getApplicationContextSafe().resources.assets.open("languages.json").use { inputStream ->
                val type = object: TypeToken<List<String>>(){}.type
                val inputStreamReader = inputStream.readText()
                val gson = Gson()
                val languageArrayList: List<String> = gson.fromJson(inputStreamReader, type)
                languageArrayList.forEach { item ->
                    var lang = item.split(" ")
                    languageArray.add(LanguageItem(lang[0], lang[1]))
                }
                // The cache is filled only after every entry parses, so a failed parse leaves it
                // empty and the next call retries.
                subtitleLanguageList = languageArray
            }
            return languageArray
        }

    }

    override fun onCreate() {
        super.onCreate()
        // Stored before anything else so the companion accessors work during the rest of onCreate.
        instance = this
        
        // Set up WebView data directory suffix for Android 9+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android 9 a WebView data directory cannot be shared between processes, and the
            // suffix must be set before any WebView is created in this process.
            val processName = getAppProcessName()
            if (processName != null && processName.isNotEmpty()) {
                WebView.setDataDirectorySuffix(processName)
            }
        }
        
        // Must precede every PrefsStore read and write below.
        PrefsStore.init(applicationContext)
        // Deletes a database with exactly this name whenever it exists, on each launch.
        val dbNames = databaseList()
        val dbNameCheck = dbNames.firstOrNull { it == "AlleTecDatabase"}
        if (dbNameCheck != null) {
            deleteDatabase(dbNameCheck)
        }
        // While KEY_IS_SDK reads false, all preferences are wiped and the flag is set, so the wipe
        // happens once until app data is cleared.
        if (!PrefsStore.getBoolean(PrefKeys.KEY_IS_SDK)) {
            PrefsStore.clear()
            PrefsStore.put(PrefKeys.KEY_IS_SDK, true)
        }

   // Allows vector drawables to be inflated from resources through AppCompat on older API levels.
   AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        /**
         * Initialize Player
         */
        BluePlayer(
            this, "YOUR_PLAYER_CLIENT_ID", AppSettings.getPlayerKind()
        )

        // Until this runs, getInstanceUrl throws.
        instanceUrl = "https://endpoint.streamapp.example/player_duplex/rb/v1.json"
        // The completion listener is empty, so startup does not wait for ads initialization.
        MobileAds.initialize(this) { }

        // Initialize Koin
        startKoin {
            androidContext(this@MyApplication)
            androidLogger()
            modules(getPurpleSdkKoinModule(), getViewModelModule())
        }

        // Both UUID halves come from the same hash. A hash of 1 gives
        // "00000000-0000-0001-0000-000000000001", which stays stable while ANDROID_ID does.
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        uniqueId = UUID(
            androidId.hashCode().toLong(), androidId.hashCode().toLong()
        ).toString()

        // An unknown stored code falls back to the English language name.
        val code = PrefsStore.getString(
            PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "en"
        )
        val language =
            AppSettings.Language.entries.firstOrNull { it.languageCode == code }?.languageName
                ?: AppSettings.Language.LANGUAGE_ENGLISH.languageName
        /**
         *  Initialize PurpleSDK
         */

        val deviceType = PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE, "TV") == "TV"
        // Reads KEY_USER_CONSENT with a default of true and passes it as PurpleSDK's fourth
        // argument.
        val clearLogsPeriod = PrefsStore.getBoolean(PrefKeys.KEY_USER_CONSENT, true)
        val macKeyLoginStatus = AppConfig.isMacKeyLoginEnabled()
        // One file downloads at a time, over one connection.
        val initDownloadConfig = PSDKDownloadConfiguration(
            concurrentDownloads = 1,                 // only 1 file at a time
            isParallelDownload = true,
            connectionCount = 1                      // one connection per file
        )



        // Must run before getConnection, getConfig and macKeyLogin below, which read SDK state.
        PurpleSDK.initialize(
            this,
            deviceType,
            language,
            clearLogsPeriod,
            macKeyLoginStatus,
            "",
            "",
            false,
            "",
            false,
            getResources().getString(R.string.app_name),
            initDownloadConfig,
             loadPreference = PSLoadPreference.PREFER_PERFORMANCE,
            enableVpnBlocking = false
        )

        // Null results from the SDK leave the matching AppData value untouched.
        val appData = AppData.getInstance()
        /**
         * Restore the current connection and configuration from PurpleSDK.
         */
        PurpleSDK.getConnection()?.let {
            Logger2.logTagMessage(TAG, "MyApplication onCreate: initial getConnection=$it")
            appData.setConnectionInfo(it)
        }
        PurpleSDK.getConfig()?.let {
            appData.setConfig(it)
        }
        // KEEP in the scheduler means later launches do not restart an already queued period.
        if (appData.isCacheClearEnabled()) {
            scheduleCacheClearWorker()
        }

        /**
         *  Mac key login if the device is a TV and mac key login is enabled
         * */
        if (DeviceUtils.isTv(this) && AppConfig.isMacKeyLoginEnabled()) {
            Logger2.logTagMessage(TAG, "MyApplication onCreate: macKeyLogin called, mac=1234")
            // A response code of 1 marks the device activated; any other code, or an error, stores
            // false.
            PurpleSDK.macKeyLogin("1234")
                .setAppName(getResources().getString(R.string.app_name))
                .onResponse { code ->
                    val resp: Int = code as Int
                    Logger2.logTagMessage(TAG, "MyApplication: macKeyLogin onResponse=$resp")
                    // The connection list is only logged here and is not stored.
                    PurpleSDK.getDb().connection().getAllConnections { connections ->
                        Logger2.logTagMessage(TAG, "MyApplication: macKeyLogin -> getAllConnections size=${connections?.size}")
                    }
                    PrefsStore.put(PrefKeys.KEY_DEVICE_ACTIVATED, resp == 1)
                }
                .onError { error ->
                    Logger2.logTagMessage(TAG, "MyApplication: macKeyLogin onError=$error")
                    PrefsStore.put(PrefKeys.KEY_DEVICE_ACTIVATED, false)
                }
                .execute()
        }


        MassiveManager.initialize(this)

        // Setup Lottie caching for LottieAnimationView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // The Lottie network cache lives under codeCacheDir and is only set up on API 34 and
            // above. Other versions keep Lottie's default configuration.
            val cacheDir = File(codeCacheDir, "lottie_network_cache").apply {
                if (!exists()) mkdirs()
            }
            val config = LottieConfig.Builder()
                .setNetworkCacheDir(cacheDir)
                .setEnableNetworkCache(true)
                .build()
            com.airbnb.lottie.Lottie.initialize(config)
        }
    }
    /**
     * Schedules a worker task to clear cache
     * */
    private fun scheduleCacheClearWorker() {
        // Build constraints
        WorkManager.getInstance(this)
        // The worker runs only while the battery is not low.
        val constraints = androidx.work.Constraints.Builder()
            .setRequiresBatteryNotLow(true)
            .build()

        // It repeats every 24 hours.
        val clearCacheRequest = androidx.work.PeriodicWorkRequest.Builder(CacheClearWorker::class.java, 24, TimeUnit.HOURS)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(applicationContext).apply {
            // Unique work named "CacheClearWork" with KEEP leaves an existing schedule unchanged
            // instead of replacing it.
            enqueueUniquePeriodicWork("CacheClearWork", ExistingPeriodicWorkPolicy.KEEP, clearCacheRequest)
        }
    }

    /**
     * Returns the configuration for WorkManager.
     *
     * @return the [Configuration] instance for WorkManager.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setMinimumLoggingLevel(android.util.Log.INFO)
            .build()

}

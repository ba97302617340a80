/*
 * Serves as the base screen for the app's activities. onCreate sets up the window insets,
 * keep-screen-on, the loader dialog and fragment lifecycle callbacks, and adds a branded
 * background. It then registers observers for cloud login, playlist deletion, device verification
 * and the login-verify event flow. The header helpers look up views by id in whatever layout the
 * subclass has set, so they must run after the content view exists; a missing view is skipped
 * through null-safe calls. Logout is a chain of ViewModel results that ends in performAfterLogout.
 * That method sends the user to login or profile choice, depending on the stored connections.
 */
package app.dashboard

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import app.config.AppConfig
import app.core.PrefKeys
import app.core.AnimatorFactory
import app.core.LocaleManager
import app.core.Logger2
import app.core.MessageDialog
import app.core.PrefsStore
import app.dialogs.CommonDialog
import app.dialogs.ConfirmDialog
import androidx.fragment.app.FragmentManager
import app.download2.DeviceUtils
import app.navigation.applyImageScaling
import app.navigation.applyLegalTextScaling
import app.navigation.applyTextScaling
import app.navigation.TimeFormatKt.formatDayMonth
import app.navigation.TimeFormatKt.formatWeekday
import app.navigation.TimeFormatKt.formatDate
import app.navigation.isBlankOrNull
import app.navigation.isNullOrEmptyText
import app.navigation.openUnlockMethodOrSkip
import app.navigation.openLogin
import app.navigation.openPlaylist
import app.navigation.openChooseProfile
import app.navigation.openSettings
import app.navigation.parseUtcMillis
import app.navigation.toast
import app.navigation.toastRes
import app.navigation.setStartMargin
import app.viewmodels.CloudAccountViewModel
import app.viewmodels.LoginViewModel
import app.viewmodels.SessionViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.pelnodex.manager.Service
import com.example.purpleiptv.R
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.alletec.player.activities.AnnouncementActivity
import com.alletec.player.activities.SettingActivity
import com.alletec.player.activities.ShowChannelDetailActivity
import com.alletec.player.activities.SplashActivity
import com.alletec.player.models.OptionListModel
import com.alletec.player.utils.AppData
import com.alletec.player.utils.AppSettings
import com.alletec.player.work.VerifyLoginDeviceWorker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess
import kotlinx.coroutines.launch
import app.core.EventFlow
import app.navigation.TimeFormatKt.formatTime
import com.alletec.player.activities.FetchDataActivity
import com.alletec.player.activities.LoginActivity
import com.alletec.player.activities.PlaylistLoginOptionActivity
import com.alletec.player.activities.NewTVLoginOptionActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Several members change their behavior by testing the concrete subclass, for example
 * SplashActivity, ShowChannelDetailActivity or BaseDashboardActivity.
 */
open class BaseActivity : AppCompatActivity() {

    // ──────────────────────────────────────────────────────────────────────────
    // Companion
    // ──────────────────────────────────────────────────────────────────────────

    companion object {
        /**
         * Companion state is shared by every activity instance in the process. The connection is
         * created once, and the started flag is changed only by the connection callbacks, by
         * startInfantigaService's catch, and by stopInfantigaService.
         */
        var infantigaConnection: Service.Companion.Connection? = null
        var infantigaStarted = false
    }

    // ──────────────────────────────────────────────────────────────────────────
    // ViewModels
    // ──────────────────────────────────────────────────────────────────────────

    val settingModel: CloudAccountViewModel by viewModel()
    /**
     * Koin resolves these ViewModels lazily, scoped to this activity. authModel and playlistModel
     * stay private, and their results are handled only by the observers registered here.
     */
    private val authModel: LoginViewModel by viewModel()
    private val playlistModel: SessionViewModel by viewModel()

    // ──────────────────────────────────────────────────────────────────────────
    // Properties
    // ──────────────────────────────────────────────────────────────────────────

    var context: Context? = null

    /**
     * tag and TAG both hold the runtime subclass's simple name. Most logging uses tag, and the
     * event-flow collector uses TAG.
     */
    val tag: String = this::class.java.simpleName

    var TAG = this::class.java.simpleName

    /**
     * The launcher is registered during property initialization, which happens before the activity
     * starts, as registerForActivityResult requires. Every scan result goes to onBarcodeResult.
     */
    private val loginLauncher = registerForActivityResult(ScanContract()) { r -> onBarcodeResult(r) }

    /**
     * Starts from the stored preference. Later it is replaced by the active-profile callback in
     * setupObserver and by onParentalLockClicked.
     */
    private var parentalPin: String? = PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD)
    /**
     * The clock subscription comes from RxJava 3 and the interval timer from RxJava 2, so the two
     * fields have different Disposable types.
     */
    private var clockDisposable: io.reactivex.rxjava3.disposables.Disposable? = null
    private var timerDisposable: Disposable? = null
    /**
     * Filled asynchronously with the first stored PUser. It stays null when none exists.
     */
    private var pUser: PUserModel? = null
    var settings: AppData = AppData.getInstance()
    val appData: AppData get() = settings
    private var config: ConfigModel? = null
    /**
     * Assigned in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var animator: FragmentManager.FragmentLifecycleCallbacks
    private var loaderDialog: MessageDialog? = null
    /**
     * Makes sure logoutUser registers its four observers only once per activity instance. Later
     * calls only send the remove-device request and rely on the observers already registered.
     */
    private var logoutObserversAdded = false

    // ──────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ──────────────────────────────────────────────────────────────────────────

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // context is set first because setupObserver's collector and startInfantigaService's
        // permission request cast or type-check it.
        context = this
        Logger2.logTagMessage(tag, "BaseActivity onCreate: called")

        if (!AppConfig.isDefaultBrand()) {
            // Non-default brands start with BackgroundView as the content. A later setContentView
            // in a subclass replaces it, while setupLogo's addContentView layers on top of it.
            setContentView(BackgroundView(this).createView())
        }

        (if (isAutomotive(this) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Both automotive branches keep the decor fitted to the system windows, whatever the
            // SDK level. Only non-automotive devices go edge-to-edge through
            // applyLegacyWindowInsets.
            applyWindowInsets()
        } else if (isAutomotive(this)) {
            applyWindowInsets()
        } else {
            applyLegacyWindowInsets()
        })

        // Asynchronous read. pUser is set only if at least one user is stored, and the first entry
        // is used.
        PurpleSDK.db.pUser().getAllPUser { list ->
            Logger2.logTagMessage(tag, "BaseActivity onCreate: getAllPUser size=${list?.size}")
            if (!list.isNullOrEmpty()) {
                pUser = list[0] as PUserModel?
            }
        }

        keepScreenOn()
        // The loader is created before setupObserver, so the hideLoader calls inside the observers
        // find a dialog to dismiss.
        initLoader()

        animator = AnimatorFactory.create()
        // The true flag makes the callbacks also fire for child fragments nested inside other
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(animator, true)

        setupObserver()
    }

    override fun onStart() {
        super.onStart()
        // The locale is applied again at every start, in addition to attachBaseContext, so
        // language changes made on another screen take effect when this one returns.
        LocaleManager.applyLocale(this)
        PurpleSDK.countly.onStart(this)
    }

    override fun onResume() {
        super.onResume()
        // The display is measured only while no usable size is stored, that is when either
        // dimension is zero or negative.
        if (AppSettings.displayWidth() <= 0 || AppSettings.displayHeight() <= 0) {
            settings.measureDisplay(this)
        }
        // The g7 image's selected state is resynced on every resume, so lock changes made on other
        // screens show up here.
        findViewById<ImageView>(R.id.g7)?.isSelected = settings.isParentalLockOn()
        startClockTimer()
    }

    override fun attachBaseContext(newBase: Context?) {
        // When newBase is null, null is passed straight to super.
        val context1 = newBase?.let { LocaleManager.applyLocale(it) }
        super.attachBaseContext(context1)
    }

    override fun onPause() {
        // The interval timer lives only between onResume and onPause. The clock subscription is
        // kept until onDestroy or finish.
        timerDisposable?.dispose(); timerDisposable = null
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        PurpleSDK.countly.onStop()
    }

    override fun onDestroy() {
        clockDisposable?.dispose(); clockDisposable = null
        timerDisposable?.dispose(); timerDisposable = null
        super.onDestroy()
    }

    override fun finish() {
        // finish disposes early, and the null checks make the second dispose in onDestroy a no-op.
        clockDisposable?.dispose()
        clockDisposable = null
        timerDisposable?.dispose()
        timerDisposable = null
        super.finish()
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Setup
    // ──────────────────────────────────────────────────────────────────────────

    fun setupObserver() {
        lifecycleScope.launch {
            // Collection starts at each onStart and is cancelled at onStop. Events emitted while
            // this activity is stopped are not handled by it.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                EventFlow.eventFlow.collect {
                    Logger2.logTagMessage(TAG, "verifyLoginDeviceTriggerFlow collect, activity=${this@repeatOnLifecycle::class.java.simpleName}")
                    // The splash, fetch-data, playlist login option, login and new-TV login option
                    // screens only log the event. Every other screen sends a device verification
                    // when a login email is stored.
                    if (this@BaseActivity.context !is SplashActivity && this@BaseActivity.context !is FetchDataActivity && this@BaseActivity.context !is PlaylistLoginOptionActivity &&
                        this@BaseActivity.context !is LoginActivity && this@BaseActivity.context !is NewTVLoginOptionActivity
                    ) {
                        val currentUserEmail = PrefsStore.getString(PrefKeys.LoginUserEmail)
                        Logger2.logTagMessage(TAG, "verifyLoginDeviceTriggerFlow: email=$currentUserEmail")
                        // An empty stored email means no request is sent. The reply comes back
                        // through settingModel.errorMessage, observed further below.
                        if (currentUserEmail.length > 0) {
                            Logger2.logTagMessage(TAG, "verifyLoginDeviceTriggerFlow: calling settingModel.verifyLoggedInDevice")
                            settingModel.verifyUserLogin(
                                PurpleSDK.getMacAddress(),
                                currentUserEmail,
                                "com.example.tvapp"
                            )
                        }
                    } else {
                        Logger2.logTagMessage(TAG, "verifyLoginDeviceTriggerFlow: skipped, activity is excluded")
                    }
                }
            }
        }

        // A PSCloudError hides the loader and toasts its message, or s9 if the message is null. A
        // String is only toasted, and the loader stays up. A null result hides the loader and
        // toasts s9. Any other type is ignored.
        authModel.cloudUserLogin.observe(this) { result ->
            Logger2.logTagMessage(tag, "BaseActivity authUserLoginData: $result")
            if (result != null) {
                if (result is PSCloudError) {
                    hideLoader()
                    val msg = result.errorMsg ?: resources.getString(R.string.s9)
                    toast(msg, 0)
                } else if (result is String) {
                    toast(result)
                }
            } else {
                hideLoader()
                toast(resources.getString(R.string.s9), 0)
            }
        }

        PurpleSDK.db.userProfile().getActivateProfile { resultprofile: UserProfileModel? ->
            Logger2.logTagMessage(tag, "BaseActivity getActivateProfile: $resultprofile")
            // When a profile is active, its pin is used, and a null pin becomes an empty string.
            // With no active profile, the stored preference value is used.
            parentalPin = if (resultprofile != null) {
                resultprofile.parentalPin ?: ""
            } else {
                PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD)
            }
        }

        playlistModel.deletePlaylistData.observe(this) { result ->
            Logger2.logTagMessage(tag, "baseDeletePlaylist: $result")
            if (result != null) {
                if (result is PSCloudError) {
                    hideLoader()
                    // Error code 8 gets the dedicated l5 message, and every other error code gets
                    // the generic s9.
                    if (result.errorCode == 8) {
                        toast(resources.getString(R.string.l5), 0)
                    } else {
                        toast(resources.getString(R.string.s9), 0)
                    }
                } else {
                    hideLoader()
                    Logger2.logTagMessage(tag, "baseDeletePlaylist: deleteAllOnMainThread(xstreamUserInfo) called")
                    // After a successful delete, the xstream user info is cleared before the user
                    // is routed away.
                    PurpleSDK.db.xstreamUserInfo().deleteAllOnMainThread { }
                    // With multi-profile on, or outside code mode, routing depends on the stored
                    // connections: none leads to login with the task cleared, otherwise to profile
                    // choice.
                    if (settings.configData().multi_profile || !AppConfig.isCodeModeApp()) {
                        PurpleSDK.db.connection().getAllConnections { connections ->
                            Logger2.logTagMessage(tag, "baseDeletePlaylist: getAllConnections size=${connections?.size}")
                            if (connections.isNullOrEmpty()) {
                                openLogin(false, true, 3, "")
                                finishAffinity()
                            } else {
                                openChooseProfile(settings, false)
                            }
                        }
                    } else {
                        val codeModeConfiguration = PurpleSDK.codeModeConfigurations
                        Logger2.logTagMessage(tag, "baseDeletePlaylist: codeModeConfigurations=$codeModeConfiguration")
                        // `when` takes the first true flag in order. If both macKey and loginCode
                        // are true, macKey wins and restartApp(5) runs. With every flag false,
                        // restartApp(3) runs.
                        when {
                            codeModeConfiguration.universal -> {
                                openLogin(false, true, 3, "")
                                finishAffinity()
                            }
                            codeModeConfiguration.macKey -> restartApp(5)
                            codeModeConfiguration.activateDevice -> restartApp(8)
                            codeModeConfiguration.loginCode -> restartApp(9)
                            else -> restartApp(3)
                        }
                    }
                }
            } else {
                hideLoader()
                toast(resources.getString(R.string.s9))
            }
        }

        // Receives the result of verifyUserLogin. A PSCloudError toasts its message when present
        // and then logs out without keeping the playlist. Any other non-null value is only logged.
        settingModel.errorMessage.observe(this) { resultVerify ->
            Logger2.logTagMessage(tag, "settingModel.verifyUserLogin: $resultVerify")
            if (resultVerify != null) {
                Logger2.logTagMessage(tag, "response:  $resultVerify")
                if (resultVerify is PSCloudError) {
                    resultVerify.errorMsg?.let { toast(it) }
                    logoutUser(keepPlaylist = false)
                }
            }
        }
    }

    private fun restartApp(code: Int) {
        // Opens login with the "splash" source and the given code. finishAffinity then closes this
        // activity and the ones below it in the task.
        openLogin(false, false, code, "splash")
        finishAffinity()
    }

    fun scheduleLoginDeviceVerification() {
        // The work is unique by name and uses the KEEP policy. If it is already enqueued, the
        // existing two-hour schedule is left untouched, so calling this again does not reset the
        // period.
        val request = PeriodicWorkRequestBuilder<VerifyLoginDeviceWorker>(2L, TimeUnit.HOURS).build()
        WorkManager.getInstance(this)
            .enqueueUniquePeriodicWork("VerifyLoginDeviceWorker", ExistingPeriodicWorkPolicy.KEEP, request)
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Window insets
    // ──────────────────────────────────────────────────────────────────────────

    /** For non-automotive devices */
    fun applyLegacyWindowInsets() {
        try {
            // On P and above, the cutout mode is set and FLAG_LAYOUT_NO_LIMITS lets the window
            // extend past the screen decorations.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                window.attributes.layoutInDisplayCutoutMode = 1
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                )
            }
            // With the decor not fitting the system windows, content draws edge-to-edge. The bars
            // are hidden, and a swipe shows them briefly before they hide again. Any exception is
            // only printed, which can leave the window partly configured.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** For automotive devices */
    fun applyWindowInsets() {
        try {
            // Automotive keeps fitting the system windows, so content stays inset. It also hides
            // the navigation bars explicitly, in addition to the system bars.
            WindowCompat.setDecorFitsSystemWindows(window, true)
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun isAutomotive(context: Context): Boolean =
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)

    // ──────────────────────────────────────────────────────────────────────────
    // Clock
    // ──────────────────────────────────────────────────────────────────────────

    fun setupClock() {
        // Each of the three views is optional. They are filled at once and then again on every
        // settings.clockTicks() emission. The subscription is stored in clockDisposable and
        // disposed in onDestroy or finish.
        val tvHour = findViewById<TextView>(R.id.lh)
        val tvMinute = findViewById<TextView>(R.id.mh)
        val tvDate = findViewById<TextView>(R.id.Al)

        tvHour?.text = formatDayMonth(this)
        tvMinute?.text = formatWeekday(this)
        tvDate?.text = formatDate(System.currentTimeMillis())

        clockDisposable = settings.clockTicks().subscribe {
            tvHour?.text = formatDayMonth(this)
            tvMinute?.text = formatWeekday(this)
            tvDate?.text = formatDate(System.currentTimeMillis())
        }
    }

    private fun startClockTimer() {
        // Any earlier interval subscription is disposed first, so repeated onResume calls keep
        // only one 3000 ms timer.
        timerDisposable?.dispose()
        timerDisposable = Observable.interval(3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Infantiga service
    // ──────────────────────────────────────────────────────────────────────────

    fun startInfantigaService() {
        // On Android 13 and above, POST_NOTIFICATIONS is requested with request code 1 when it has
        // not been granted. The method does not wait for the answer and starts the service either
        // way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            if (ContextCompat.checkSelfPermission(
                    this, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(context as Activity, arrayOf(permission), 1)
            }
        }

        Logger2.logTagMessage(tag, "isInfantigaStarted - $infantigaStarted")
        // infantigaStarted turns true only inside onServiceConnected. A call made before the bind
        // completes therefore passes this check again.
        if (!infantigaStarted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The channel id is the package name, which is the same id passed to the builder
                // below. Android O and above require the channel to exist for the notification to
                // show.
                val channel = NotificationChannel(
                    packageName,
                    resources.getString(R.string.W) + " Notification",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                val notificationManager = ContextCompat
                    .getSystemService(this, NotificationManager::class.java)
                notificationManager?.createNotificationChannel(channel)
            }

            val notification = NotificationCompat.Builder(this, packageName)
                .setSmallIcon(R.mipmap.a)
                .setContentTitle(application.getString(R.string.W))
                .setContentText(application.getString(R.string.W))
                .build()

            try {
                // Notification id 108. The connection object is created once and kept in the
                // companion, so every later bind reuses it.
                Service.Companion.startForeground(applicationContext, 108, notification, "ExampleTvApp")
                if (infantigaConnection == null) {
                    infantigaConnection = object : Service.Companion.Connection() {
                        override fun onServiceConnected(binding: Service.Companion.Binding) {
                            infantigaStarted = true
                        }

                        override fun onServiceDisconnected() {
                            infantigaStarted = false
                        }
                    }
                }
                infantigaConnection?.let {
                    Service.Companion.bind(applicationContext, it, "ExampleTvApp")
                }
            } catch (e: Exception) {
                // Any failure in start or bind clears the flag, so the next call tries again.
                infantigaStarted = false
                Logger2.logTagMessage(tag, "loadInfantigaSDK exception: ${e.localizedMessage}")
            }
        }
    }

    fun stopInfantigaService() {
        // Stop and unbind each swallow their exceptions, so the connection and flag are always
        // reset at the end, even if the service was never running.
        try {
            Service.Companion.stop(applicationContext)
        } catch (_: Exception) {
        }
        infantigaConnection?.let {
            try {
                Service.Companion.unbind(applicationContext, it)
            } catch (_: Exception) {
            }
        }
        infantigaConnection = null
        infantigaStarted = false
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Header views
    // ──────────────────────────────────────────────────────────────────────────

    fun setupHeaderStyle() {
        // Text and image scaling is applied only off TV. The version label is hidden for
        // non-default brands and otherwise shows a fixed "V 1.0".
        if (!DeviceUtils.isTv(this)) {
            findViewById<TextView>(R.id.on)?.applyTextScaling()
            findViewById<TextView>(R.id.pn)?.applyTextScaling()
            findViewById<ImageView>(R.id.e7)?.applyImageScaling()
            findViewById<ImageView>(R.id.f7)?.applyImageScaling()
        }
        findViewById<TextView>(R.id.xi)?.let { tv ->
            if (!AppConfig.isDefaultBrand()) {
                tv.visibility = View.GONE
            } else {
                tv.visibility = View.VISIBLE
                tv.text = "V 1.0"
            }
        }
    }

    fun setupHeaderViews() {
        if (!DeviceUtils.isTv(this)) {
            findViewById<TextView>(R.id.on)?.applyTextScaling()
            findViewById<TextView>(R.id.pn)?.applyTextScaling()
            findViewById<ImageView>(R.id.e7)?.applyImageScaling()
            findViewById<ImageView>(R.id.f7)?.applyImageScaling()

            // Off TV, i7 is made visible only when at least one PUser is stored and this screen is
            // BaseDashboardActivity or SettingActivity. On TV its visibility is whatever the
            // layout declares.
            PurpleSDK.db.pUser().getAllPUser { list: List<PUserModel>? ->
                if (!list.isNullOrEmpty() && (this is BaseDashboardActivity || this is SettingActivity)) {
                    findViewById<ImageView>(R.id.i7)?.visibility = View.VISIBLE
                }
            }
        }

        // The click handler is attached whether or not i7 is visible. It launches the QR scanner.
        findViewById<ImageView>(R.id.i7)?.setOnClickListener { onSearchClicked(it) }
        findViewById<TextView>(R.id.zi)?.let { tv ->
            if (!AppConfig.isDefaultBrand()) {
                tv.visibility = View.GONE
            } else {
                tv.visibility = View.VISIBLE
                tv.text = "V 1.0"
            }
        }
        // The clock must be set up after the content view exists, because it looks up its views by
        // id.
        setupClock()
        findViewById<ImageView>(R.id.B8)?.setOnClickListener { onMenuClicked(it) }

        val info = findViewById<ImageView>(R.id.s6)
        // In code mode, s6 is hidden, but its click listener is still attached below.
        if (AppConfig.isCodeModeApp() && info != null) {
            info.visibility = View.GONE
        }
        info?.setOnClickListener { onInfoClicked(it) }

        // The L1 layout or an M3U login shows h6, m8 and g7 and wires their clicks. Other layouts
        // leave them as the XML declares.
        if (settings.layoutType() == "L1" || settings.currentLogin().loginType == PSLoginType.M3U) {
            findViewById<ImageView>(R.id.h6)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.m8)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.m8)?.setOnClickListener { onCountlyClicked(it) }
            findViewById<ImageView>(R.id.g7)?.visibility = View.VISIBLE

            findViewById<ImageView>(R.id.g7)?.let { imgParentalLock ->
                imgParentalLock.isSelected = settings.isParentalLockOn()
                imgParentalLock.setOnClickListener { onParentalLockClicked(imgParentalLock, it) }
            }
        }

        // Announcement
        if (AppData.getInstance().layoutType() == "L1" || settings.currentLogin().loginType == PSLoginType.M3U) {
            findViewById<ImageView>(R.id.h6)?.let { imgAnnouncement ->
                val announceList = settings.configData().announceArray
                // The `!!` requires ng to exist in every layout that contains h6. Otherwise this
                // throws a NullPointerException.
                val tvNotificationCount = findViewById<TextView>(R.id.ng)!!
                tvNotificationCount.visibility = View.GONE
                // The badge counts announcements created after the last time the announcements
                // were opened. With no stored time, the default 0 is used, so every announcement
                // whose createdAt parses to a time after the epoch is counted. For example, 3 such
                // entries show "3".
                if (announceList.isNotEmpty() && imgAnnouncement.visibility == View.VISIBLE) {
                    val time = PrefsStore.getLong(PrefKeys.KEY_ANNOUNCEMENT_TIME, 0L)
                    val count = announceList.count { announcement ->
                        announcement.createdAt.parseUtcMillis("yyyy-MM-dd HH:mm:ss") > time
                    }
                    if (count > 0) {
                        tvNotificationCount.visibility = View.VISIBLE
                        tvNotificationCount.text = count.toString()
                    }
                }

                // Tapping the count badge forwards the click to the announcement icon.
                tvNotificationCount.setOnClickListener { imgAnnouncement.performClick() }
                imgAnnouncement.setOnClickListener { onAnnouncementClicked(tvNotificationCount, it) }
            }
        }

        val imgSwitch = findViewById<ImageView>(R.id.j7)
        // The R0 icon is chosen only for a LOGIN_WITH_CODE or ACTIVATE_DEVICE login with
        // multi_profile off, a null userId and a null playlistId. A non-null playlistId is caught
        // by the branch above. For example, ACTIVATE_DEVICE with playlistId "p" and userId null
        // gives Y0, and the same login with a null playlistId gives R0.
        val loginIconResId = when {
            settings.currentLogin().loginType == PSLoginType.MAC_KEY -> R.drawable.Y0
            (settings.currentLogin().loginType == PSLoginType.LOGIN_WITH_CODE
                || settings.currentLogin().loginType == PSLoginType.DNS_LOGIN
                || settings.currentLogin().loginType == PSLoginType.ACTIVATE_DEVICE)
                    && (settings.currentLogin().playlistId != null) && settings.currentLogin().userId == null -> R.drawable.Y0
            (settings.currentLogin().loginType == PSLoginType.LOGIN_WITH_CODE
                || settings.currentLogin().loginType == PSLoginType.ACTIVATE_DEVICE) && !settings.configData().multi_profile -> {
                if (settings.currentLogin().userId == null) R.drawable.R0 else R.drawable.Y0
            }
            else -> R.drawable.Y0
        }
        imgSwitch?.setImageResource(loginIconResId)
        imgSwitch?.setOnClickListener { onLoginIconClicked(it) }

        findViewById<ImageView>(R.id.h7)?.let { imgUnlock ->
            imgUnlock.visibility = if (settings.isUnlockMethodEnabled()) View.VISIBLE else View.GONE
            imgUnlock.setOnClickListener { onUnlockMethodClicked(it) }
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Toolbar text
    // ──────────────────────────────────────────────────────────────────────────

    fun setupOptionText(option: OptionListModel) {
        val textView = findViewById<TextView>(R.id.wi)
        // Option titles are start-aligned with a 40 start margin. setTitleText resets both to
        // centered with no margin.
        textView?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        textView?.setStartMargin(40)

        when {
            option.type == 20 -> textView?.text = resources.getString(R.string.j7)
            // `&&` binds tighter than `||`, so this reads as (type 3 with the unlock method
            // enabled and locked options hidden) or type 2. In both cases the text view is left as
            // it is.
            option.type == 3 && (settings.isUnlockMethodEnabled() && AppConfig.isLockedOptionHidden()) || option.type == 2 -> { }
            else -> {
                // A blank or null name hides the title view instead of showing empty text.
                textView?.visibility =
                    if (!option.name.isBlankOrNull()) View.VISIBLE else View.GONE
                textView?.text = option.name
            }
        }
    }

    fun setTitleText(title: String) {
        val textView = findViewById<TextView>(R.id.wi)
        textView?.gravity = Gravity.CENTER
        textView?.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textView?.setStartMargin(0)
        // A blank or null title hides the view, and setting its text still happens.
        textView?.visibility = if (!title.isBlankOrNull()) View.VISIBLE else View.GONE
        textView?.text = title
    }

    fun setLegalText(textView: TextView) {
        // Only the default brand shows the legal text. Every other brand hides the view and skips
        // the HTML parsing.
        if (!AppConfig.isDefaultBrand()) {
            textView.visibility = View.GONE
            return
        }
        textView.visibility = View.VISIBLE
        // FROM_HTML_MODE_COMPACT is available from N onward. Older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(
                settings.configData().legal_msg,
                Html.FROM_HTML_MODE_COMPACT
            )
        } else {
            textView.text = Html.fromHtml(settings.configData().legal_msg)
        }
        if (!DeviceUtils.isTv(this)) textView.applyLegalTextScaling()
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Logo
    // ──────────────────────────────────────────────────────────────────────────

    fun setupLogo(view: View) {
        // The view is added on top of the current content and fills the window in both directions;
        // -1 is MATCH_PARENT.
        addContentView(view, ViewGroup.LayoutParams(-1, -1))

        // The logo is replaced only for non-default brands outside the splash screen, when app_img
        // is on and app_logo is not empty. The same URL is loaded into e7 and f7 and cached on
        // disk with DiskCacheStrategy.ALL.
        if (!AppConfig.isDefaultBrand() && this !is SplashActivity) {
            if (settings.configData().app_img && !settings.configData().app_logo.isNullOrEmptyText()) {
                findViewById<ImageView>(R.id.e7)?.let { img ->
                    Glide.with(this)
                        .load(settings.configData().app_logo)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img)
                }
                findViewById<ImageView>(R.id.f7)?.let { img ->
                    Glide.with(this)
                        .load(settings.configData().app_logo)
                        .transition(DrawableTransitionOptions.withCrossFade(500))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(img)
                }
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Loader
    // ──────────────────────────────────────────────────────────────────────────

    fun initLoader() {
        // Every loader method uses null-safe access, so calling one before onCreate has set the
        // dialog does nothing.
        loaderDialog = MessageDialog(this)
    }

    fun showLoader(loaderText: String, cancelable: Boolean = true) {
        // The cancelable flag is applied to whatever showMessage returns. If showMessage returns
        // null, the flag is skipped.
        loaderDialog?.showMessage(loaderText)?.setCancelable(cancelable)
    }

    fun showLoaderMessage(loaderText: String) {
        loaderDialog?.updateMessage(loaderText)
    }

    fun hideLoader() {
        loaderDialog?.dismissIfAlive()
    }

    fun cancelRequests() {
        // Called before logout and before playlist deletion, so pending SDK calls are dropped
        // before the new request starts.
        PurpleSDK.cancelPendingAPICall()
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Keep screen on
    // ──────────────────────────────────────────────────────────────────────────

    fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun clearKeepScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** Sets the screen's inflated layout as its content (the Java screens call it so). */
    fun setRootView(view: View) = setContentView(view)

    // ──────────────────────────────────────────────────────────────────────────
    // Confirm dialog
    // ──────────────────────────────────────────────────────────────────────────

    fun showConfirmDialog(
        title: String,
        message: String,
        buttonPositive: Pair<String, () -> Unit>,
        buttonNegative: Pair<String, () -> Unit>
    ) {
        // The dialog is built against this activity. Each button runs the function paired with its
        // label.
        CommonDialog.Builder()
            .setTitle(title)
            .setMessage(message)
            .setButton1(buttonPositive.first, buttonPositive.second)
            .setButton2(buttonNegative.first, buttonNegative.second)
            .create(this)
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Fragment helpers
    // ──────────────────────────────────────────────────────────────────────────

    fun replaceFragment(fragment: Fragment, layout: Int) {
        Logger2.logTagMessage(tag, "addFragment:  simpleName=${fragment.javaClass.simpleName} ")
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is tagged with its class's simple name and is not added to the back stack.
        // commit is asynchronous and throws IllegalStateException if the activity state has
        // already been saved.
        transaction.replace(layout, fragment, fragment.javaClass.simpleName)
        transaction.commit()
    }

    fun addFragment(fragment: Fragment, layout: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(layout, fragment, fragment.javaClass.simpleName)
        // The fragment goes on the back stack under its simple name, so a back press removes it
        // again.
        transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commit()
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Logout
    // ──────────────────────────────────────────────────────────────────────────

    fun logoutUser(keepPlaylist: Boolean, isFromSplash: Boolean = false) {
        Logger2.logTagMessage(tag, "logoutUser: called, keepPlaylist=$keepPlaylist, activity=${this::class.java.simpleName}")
        cancelRequests()
        // Coming from the splash screen, null is sent in place of the package name. The result
        // arrives through deleteLoginDevice, which is observed below.
        authModel.removeLoginDevice(
            PurpleSDK.macAddress,
            if (isFromSplash) null else "com.example.tvplayer"
        )
        if (logoutObserversAdded) return
        logoutObserversAdded = true

        // Only non-null results continue. A message is toasted for an error or a String, and cloud
        // logout runs in both cases. keepPlaylist is captured from the call that registered this
        // observer, so values passed on later calls are not used here.
        authModel.deleteLoginDevice.observe(this) { result ->
            Logger2.logTagMessage(tag, "logoutUser: deleteDevice=$result")
            if (result != null) {
                if (result is PSCloudError) {
                    val msg = result.errorMsg ?: getString(R.string.s9)
                    toast(msg)
                } else if (result is String) {
                    toast(result)
                }
                Logger2.logTagMessage(tag, "logoutUser: settingModel.logout called")
                settingModel.logoutCloudUser(keepPlaylist)
            }
        }

        settingModel.loggedOut.observe(this) { response: Boolean ->
            Logger2.logTagMessage(tag, "logoutUser: settingModel.logoutUser=$response")
            // A successful logout clears the stored email and password, hides the loader and
            // deletes the xstream user info. It then re-logs the device when a method is stored:
            // the activation code is tried first, then the device-activated flag. When neither is
            // stored, it goes straight to performAfterLogout.
            if (response) {
                PrefsStore.put(PrefKeys.LoginUserEmail, "")
                PrefsStore.put(PrefKeys.LoginUserPassword, "")

                hideLoader()
                Logger2.logTagMessage(tag, "logoutUser: deleteAllOnMainThread(xstreamUserInfo) called")
                PurpleSDK.db.xstreamUserInfo().deleteAllOnMainThread { }

                val activationCode =
                    PrefsStore.getString(PrefKeys.KEY_ACTIVATION_CODE, "")
                if (activationCode != "") {
                    Logger2.logTagMessage(tag, "logoutUser: verifyDeviceCode called")
                    authModel.activateDeviceLogin(
                        PrefsStore.getString(PrefKeys.KEY_ACTIVATION_CODE),
                        resources.getString(R.string.W)
                    )
                } else if (PrefsStore.getBoolean(PrefKeys.KEY_DEVICE_ACTIVATED, false)) {
                    Logger2.logTagMessage(tag, "logoutUser: verifyMacKeyCode called")
                    authModel.loginWithMacKey(
                        "1234",
                        resources.getString(R.string.W), "Splash Setting Logout"
                    )
                } else {
                    performAfterLogout()
                }
            } else {
                // A failed logout leaves the credentials in place and only shows the generic s9
                // message.
                hideLoader()
                toast(resources.getString(R.string.s9))
            }
        }

        // String results are skipped. Any other value, null included, leads to performAfterLogout.
        authModel.activateDevice.observe(this) { resultDelete ->
            Logger2.logTagMessage(tag, "logoutUser: verifyDeviceCode result=$resultDelete")
            if (resultDelete is String) return@observe // the verify reply; the playlist's result follows
            performAfterLogout()
        }

        // Every mac-key result, success or failure, leads to performAfterLogout.
        authModel.macKeyLogin.observe(this) { resultDelete ->
            Logger2.logTagMessage(tag, "logoutUser: verifyMacCode result=$resultDelete")
            performAfterLogout()
        }
    }

    fun performAfterLogout() {
        Logger2.logTagMessage(tag, "performAfterLogout: called, activity=${this::class.java.simpleName}")
        // With no stored connections, the user goes to login and the task is cleared. Otherwise
        // the profile chooser opens and this activity stays in the task.
        PurpleSDK.db.connection().getAllConnections { connections ->
            Logger2.logTagMessage(tag, "performAfterLogout: getAllConnections size=${connections?.size}")
            if (connections.isNullOrEmpty()) {
                openLogin(false, true, 3, "")
                finishAffinity()
            } else {
                openChooseProfile(settings, false)
            }
        }
    }

    fun showLogoutDialog() {
        CommonDialog.Builder()
            .setTitle(getString(R.string.Q2))
            .setMessage(getString(R.string.R2))
            .setButton1(getString(R.string.tb)) {
                // The confirm button closes the task's activities and then ends the whole process
                // with status 0. The cancel button does nothing.
                finishAffinity()
                exitProcess(0)
            }
            .setButton2(getString(R.string.T4)) {}
            .create(this)
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Barcode / QR result
    // ──────────────────────────────────────────────────────────────────────────

    private fun onBarcodeResult(result: ScanIntentResult) {
        if (result.contents == null) return

        // The scanned text is split on ", " and missing parts become null. For example, "abc, TV,
        // pic" gives key "abc", name "TV" and image "pic", while "abc" alone gives a null name and
        // hits the toast below.
        val value = result.contents!!.split(", ")
        val deviceKey = value.getOrNull(0)
        val deviceName = value.getOrNull(1)
        val imgUrl = value.getOrNull(2)
        val email = PrefsStore.getString(PrefKeys.LoginUserEmail)
        val pwd = PrefsStore.getString(PrefKeys.LoginUserPassword)

        if (deviceName.isNullOrEmpty()) {
            toast(getString(R.string.T6))
            return
        }

        Logger2.logTagMessage(tag, "email - $email")
        // A stored email with no password uses the account login with no password. No stored email
        // ends the method. Otherwise the password login below is sent. Results reach the
        // cloudUserLogin observer.
        if (email.isNotEmpty() && pwd.isEmpty()) {
            val userLoginRequestModel = UserLoginRequestModel(
                email = email,
                device_key = deviceKey,
                device_name = deviceName,
                device_type = "2",
                profile_image = imgUrl
            )
            Logger2.logTagMessage(tag, "barcodeLauncher: authUserLoginViaAccount called deviceKey=$deviceKey deviceName=$deviceName")
            authModel.loginCloudUserViaAccount(userLoginRequestModel)
            return
        } else if (email.isEmpty()) return
        if (pwd.isEmpty()) return

        val userLoginRequestModel = UserLoginRequestModel(
            email = email,
            password = pwd,
            device_key = deviceKey,
            device_name = deviceName,
            device_type = "2",
            profile_image = imgUrl
        )
        Logger2.logTagMessage(tag, "barcodeLauncher: authUserLogin called deviceKey=$deviceKey deviceName=$deviceName")
        authModel.loginCloudUser(userLoginRequestModel)
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Click handlers
    // ──────────────────────────────────────────────────────────────────────────

    private fun onSearchClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // The scan beeps on success and the orientation is not locked.
        val options = ScanOptions()
        options.setBeepEnabled(true)
        options.setOrientationLocked(false)
        loginLauncher.launch(options)
    }

    private fun onLoginIconClicked(view: View) {
        // In full-screen channel detail, the first tap only leaves full screen.
        if (this is ShowChannelDetailActivity) {
            if (isFullScreenMode()) {
                exitFullScreenMode()
                return
            }
        }

        // Code, DNS or activate-device logins without a user get the confirm that may delete the
        // playlist. Logins with a playlist or a user branch below. With neither set, the user goes
        // to profile choice.
        if ((settings.currentLogin().loginType == PSLoginType.LOGIN_WITH_CODE
                    || settings.currentLogin().loginType == PSLoginType.DNS_LOGIN
                    || settings.currentLogin().loginType == PSLoginType.ACTIVATE_DEVICE)
            && settings.currentLogin().userId == null
        ) {
            // ACTIVATE_DEVICE is always treated as multi-playlist. The other types follow the
            // config's multi_profile. This choice selects both the dialog's strings and the switch
            // path.
            val isMultiPlaylist = if (settings.currentLogin().loginType == PSLoginType.ACTIVATE_DEVICE) true
            else settings.configData().multi_profile

            Logger2.logTagMessage("ICON_TAG", "isMultiPlaylist $isMultiPlaylist")

            showConfirmDialog(
                title = resources.getString(if (isMultiPlaylist) R.string.ca else R.string.s4),
                message = resources.getString(if (isMultiPlaylist) R.string.da else R.string.t4),
                buttonPositive = Pair(resources.getString(R.string.tb)) {
                    switchLoginProfile(isCloudLogin = isMultiPlaylist)
                },
                buttonNegative = Pair(resources.getString(R.string.T4)) {}
            )
        } else if (settings.currentLogin().playlistId != null || settings.currentLogin().userId != null) {
            // Code, DNS or activate-device logins with both a playlist and a user go to the
            // playlist screen. MAC_KEY goes to profile choice. Every other login goes to the
            // playlist screen.
            if ((settings.currentLogin().loginType == PSLoginType.LOGIN_WITH_CODE
                        || settings.currentLogin().loginType == PSLoginType.DNS_LOGIN
                        || settings.currentLogin().loginType == PSLoginType.ACTIVATE_DEVICE)
                && settings.currentLogin().playlistId != null && settings.currentLogin().userId != null
            ) {
                showConfirmDialog(
                    title = resources.getString(R.string.ea),
                    message = resources.getString(R.string.fa),
                    buttonPositive = Pair(resources.getString(R.string.tb)) {
                        openPlaylist(false)
                    },
                    buttonNegative = Pair(resources.getString(R.string.T4)) {}
                )
                return
            }

            if (settings.currentLogin().loginType == PSLoginType.MAC_KEY) {
                showConfirmDialog(
                    title = resources.getString(R.string.ca),
                    message = resources.getString(R.string.da),
                    buttonPositive = Pair(resources.getString(R.string.tb)) {
                        openChooseProfile(settings, false)
                    },
                    buttonNegative = Pair(resources.getString(R.string.T4)) {}
                )
                return
            }
            showConfirmDialog(
                title = resources.getString(R.string.ea),
                message = resources.getString(R.string.fa),
                buttonPositive = Pair(resources.getString(R.string.tb)) {
                    openPlaylist(false)
                },
                buttonNegative = Pair(resources.getString(R.string.T4)) {}
            )
        } else {
            // Neither a playlist nor a user is set
            showConfirmDialog(
                title = resources.getString(R.string.ca),
                message = resources.getString(R.string.da),
                buttonPositive = Pair(resources.getString(R.string.tb)) {
                    openChooseProfile(settings, false)
                },
                buttonNegative = Pair(resources.getString(R.string.T4)) {}
            )
        }
    }

    fun switchLoginProfile(isCloudLogin: Boolean) {
        // A cloud switch clears the xstream info and routes by the stored connections. Otherwise
        // the current playlist is deleted, and the deletePlaylistData observer in setupObserver
        // decides where to go next.
        if (isCloudLogin) {
            Logger2.logTagMessage(tag, "imgSwitchProfile: deleteAllOnMainThread(xstreamUserInfo) called")
            PurpleSDK.db.xstreamUserInfo().deleteAllOnMainThread { }
            PurpleSDK.db.connection().getAllConnections { connections ->
                Logger2.logTagMessage(tag, "imgSwitchProfile: getAllConnections size=${connections?.size}")
                if (!connections.isNullOrEmpty()) {
                    openChooseProfile(settings, false)
                } else {
                    openLogin(false, false, 3, "")
                    finishAffinity()
                }
            }
        } else {
            Logger2.logTagMessage(tag, "imgSwitchProfile: playlistModel.deletePlaylist called")
            cancelRequests()
            playlistModel.deletePlaylist(settings.currentLogin().playlistId, settings.currentLogin().uid, true)
        }
    }

    private fun onInfoClicked(view: View) {
        // Shows the g1 message for every tap. The view parameter is not read.
        toast(resources.getString(R.string.g1))
    }

    private fun onMenuClicked(view: View) {
        if (this is ShowChannelDetailActivity) {
            if (isFullScreenMode()) {
                exitFullScreenMode()
                return
            }
        }
        // Outside full-screen channel detail, every tap opens settings.
        openSettings()
    }

    private fun onCountlyClicked(view: View) {
        // Records a DASHBOARD event before opening settings with the flag set.
        PurpleSDK.countly.recordEvent("DASHBOARD", "Setting")
        openSettings(true)
    }

    private fun onParentalLockClicked(imgParentalLock: ImageView, view: View) {
        if (this is ShowChannelDetailActivity) {
            if (isFullScreenMode()) {
                exitFullScreenMode()
                return
            }
        }

        // The active profile's pin is checked first, and the stored preference only when no
        // profile is active. A null or empty pin leads to the unlock method when it is enabled,
        // and to the settings page with from = 3 otherwise. A set pin shows a confirm dialog while
        // the lock is on, and turns the lock on directly while it is off.
        val userProfileModel = PurpleSDK.activateProfile
        if (userProfileModel != null) {
            Logger2.logTagMessage(tag, "pin: ${userProfileModel.parentalPin}")
            parentalPin = userProfileModel.parentalPin
            if ((parentalPin != null && parentalPin!!.isEmpty()) || parentalPin == null) {
                if (settings.isUnlockMethodEnabled()) {
                    openUnlockMethodOrSkip({ unlockDenied() })
                    return
                }
                openSettings(from = 3)
            } else {
                if (settings.isParentalLockOn()) {
                    ConfirmDialog.Builder().onCancel { }.onConfirm { toggleLockOff(imgParentalLock) }.create(this)
                } else {
                    settings.setParentalLockOn(true)
                    imgParentalLock.isSelected = settings.isParentalLockOn()
                    runOnUiThread { showUnlockedMessage() }
                }
            }
        } else {
            parentalPin = PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD)
            if ((parentalPin != null && parentalPin!!.isEmpty()) || parentalPin == null) {
                if (settings.isUnlockMethodEnabled()) {
                    openUnlockMethodOrSkip({ requestUnlock() })
                    return
                }
                openSettings(from = 3)
            } else {
                if (settings.isParentalLockOn()) {
                    ConfirmDialog.Builder().onCancel { }.onConfirm { toggleLockOn(imgParentalLock) }.create(this)
                } else {
                    settings.setParentalLockOn(true)
                    imgParentalLock.isSelected = settings.isParentalLockOn()
                    runOnUiThread { showLockOffMessage() }
                }
            }
        }
    }

    /** The parental PIN prompt in front of the parental page: onConfirm runs once the user's PIN is entered. */
    fun openPlaylistOrConfirm(onConfirm: () -> Unit) {
        // Uses show rather than create, and onConfirm runs only after the dialog confirms.
        ConfirmDialog.Builder().onConfirm(onConfirm).show(this)
    }

    private fun unlockDenied() {
        openSettings(from = 3)
    }

    private fun onAnnouncementClicked(imgAnnouncement: TextView, view: View) {
        if (this is ShowChannelDetailActivity) {
            if (isFullScreenMode()) {
                exitFullScreenMode()
                return
            }
        }
        // Saves the current time as the last time announcements were seen. The next
        // setupHeaderViews counts only announcements created after it.
        PrefsStore.put(PrefKeys.KEY_ANNOUNCEMENT_TIME, System.currentTimeMillis())
        imgAnnouncement.visibility = View.GONE
        startActivity(Intent(this, AnnouncementActivity::class.java))
    }

    private fun onUnlockMethodClicked(view: View) {
        if (this is ShowChannelDetailActivity) {
            if (isFullScreenMode()) {
                exitFullScreenMode()
                return
            }
        }
        // Emits true on the unlock event stream before the unlock method screen is opened.
        settings.unlockEvents().onNext(true)
        openUnlockMethodOrSkip({ }) { }
    }

    // ──────────────────────────────────────────────────────────────────────────
    // Parental lock helpers
    // ──────────────────────────────────────────────────────────────────────────

    private fun toggleLockOff(imgParentalLock: ImageView) {
        // Sets the parental lock flag to false, syncs the icon's selected state, and posts the A3
        // message on the UI thread.
        settings.setParentalLockOn(false)
        imgParentalLock.isSelected = settings.isParentalLockOn()
        runOnUiThread { showLockedMessage() }
    }

    private fun toggleLockOn(imgParentalLock: ImageView) {
        // Also sets the parental lock flag to false and syncs the icon, then posts the A3 message
        // through showLockOnMessage.
        settings.setParentalLockOn(false)
        imgParentalLock.isSelected = settings.isParentalLockOn()
        runOnUiThread { showLockOnMessage() }
    }

    private fun showLockOnMessage() {
        toastRes(R.string.A3)
    }

    private fun showLockOffMessage() {
        toastRes(R.string.z3)
    }

    private fun showLockedMessage() {
        toastRes(R.string.A3)
    }

    private fun showUnlockedMessage() {
        toastRes(R.string.z3)
    }

    private fun requestUnlock() {
        // Opens the settings page with from = 3, the same target as unlockDenied.
        openSettings(from = 3)
    }

    /**
     * Refreshes the time and date views when the time format setting changes,
     * otherwise shows the received text.
     */
    fun observeTimeFormat(
        events: io.reactivex.rxjava3.core.Observable<String>,
        tvTime: TextView?,
        tvDate: TextView?,
        tvTimeFormat: TextView?
    ): io.reactivex.rxjava3.disposables.Disposable =
        events.subscribe { event ->
            when (event) {
                "update_time_format_setting" -> {
                    // Both views are refreshed from the same current time. The returned Disposable
                    // belongs to the caller, who must dispose it.
                    tvTime?.text = formatTime(System.currentTimeMillis())
                    tvDate?.text = formatDate(System.currentTimeMillis())
                }

                else -> tvTimeFormat?.text = event
            }
        }
}

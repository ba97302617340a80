/*
 * Runs the launch screen: it plays an intro video, loads the remote config through LoginViewModel2
 * and then either opens onboarding or moves on through consent, account checks and login. Each
 * route ends by opening another screen and closing the task's stack with finishAffinity. Most
 * steps start a view-model or SDK call and are carried on by the matching LiveData observer or
 * callback, so the control flow jumps between observeViewModels and the routing methods. The
 * private flags configFetchRequested, configLoaded, readyToContinue and splashDecisionMade,
 * together with the public isProgress, let the video listeners, the config observer and onResume
 * each try to continue without starting the config fetch or the onboarding decision twice.
 * Database reads on PurpleSDK.getDb() answer through callbacks, so the login routing is nested
 * rather than sequential.
 */
package com.alletec.player.activities

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat

import app.dashboard.BaseActivity
import app.core.Logger2
import app.core.PrefsStore
import app.config.AppConfig
import app.core.PrefKeys
import app.databinding2.PlayerControlsBinding2
import app.dialogs.AllAccountDialog
import app.dialogs.CommonDialog
import app.navigation.isBlankOrNull
import app.navigation.isNullOrEmptyText
import app.navigation.openShowChannelDetail
import app.navigation.openDashboard
import app.navigation.openFetchData
import app.navigation.openThemeSelection
import app.navigation.openNewTvLoginOption
import app.navigation.openPlaylist
import app.navigation.openLogin
import app.navigation.openPurpleLogin
import app.navigation.setTextSize
import app.navigation.showResourceToast
import app.navigation.showTextToast
import app.navigation.scaleHeight
import app.navigation.scaleWidth
import app.viewmodels.LoginViewModel
import app.viewmodels.LoginViewModel2
import app.viewmodels.PurpleLoginViewModel

import com.bumptech.glide.Glide
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociated
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociatedError
import com.dorvobex.purplesdk.sdkmodels.ConfigModel
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetLoginDeviceListResponse
import com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceListData
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.PlayerTypes
import com.alletec.player.utils.refreshSettings

import java.util.Locale

import com.bumptech.glide.load.engine.DiskCacheStrategy

import org.koin.androidx.viewmodel.ext.android.viewModel

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * Owns no data of its own beyond the flow flags; preferences live in PrefsStore, the active config
 * and connection in the inherited settings object, and network state in the three injected view
 * models.
 */
class SplashActivity : BaseActivity() {

    /**
     * Inflated in onCreate only after the task-root check passes; on the early-finish path it
     * stays uninitialised, so no view access may happen before that point.
     */
    private lateinit var binding: PlayerControlsBinding2

    /**
     * Set in onPause and never cleared, so once the activity has been paused every later onResume
     * hides the video and may call bindData.
     */
    private var isPaused = false
    /**
     * Set when the privacy text is tapped and never cleared; it keeps onResume from calling
     * bindData when the user comes back from the browser or at any later resume.
     */
    private var privacyPolicyClicked = false

    // ---- Remote config fetch state ----
    private var configDelay: Long = 0
    /**
     * One-shot guard for fetchConfigAndProceed: the video completion and error listeners and
     * bindData can all ask for the config, but only the first request reaches loadConfig.
     */
    private var configFetchRequested = false
    /**
     * True once a ConfigModel has been applied; bindData then continues at once instead of asking
     * for the config again.
     */
    private var configLoaded = false
    /**
     * Set by bindData; it makes the config observer call continueIntoApp directly and makes
     * decideOnboardingOrContinue do nothing.
     */
    private var readyToContinue = false
    /**
     * Ensures the onboarding-or-continue choice is taken at most once, even if the config LiveData
     * emits again after a retry.
     */
    private var splashDecisionMade = false
    /**
     * Set to true by bindData and by the consent button; while true, onResume does not call
     * bindData again, so the resumed flow starts only once.
     */
    var isProgress: Boolean = false
    /**
     * Assigned in init, which runs while the activity is being constructed; the Activity Result
     * API requires registration before the activity reaches STARTED.
     */
    private var onBoardingLauncher: ActivityResultLauncher<Intent>
    /**
     * The three view models are created lazily by Koin on first access and scoped to this
     * activity, so observers in observeViewModels see the same instances that the routing methods
     * call.
     */
    private val loginViewModel: LoginViewModel by viewModel()
    val loginViewModel2: LoginViewModel2 by viewModel()
    val purpleLoginViewModel: PurpleLoginViewModel by viewModel()
    /**
     * Main-looper handler used only for the delayed onboarding launch; onDestroy removes
     * everything posted to it.
     */
    private val handler: Handler

    init {
        // Both native libraries are loaded whenever an instance is constructed; a missing library
        // throws UnsatisfiedLinkError here, and loading an already loaded library again has no
        // effect.
        System.loadLibrary("ijkjni")
        System.loadLibrary("vlcffmpeg")

        handler = Handler(Looper.getMainLooper())
        // Only RESULT_OK leads to skipStep; any other onboarding result leaves the splash as it
        // is.
        onBoardingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                skipStep()
            }

        }
    }

    /**
     * Posts the launch rather than starting it directly so it can wait configDelay, which is 1000
     * ms when the non-TV intro video failed. The finishing/destroyed check stops a late post from
     * launching from a dead activity. skip_language_selection copies the stored language-chosen
     * flag, and startup_device_select is always true.
     */
    fun openOnBoardingScreen(delay: Long = 0) {
        Logger2.d(TAG, "openOnBoardingScreen: delay=$delay")

        handler.postDelayed({
            if (!isFinishing && !isDestroyed) {
                val intent = Intent(this, OnBoardingActivity::class.java)
                intent.putExtra("startup_device_select", true)
                intent.putExtra(
                    "skip_language_selection",
                    PrefsStore.getBoolean(PrefKeys.KEY_USER_SELECT_DEFAULT_LANGUAGE)
                )
                onBoardingLauncher.launch(intent)
            }
        }, delay)
    }

    /**
     * Order matters here: binding and settings are set up before the cached config is read, and
     * the observers are registered before checkPermissionsAndIntro can trigger loadConfig, so
     * every emission has a receiver.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        Logger2.d(TAG, "onCreate: isTaskRoot=$isTaskRoot")

        // When this instance is not the root of its task it closes at once, before inflating views
        // or starting any flow.
        if (!isTaskRoot) {
            finish()
            return
        }

        binding = PlayerControlsBinding2.inflate(layoutInflater)
        setupLogo(binding.root)
        settings.setActivity(this)
        updateBgForFlavor()
        setupHeaderViews()

        settings.setPreferences(PrefsStore.pref)

        // Applies the SDK's cached config, when there is one, so settings.currentConfig() already
        // has values such as show_intro_video before the remote fetch returns.
        val config = PurpleSDK.getConfig()
        if (config != null) {
            settings.setConfig(config)
        }
        // Only logs how many connections are stored; the result is not used for routing here.
        PurpleSDK.getDb().connection().getAllConnections { connectionsList ->
            Logger2.d(TAG, "onCreate: getAllConnections size=${connectionsList?.size}")
        }

        observeViewModels()
        checkPermissionsAndIntro()
    }

    // Plays the intro video (always on TV builds, otherwise when the config allows it) before fetching the config
    private fun checkPermissionsAndIntro() {
        Logger2.d(TAG, "HiufDstlwb: called")

        // The consent group and loader start hidden; getUserConsent and fetchConfigAndProceed show
        // them later.
        binding.grpIAgree.visibility = View.GONE
        binding.splashLoader.visibility = View.GONE

        if (!AppConfig.isTvBuild()) {
            // With show_intro_video off, the config is requested at once with no delay.
            if (settings.currentConfig().show_intro_video) {
                binding.videoView.visibility = View.VISIBLE
                // The raw resource is addressed through an android.resource URI built from the
                // package name and the resource id.
                val uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.intro_video)
                binding.videoView.setVideoURI(uri)
                binding.videoView.start()
                binding.videoView.setOnCompletionListener { fetchConfigAndProceed() }
                // On a playback error the fetch is requested with a 1000 ms delay, which is later
                // applied to the onboarding launch. Returning false lets the platform's default
                // error handling go on, which can end in the completion listener; the
                // configFetchRequested guard turns that second call into a no-op.
                binding.videoView.setOnErrorListener { _, _, _ ->
                    fetchConfigAndProceed(1000L)
                    false
                }
                return
            }
            fetchConfigAndProceed()
            return
        }

        // On TV builds an error passes no delay, so configDelay stays 0 and onboarding opens
        // without waiting.
        binding.videoView.visibility = View.VISIBLE
        val uri = Uri.parse("android.resource://" + packageName + "/" + R.raw.intro_video)
        binding.videoView.setVideoURI(uri)
        binding.videoView.start()
        binding.videoView.setOnCompletionListener { fetchConfigAndProceed() }
        binding.videoView.setOnErrorListener { _, _, _ ->
            fetchConfigAndProceed()
            false
        }
    }

    private fun observeViewModels() {
        // A ConfigModel is applied to settings, then the language is resolved and the SDK base
        // URLs are set (the login value with "/api/" appended, then cloud and cloud_rec), all
        // before configLoaded is set. Any other value, including null or an error object, opens
        // the retry dialog.
        loginViewModel2.config.observe(this) { configData ->
            Logger2.d("LOGGIN", "configData $configData")
            try {
                if (configData is ConfigModel) {
                    settings.setConfig(configData)
                    resolveInitialLanguage(configData)
                    PurpleSDK.setPurpleUserBaseUrl(configData.login + "/api/")
                    PurpleSDK.setUserMediaDataBaseUrl(configData.cloud)
                    PurpleSDK.setRecordingBaseUrl(configData.cloud_rec)
                    configLoaded = true
                    // If bindData already ran, the onboarding decision is skipped and the app
                    // continues directly; otherwise decideOnboardingOrContinue chooses.
                    if (readyToContinue) {
                        continueIntoApp()
                    } else {
                        decideOnboardingOrContinue()
                    }
                } else {
                    showConfigRetryDialog()
                }
            } catch (e: Exception) {
                // Exceptions thrown while applying the config are printed, and the same retry
                // dialog is shown so the splash does not stay on screen with no further step.
                e.printStackTrace()
                showConfigRetryDialog()
            }
        }

        // Null means no result and hides the loader with a toast; a PSError only shows a toast.
        // Any other value refreshes the connection and routes by the stream types that changed.
        loginViewModel2.dnsResult.observe(this) { dnsCode ->
            Logger2.d("LOGGIN", "dnsCodeData $dnsCode")
            if (dnsCode != null) {
                if (dnsCode is PSError) {
                    showTextToast(resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
                } else {
                    settings.refreshConnection()
                    val changedTypes = loginViewModel2.streamTypes
                    // Changed types on a non-M3U login go to the data fetch screen, with CATCHUP
                    // folded into LIVE and duplicates removed by the set: LIVE, CATCHUP, MOVIE
                    // becomes LIVE and MOVIE. No changes, or an M3U login, go straight to the
                    // dashboard.
                    if (changedTypes.isNotEmpty()
                        && settings.currentConnection().loginType != PSLoginType.M3U
                    ) {
                        val fetchDataModel = FetchDataModel()
                        fetchDataModel.isJumpToDashboard = true
                        fetchDataModel.fromMain = true
                        fetchDataModel.mediaTypes = (changedTypes.map {
                            if (it == PSStreamType.CATCHUP) PSStreamType.LIVE else it
                        }.toHashSet())
                        openFetchData(fetchDataModel, true)
                        finishApp()
                    } else {
                        openDashboard(true)
                        finishApp()
                    }
                }
            } else {
                hideLoader()
                showTextToast(resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT)
            }
        }

        // A PSCloudError deletes the locally stored user and opens login only from the delete
        // callback, so the login screen never sees the old user row. Success moves on to the
        // account activation check, answered by the isActivated observer.
        loginViewModel2.cloudLogin.observe(this) { authUserLogin ->
            Logger2.d(TAG, "authUserLoginData: $authUserLogin")
            if (authUserLogin != null) {
                if (authUserLogin is PSCloudError) {
                    hideLoader()
                    PurpleSDK.getDb().pUser().deletePUserTable { moveToLogin() }
                } else {
                    purpleLoginViewModel.checkPurpleUserAccountActivated()
                }
            } else {
                hideLoader()
                Toast.makeText(this, resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }

        // Every outcome ends in login(); the CustomException branch only adds a log line.
        loginViewModel2.activationCode.observe(this) { verifyResult ->
            Logger2.d(TAG, "verifyDeviceCode - $verifyResult")
            if (verifyResult is PSError) {
                hideLoader()
                Logger2.d(TAG, "it $verifyResult")
                if (verifyResult.t is CustomException) {
                    Logger2.d(TAG, "CustomException = ${verifyResult.t?.message}")
                    login()
                } else {
                    login()
                }
                // Runs after login() has returned; login's database work is asynchronous, and
                // clearing the code sends the next checkVersionUpdate down the non-code path.
                PrefsStore.put(PrefKeys.KEY_ACTIVATION_CODE, "")
            } else {
                login()
            }
        }

        // Whatever the mac-key login emits, success or failure, the flow goes on to login().
        loginViewModel.macKeyLogin.observe(this) {
            Logger2.d(TAG, "verifyMacCode: $it")
            login()
        }

        // An activated account continues to the device-code and version checks; otherwise the flow
        // hands off to switchLoginProfile(false).
        purpleLoginViewModel.isActivated.observe(this) { activated ->
            Logger2.d(TAG, "purpleUserAcActivated: $activated")
            if (activated) {
                checkVersionUpdate()
            } else {
                switchLoginProfile(false)
            }
        }

        // A null response is ignored. A PSCloudError shows its message when it has one and then
        // calls switchLoginProfile(false); any other response goes to the account activation
        // check.
        loginViewModel.verifyUserLogin.observe(this) { response ->
            if (response != null) {
                Logger2.d(TAG, "response:  $response")

                if (response is PSCloudError) {
                    response.errorMsg?.let {
                        showTextToast(it)
                    }
                    switchLoginProfile(false)
                } else {
                    purpleLoginViewModel.checkPurpleUserAccountActivated()
                }
            }
        }

        // A response of any other type, an empty list, or a list that filters down to nothing all
        // lead to continueApp.
        loginViewModel.loginUsers.observe(this) { response ->
            Logger2.d(TAG, "loginUsersViaDeviceKey: $response")
            if (response is GetLoginDeviceListResponse) {
                binding.splashLoader.visibility = View.GONE
                // Keeps entries that have a package name installed on this device, that is not the
                // fixed package name used below, and that carry a user. distinctBy then keeps the
                // first entry for each email, so two devices of the same account show once.
                val usersViaDeviceKeyList = response.data?.filter {
                    !it.package_name.isNullOrEmpty() &&
                            isAppInstalled(it.package_name.toString()) &&
                            it.package_name != "com.sprplxtwo.easyplayer.purple" &&
                            it.user != null
                }?.distinctBy { it.user?.email }

                if (!usersViaDeviceKeyList.isNullOrEmpty()) {
                    // Choosing an account cancels pending requests and starts a cloud login for
                    // that email with this device's MAC address; platform_id is "1" on TV devices
                    // and "2" otherwise. Dismissing the dialog continues without an account.
                    AllAccountDialog(this,
                        usersViaDeviceKeyList as ArrayList<LoginDeviceListData>, { loginDeviceData ->
                            cancelRequests()

                            val macKey = PurpleSDK.getMacAddress()
                            val request = UserLoginRequestModel(
                                email = loginDeviceData.user?.email ?: "",
                                device_key = macKey,
                                device_name = loginDeviceData.device_name,
                                platform_id = if (settings.isTvDevice()) {
                                    "1"
                                } else {
                                    "2"
                                },
                                package_name = "com.sprplxtwo.easyplayer.purple"
                            )
                            loginViewModel2.loginCloudUser(request)
                        }, {
                            continueApp()
                        }).showIfAllowed()
                } else {
                    continueApp()
                }
            } else {
                continueApp()
            }
        }
    }

    /**
     * Hides the loader before showing the dialog. Retry calls loadConfig directly, bypassing
     * fetchConfigAndProceed, because configFetchRequested stays true after the first request; the
     * new result reaches the config observer again.
     */
    private fun showConfigRetryDialog() {
        binding.splashLoader.visibility = View.GONE
        CommonDialog.Builder()
            .setTitle(resources.getString(R.string.error_title))
            .setMessage(resources.getString(R.string.config_load_failed))
            .setButton1(resources.getString(R.string.retry)) {
                binding.splashLoader.visibility = View.VISIBLE
                loginViewModel2.loadConfig()
            }
            .create(this)
    }

    /**
     * For request code 3 with a returned URI, the URI string is saved as the external storage
     * location; any other result is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger2.d(TAG, "onActivityResult: requestCode=$requestCode resultCode=$resultCode")
        if (requestCode == 3 && data != null) {
            data.data?.toString()?.let { dataString ->
                PrefsStore.put(PrefKeys.KEY_EXTERNAL_STORAGE_URL, dataString)
            }
        }
    }

    // ----------------------------
    // Config
    // ----------------------------
    fun fetchConfigAndProceed(delay: Long = 0) {
        // Idempotent: only the first call shows the loader and starts loadConfig. Its delay is not
        // applied to the fetch itself; it is stored in configDelay and used when onboarding is
        // opened.
        Logger2.d(TAG, "fetchConfigAndProceed: delay=$delay configFetchRequested=$configFetchRequested")
        if (configFetchRequested) return
        configFetchRequested = true
        configDelay = delay
        binding.splashLoader.visibility = View.VISIBLE
        loginViewModel2.loadConfig()
    }

    /**
     * Only acts before bindData has run and only once. Onboarding opens when no device type is
     * stored or the language has not been chosen; for example an empty device type opens
     * onboarding whatever the language flag says. Otherwise the app continues.
     */
    fun decideOnboardingOrContinue() {
        Logger2.d(TAG, "decideOnboardingOrContinue: readyToContinue=$readyToContinue splashDecisionMade=$splashDecisionMade")
        if (!readyToContinue && !splashDecisionMade) {
            splashDecisionMade = true
            if (PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE).isEmpty()
                || !PrefsStore.getBoolean(PrefKeys.KEY_USER_SELECT_DEFAULT_LANGUAGE)
            ) {
                Logger2.d(TAG, "decideOnboardingOrContinue: -> openOnBoardingScreen")
                openOnBoardingScreen(configDelay)
                return
            }
            Logger2.d(TAG, "decideOnboardingOrContinue: -> continueIntoApp")
            continueIntoApp()
        }
    }

    /**
     * The video is hidden before super.onResume on every return after a pause. The flow restarts
     * through bindData only after a pause, when nothing is in progress and the privacy link was
     * never opened; the first resume after onCreate does nothing because isPaused is still false.
     */
    override fun onResume() {
        Logger2.d(TAG, "onResume: isPause=$isPaused isProgress=$isProgress isPrivacyPolicyClick=$privacyPolicyClicked")
        if (isPaused) binding.videoView.visibility = View.GONE
        super.onResume()
        if (isPaused && !isProgress && !privacyPolicyClicked) bindData()
    }

    /**
     * isProgress is set first so any further resume cannot re-enter. If the config is already
     * loaded the app continues now; otherwise fetchConfigAndProceed is called, and if a fetch was
     * already requested that call returns at once and the config observer continues through the
     * readyToContinue branch.
     */
    private fun bindData() {
        Logger2.d(TAG, "bindData: called")
        isProgress = true
        val connection = PurpleSDK.getConnection()
        if (connection != null) {
            // The SDK's current connection, when there is one, replaces the one in settings before
            // refreshSettings reads it.
            settings.setConnection(connection)
        }
        settings.refreshSettings()
        if (PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE).isNotEmpty()) {
            skipStep()
        }
        readyToContinue = true
        if (configLoaded) {
            continueIntoApp()
            return
        }
        fetchConfigAndProceed()
    }

    override fun onPause() {
        super.onPause()
        Logger2.d(TAG, "onPause: called")
        isPaused = true
    }

    override fun onDestroy() {
        Logger2.d(TAG, "onDestroy: called")
        // Drops any pending onboarding launch so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Three paths in priority order: a stored activation code is checked with the server;
     * otherwise a set device-activated flag triggers the mac-key login; otherwise login() runs
     * directly.
     */
    private fun checkVersionUpdate() {
        Logger2.d(TAG, "checkVersionUpdate: called")

        val activateCode = PrefsStore.getString(PrefKeys.KEY_ACTIVATION_CODE, "")
        Logger2.d(TAG, "activateCode - ${if (activateCode.isEmpty()) "empty" else "present"}")
        if (activateCode != "") {
            Logger2.d(TAG, "checkVersionUpdate: checkDeviceCode called, mac=${PurpleSDK.getMacAddress()}")
            // Both SDK callbacks switch to the main thread with runOnUiThread before touching
            // settings, views or view models.
            PurpleSDK.checkDeviceCode(activateCode, PurpleSDK.getMacAddress())
                .onResponse { response ->
                    Logger2.d(TAG, "checkVersionUpdate: checkDeviceCode onResponse=$response")
                    runOnUiThread { onCheckUserCodeResult(response, activateCode) }
                }
                .onError { error ->
                    Logger2.d(TAG, "checkVersionUpdate: checkDeviceCode onError=$error")
                    runOnUiThread {
                        // On a request error the stored connection for this code is deleted and
                        // the code cleared, and login() runs only after the delete completes.
                        PurpleSDK.getDb().connection().deleteConnectionViaDeviceCode(activateCode) {
                            PrefsStore.put(PrefKeys.KEY_ACTIVATION_CODE, "")
                            login()
                        }
                    }
                }.execute()
            return
        }
        if (PrefsStore.getBoolean(PrefKeys.KEY_DEVICE_ACTIVATED, false)) {
            Logger2.d(TAG, "checkVersionUpdate - verifyMacKeyCode - 1234")
            // Passes a fixed code, the app name and a caller label; whatever macKeyLogin emits
            // leads to login().
            loginViewModel.loginWithMacKey(
                "1234",
                resources.getString(R.string.app_name),
                "Splash checkVersionUpdate"
            )
            return
        }
        Logger2.d(TAG, "checkVersionUpdate - login")
        login()
    }

    /**
     * Outcome table for an associated-code response: status not 0 activates the device; status 0
     * with is_fresh_device 1 activates as well; status 0 with any other is_fresh_device deletes
     * the connection and logs in again. activateDevice reads the code from preferences again
     * rather than using the parameter.
     */
    private fun onCheckUserCodeResult(response: Any?, activateCode: String) {
        if (response is CheckUserCodeAssociated) {
            Logger2.d(TAG, "CheckUserCodeAssociated")
            if (response.status != 0) {
                loginViewModel2.activateDevice(
                    PrefsStore.getString(PrefKeys.KEY_ACTIVATION_CODE),
                    resources.getString(R.string.app_name)
                )
                return
            }
            if (response.is_fresh_device != 1) {
                PurpleSDK.getDb().connection().deleteConnectionViaDeviceCode(activateCode) {
                    PrefsStore.put(PrefKeys.KEY_ACTIVATION_CODE, "")
                    login()
                }
                return
            }
            loginViewModel2.activateDevice(
                PrefsStore.getString(PrefKeys.KEY_ACTIVATION_CODE),
                resources.getString(R.string.app_name)
            )
            return
        }
        // An error response and any unexpected response type are handled the same way: the stored
        // connection for the code is deleted, the code cleared, then login().
        if (response is CheckUserCodeAssociatedError) {
            Logger2.d(TAG, "CheckUserCodeAssociatedError")
            PurpleSDK.getDb().connection().deleteConnectionViaDeviceCode(activateCode) {
                PrefsStore.put(PrefKeys.KEY_ACTIVATION_CODE, "")
                login()
            }
            return
        }
        PurpleSDK.getDb().connection().deleteConnectionViaDeviceCode(activateCode) {
            PrefsStore.put(PrefKeys.KEY_ACTIVATION_CODE, "")
            login()
        }
    }

    /**
     * Sets settings' layout and then runs the callback. When the given config forbids theme
     * selection, the config's default layout is used, or L1 when it is blank. When it allows it,
     * the user's saved layout is used, and the callback runs only if settings.currentConfig() also
     * allows theme selection.
     */
    fun themeSelection(configModel: ConfigModel, a_able: () -> Unit) {
        Logger2.d(TAG, "themeSelection: isThemeSelectionAllow=${AppConfig.isThemeSelectionAllow(configModel)}")
        if (!AppConfig.isThemeSelectionAllow(configModel)) {
            settings.setSelectedLayout(if (configModel.theme_default_layout.isBlankOrNull()) "L1" else configModel.theme_default_layout)
            // Anything other than L1, L2, L4 or an empty string is replaced by L1, so a config
            // value of L3 ends as L1.
            if (settings.selectedLayout() != "L1" && settings.selectedLayout() != "L2" && settings.selectedLayout() != "L4" && settings.selectedLayout() != "") settings.setSelectedLayout(
                "L1"
            )
            a_able.invoke()
        } else {
            if (AppConfig.isThemeSelectionAllow(settings.currentConfig())) {
                val selectedLayout =
                    PrefsStore.getString(PrefKeys.KEY_USER_SELECTED_LAYOUT, "")
                settings.setSelectedLayout(selectedLayout)

                // On TV builds with the premium check enabled and premium inactive, any saved
                // layout other than L1 is forced to L1 before the allow-list check.
                if (AppConfig.isPremiumCheckEnabled() && AppConfig.isTvBuild() && settings.isPremiumInactive()) {
                    if (settings.selectedLayout() != "L1") {
                        Logger2.d(TAG, "themeSelection: premium not active, forcing layout to L1")
                        settings.setSelectedLayout("L1")
                    }
                }

                // An empty saved layout is kept as it is; startApp and login treat an empty saved
                // layout as a theme selection still pending.
                if (settings.selectedLayout() != "L1" && settings.selectedLayout() != "L2" && settings.selectedLayout() != "L4" && settings.selectedLayout() != "") {
                    settings.setSelectedLayout("L1")
                }
                a_able.invoke()
            }
        }
    }

    /**
     * Does nothing once the user has chosen a language. Otherwise it stores the config's default
     * language, or "en" when that is blank, lower-cased with Locale.ROOT, so "EN" becomes "en".
     */
    fun resolveInitialLanguage(config: ConfigModel) {
        Logger2.d(TAG, "resolveInitialLanguage: defult_language=${config.defult_language} firstime_select_language=${config.firstime_select_language}")
        if (PrefsStore.getBoolean(PrefKeys.KEY_USER_SELECT_DEFAULT_LANGUAGE)) {
            return
        }

        val requestedLanguage =
            config.defult_language.takeUnless { it.isBlank() } ?: "en"
        val finalLanguage = requestedLanguage.lowercase(Locale.ROOT)
        val shouldAskLanguageDuringIntro =
            config.firstime_select_language || AppConfig.isTvBuild()

        // Both branches store the code, but only the non-asking branch marks the language as
        // chosen. When the config asks for first-time selection, or on TV builds, the flag stays
        // false and decideOnboardingOrContinue, which runs right after, opens onboarding.
        if (shouldAskLanguageDuringIntro) {
            PrefsStore.put(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, finalLanguage)
        } else {
            PrefsStore.put(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, finalLanguage)
            PrefsStore.put(PrefKeys.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
        }
    }

    /**
     * Shows the consent screen on TV builds at first launch, or through continueApp on first use
     * on TV. On TV devices the logo, bottom bar and privacy text are re-laid out with the scale
     * helpers before the group is shown.
     */
    fun getUserConsent() {
        Logger2.d(TAG, "getUserConsent: called")

        val isTv = settings.isTvDevice()

        if (isTv) {
            binding.logoLayout.layoutParams =
                (binding.logoLayout.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    height = scaleHeight(140)
                    marginStart = scaleWidth(30)
                    topMargin = 0
                }

            binding.bottomBar.layoutParams =
                (binding.bottomBar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    bottomMargin = scaleHeight(90)
                }
            binding.txtPrivacy.layoutParams =
                (binding.txtPrivacy.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginStart = 0
                }

            binding.txtHeaderLayoutTitle.setTextSize(15)

        }

        binding.splashLoader.visibility = View.GONE
        binding.grpIAgree.visibility = View.VISIBLE

        // Both links point to the same web_privacy_policy URL from the current config;
        // FROM_HTML_MODE_LEGACY parses the anchors and bold tags into spans.
        val legalText = HtmlCompat.fromHtml(
            "I agree to the <a href=${settings.currentConfig().web_privacy_policy}><b>Terms of Service</b></a> " +
                    "and <a href=${settings.currentConfig().web_privacy_policy}><b>Privacy Policy</b></a>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.txtPrivacy.text = legalText
        binding.txtPrivacy.linksClickable = true
        // The checkbox starts checked, so the button starts enabled and focused; unchecking
        // disables it through the listener below.
        binding.chkIAgree.isChecked = true

        binding.btnIAgree.isEnabled = true
        binding.btnIAgree.isFocusable = true
        binding.btnIAgree.requestFocus()

        // The flag is set before the browser opens so the resume on return does not restart the
        // flow through bindData. A failure to start the view intent, for example when no app
        // handles the URL, is caught and shown as a toast.
        binding.txtPrivacy.setOnClickListener { v ->

            privacyPolicyClicked = true
            try {
                val firstIntent = Intent(Intent.ACTION_VIEW)
                firstIntent.data = Uri.parse(settings.currentConfig().web_privacy_policy)
                startActivity(firstIntent)
            } catch (ex: Exception) {
                ex.printStackTrace()
                showResourceToast(R.string.unable_to_open_link)
            }

        }
        setLegalText(binding.txtLegalMsg)

        // CheckBox state change
        binding.chkIAgree.setOnCheckedChangeListener { _, isChecked ->
            binding.btnIAgree.isEnabled = isChecked
            binding.btnIAgree.isFocusable = isChecked
        }

        // Agreeing records the consent event, clears the first-time flag so consent is not shown
        // again, shows the loader and marks the flow in progress before startAuthFlow.
        binding.btnIAgree.setOnClickListener {
            Logger2.d(TAG, "getUserConsent: btnIAgree clicked")
            PurpleSDK.getCountly().recordEvent("User", "Consent")
            PrefsStore.put(PrefKeys.KEY_USER_FIRST_TIME, false)

            binding.splashLoader.visibility = View.VISIBLE
            binding.grpIAgree.visibility = View.GONE
            isProgress = true
            startAuthFlow()
        }

        // clicking whole container toggles checkbox
        binding.agreeContainer.setOnClickListener {
            binding.chkIAgree.performClick()
        }

        // Tapping the bottom bar closes the app instead of consenting.
        binding.bottomBar.setOnClickListener { finishApp() }

    }

    /**
     * Every route that leaves the splash goes through here; finishAffinity finishes this activity
     * and the activities below it in the task that share its affinity, so back does not return to
     * the splash.
     */
    fun finishApp() {
        Logger2.d(TAG, "finishApp: called")
        finishAffinity()
    }

    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which becomes false; on
     * Android 11 and later, packages hidden by package-visibility rules are reported the same way.
     */
    fun isAppInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Logger2.d(TAG, "isAppInstalled: $packageName not found - ${e.localizedMessage}")
            false
        }
    }

    /**
     * Returns silently, with the loader still showing, when the SDK has no connection. M3U logins
     * go to live channels, an allowed theme with no saved layout goes to theme selection, and
     * everything else goes to the dashboard; any exception is only printed.
     */
    fun startApp() {
        Logger2.d(TAG, "startApp: called")
        try {
            val connection = PurpleSDK.getConnection() ?: return
            settings.setConnection(connection)
            binding.splashLoader.visibility = View.GONE
            if (settings.isM3uLogin()) {
                openShowChannelDetail(PSStreamType.LIVE)
            } else if (AppConfig.isThemeSelectionAllow(settings.currentConfig())
                && PrefsStore.getString(PrefKeys.KEY_USER_SELECTED_LAYOUT, "") == ""
            ) {
                openThemeSelection()
            } else {
                openDashboard(true)
            }
            finishApp()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On non-TV builds, for each content type (live TV, movies, series, catch-up) the config's
     * player name is copied into the player preference unless the user picked a player for that
     * type. A name that matches none of the three PlayerTypes names leaves the preference
     * unchanged. The flow then continues to checkVersionUpdate.
     */
    fun continueApp() {
        Logger2.d(TAG, "continueApp: called")
        binding.txtVpnConnectMsg.visibility = View.GONE
        if (!AppConfig.isTvBuild()) {
            updateBgForFlavor()
            if (!PrefsStore.getBoolean(PrefKeys.KEY_USER_SELECTED_PLAYER_LIVETV, false)) {
                val playerLiveTv = settings.currentConfig().player_live_tv
                if (playerLiveTv == PlayerTypes.primaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, PlayerTypes.primaryPrefValue())
                } else if (playerLiveTv == PlayerTypes.secondaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, PlayerTypes.secondaryPrefValue())
                } else if (playerLiveTv == PlayerTypes.tertiaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, PlayerTypes.tertiaryPrefValue())
                }
            }

            if (!PrefsStore.getBoolean(PrefKeys.KEY_USER_SELECTED_PLAYER_MOVIES, false)) {
                val playerVod = settings.currentConfig().player_vod
                if (playerVod == PlayerTypes.primaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, PlayerTypes.primaryPrefValue())
                } else if (playerVod == PlayerTypes.secondaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, PlayerTypes.secondaryPrefValue())
                } else if (playerVod == PlayerTypes.tertiaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, PlayerTypes.tertiaryPrefValue())
                }
            }

            if (!PrefsStore.getBoolean(PrefKeys.KEY_USER_SELECTED_PLAYER_SERIES, false)) {
                val playerSeries = settings.currentConfig().player_series
                if (playerSeries == PlayerTypes.primaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, PlayerTypes.primaryPrefValue())
                } else if (playerSeries == PlayerTypes.secondaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, PlayerTypes.secondaryPrefValue())
                } else if (playerSeries == PlayerTypes.tertiaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, PlayerTypes.tertiaryPrefValue())
                }
            }

            if (!PrefsStore.getBoolean(PrefKeys.KEY_USER_SELECTED_PLAYER_CATCHUP, false)) {
                val playerCatchUp = settings.currentConfig().player_catch_up
                if (playerCatchUp == PlayerTypes.primaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, PlayerTypes.primaryPrefValue())
                } else if (playerCatchUp == PlayerTypes.secondaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, PlayerTypes.secondaryPrefValue())
                } else if (playerCatchUp == PlayerTypes.tertiaryConfigName()) {
                    PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, PlayerTypes.tertiaryPrefValue())
                }
            }

            checkVersionUpdate()
        } else {
            // On TV builds the first launch shows consent, whose button calls startAuthFlow; later
            // launches go to checkVersionUpdate.
            if (PrefsStore.getBoolean(PrefKeys.KEY_USER_FIRST_TIME, true)) {
                getUserConsent()
            } else {
                checkVersionUpdate()
            }
        }
    }

    /**
     * Layout resolution always runs first; startAuthFlow or consent runs only from
     * themeSelection's callback.
     */
    fun continueIntoApp() {
        Logger2.d(TAG, "continueIntoApp: called")
        themeSelection(settings.currentConfig()) {
            if (AppConfig.isTvBuild() && PrefsStore.getBoolean(PrefKeys.KEY_USER_FIRST_TIME, true)) {
                Logger2.d(TAG, "continueIntoApp: first time user -> getUserConsent")
                getUserConsent()
            } else {
                Logger2.d(TAG, "continueIntoApp: -> startAuthFlow")
                startAuthFlow()
            }
        }
    }

    /**
     * Chooses between a server check of the saved account and local routing. A stored email, or on
     * TV builds a stored password alone, verifies the login for this device's MAC address. For
     * example, on a non-TV build with only a password stored the flow goes to continueApp.
     */
    fun startAuthFlow() {
        Logger2.d(TAG, "startAuthFlow: called")

        val email = PrefsStore.getString(PrefKeys.LoginUserEmail)
        val password = PrefsStore.getString(PrefKeys.LoginUserPassword)

        Logger2.d(TAG, "startAuthFlow: email=$email password.isEmpty=${password.isEmpty()}")

        if (email.isNotEmpty() || (password.isNotEmpty() && AppConfig.isTvBuild())) {

            val deviceKey = PurpleSDK.getMacAddress()
            Logger2.d(TAG, "startAuthFlow: verifyLoggedInDevice called, deviceKey=$deviceKey")
            loginViewModel.verifyUserLogin(deviceKey, email, "com.sprplxtwo.easyplayer.purple")
        } else {
            // On TV builds with no stored connections, accounts linked to this device key are
            // loaded and answered by the loginUsers observer; otherwise the flow continues in
            // continueApp.
            if (AppConfig.isTvBuild()) {
                PurpleSDK.getDb().connection().getAllConnections {
                    Logger2.d(TAG, "startAuthFlow: getAllConnections size=${it?.size}")
                    if (it.isNullOrEmpty()) {
                        val deviceKey = PurpleSDK.getMacAddress()
                        Logger2.d(TAG, "startAuthFlow: getUserLoginViaDeviceKey called, deviceKey=$deviceKey")
                        loginViewModel.loadLoginUsers(deviceKey, null)
                    }
                    else {
                        continueApp()
                    }
                }
            }
            else {
                continueApp()
            }

        }
    }

    /**
     * Final routing step. The playlist-at-launch preference overrides everything else. Otherwise
     * the flow branches on whether a local user row exists: with one, the local and cloud
     * playlists decide; without one, the stored connections decide.
     */
    fun login() {
        Logger2.d(TAG, "login: called")

        if (PrefsStore.getBoolean(PrefKeys.KEY_IS_LAUNCH_PLAYLIST, false)) {
            openPlaylist(false)
            finishApp()
            return
        }
        // Read once before the database callbacks and captured by them, so the later branches use
        // this snapshot rather than a fresh lookup.
        val connection = PurpleSDK.getConnection()
        Logger2.d(TAG, "login: connection=$connection")

        var loginUser: Any? = null
        PurpleSDK.getDb().pUser().getAllPUser { pUsers ->
            Logger2.d(TAG, "login: getAllPUser result size=${pUsers?.size}")
            if (!pUsers.isNullOrEmpty()) {
                loginUser = pUsers.firstOrNull()

                Logger2.d(TAG, "login: loginUser=$loginUser")

                if (loginUser == null) {
                    binding.splashLoader.visibility = View.GONE
                    moveToLogin()
                } else {
                    // An empty playlist list opens the new login option screen; a failed request
                    // opens login.
                    PurpleSDK.getAllLocalAndCloudPlayList().onSuccessResponse { _, response ->
                        Logger2.d(TAG, "login: getAllLocalAndCloudPlayList response=$response")
                        if (response is List<*>) {
                            val localCloudPlaylist = response.filterIsInstance<ConnectionInfoModel>()

                            if (localCloudPlaylist.isEmpty()) {
                                openNewTvLoginOption(true)
                                finishApp()
                            } else if (connection?.playlistId == null && connection?.userId == null) {
                                PurpleSDK.getDb().xstreamUserInfo().getXstreamUserInfo { xstreamUserInfo ->
                                    Logger2.d(TAG, "login: getXstreamUserInfo(B) result=$xstreamUserInfo")
                                    if (xstreamUserInfo != null) {
                                        // A missing connectionId falls back to id 0L for the
                                        // lookup.
                                        PurpleSDK.getDb().connection().getConnectionById(xstreamUserInfo.connectionId ?: 0L) { connectionInfo ->
                                            Logger2.d(TAG, "login: getConnectionById(B) result=$connectionInfo")
                                            if (connectionInfo != null && connectionInfo.loginType == PSLoginType.LOGIN_WITH_CODE) {
                                                settings.setConnection(connectionInfo)
                                                Logger2.d("REBRAND", "Login Flow 1 ${Gson().toJson(connectionInfo)}")
                                                // The login code falls back to the reseller code,
                                                // then to an empty string.
                                                loginViewModel2.loginWithCode(connectionInfo.loginCode ?: connectionInfo.resellerCode ?: "")
                                            } else {
                                                if (settings.currentConnection().loginType ==
                                                    PSLoginType.M3U
                                                ) {
                                                    openShowChannelDetail(PSStreamType.LIVE)
                                                    finishAffinity()
                                                } else {
                                                    openPlaylist(false)
                                                    finishApp()
                                                }
                                            }
                                        }
                                    } else {
                                        if (localCloudPlaylist.isEmpty()) {
                                            loginUser = null
                                            binding.splashLoader.visibility = View.GONE
                                            moveToLogin()
                                        } else {
                                            if (settings.currentConnection().loginType ==
                                                PSLoginType.M3U
                                            ) {
                                                openShowChannelDetail(PSStreamType.LIVE)
                                                finishAffinity()
                                            } else {
                                                openPlaylist(false)
                                                finishApp()
                                            }
                                        }
                                    }
                                }
                            } else if (connection != null) {
                                val userProfile = PurpleSDK.getActivateProfile()
                                Logger2.d(TAG, "login: userProfile=$userProfile")

                                // With an active profile the SDK is given its id and pin before
                                // routing; without one the flow routes directly to live channels
                                // for M3U or to the playlist screen otherwise.
                                if (userProfile != null) {
                                    PurpleSDK.accessProfileMMUser().setRequiredParams(
                                        userProfile.profileId,
                                        userProfile.pin
                                    )
                                        .onSuccessResponse { _, _ ->
                                            Logger2.d(TAG, "login: accessProfileMMUser success")

                                            // Code and DNS logins re-run the code flow with this
                                            // connection set in settings; other login types go to
                                            // live channels for M3U, or to theme selection or the
                                            // dashboard.
                                            if (connection.loginType != PSLoginType.LOGIN_WITH_CODE && connection.loginType != PSLoginType.DNS_LOGIN) {
                                                if (settings.currentConnection().loginType ==
                                                    PSLoginType.M3U
                                                ) {
                                                    openShowChannelDetail(PSStreamType.LIVE)
                                                    finishAffinity()
                                                } else {
                                                    if (AppConfig.isThemeSelectionAllow(settings.currentConfig())
                                                        && PrefsStore.getString(PrefKeys.KEY_USER_SELECTED_LAYOUT, "") == ""
                                                    ) {
                                                        openThemeSelection()
                                                    } else {
                                                        openDashboard(true)
                                                    }
                                                    finishApp()
                                                }
                                            } else {
                                                settings.setConnection(connection)
                                                loginWithCodeFlow(connection.loginCode ?: connection.resellerCode ?: "")
                                            }

                                        }
                                        .onErrorResponse { errorResponse ->
                                            Logger2.d(TAG, "login: accessProfileMMUser onErrorResponse=$errorResponse")
                                            // A failed profile access is not retried; the flow
                                            // routes by login type to live channels or the
                                            // playlist screen.
                                            if (settings.currentConnection().loginType ==
                                                PSLoginType.M3U
                                            ) {
                                                openShowChannelDetail(PSStreamType.LIVE)
                                                finishAffinity()
                                            } else {
                                                openPlaylist(false)
                                                finishApp()
                                            }
                                        }.execute()
                                } else {
                                    if (settings.currentConnection().loginType ==
                                        PSLoginType.M3U
                                    ) {
                                        openShowChannelDetail(PSStreamType.LIVE)
                                        finishAffinity()
                                    } else {
                                        openPlaylist(false)
                                        finishApp()
                                    }
                                }
                            } else {
                                if (settings.currentConnection().loginType == PSLoginType.M3U) {
                                    openShowChannelDetail(PSStreamType.LIVE)
                                    finishAffinity()
                                } else {
                                    openPlaylist(false)
                                    finishApp()
                                }
                            }
                        }
                    }.onErrorResponse {
                        Logger2.d(TAG, "login: getAllLocalAndCloudPlayList error=$it")
                        moveToLogin()
                    }.execute()
                }
            } else {
                // No local user: with no stored connections the flow goes to login; otherwise the
                // stored user info picks the connection as in the branch above.
                PurpleSDK.getDb().connection().getAllConnections { connections ->
                    Logger2.d(TAG, "login: getAllConnections size=${connections?.size}")
                    if (!connections.isNullOrEmpty()) {
                        PurpleSDK.getDb().xstreamUserInfo().getXstreamUserInfo { xstreamUserInfo ->
                            Logger2.d(TAG, "login: getXstreamUserInfo(A) result=$xstreamUserInfo")
                            if (xstreamUserInfo != null) {
                                PurpleSDK.getDb().connection().getConnectionById(xstreamUserInfo.connectionId ?: 0L) { connectionInfo ->
                                    Logger2.d(TAG, "connectionInfoModel - $connectionInfo")
                                    if (connectionInfo == null) {
                                        // A user info entry whose connection can no longer be
                                        // found goes to the playlist screen.
                                        openPlaylist(false)
                                        finishApp()
                                    } else if (connectionInfo.loginType == PSLoginType.LOGIN_WITH_CODE) {
                                        settings.setConnection(connectionInfo)
                                        Logger2.d("REBRAND", "Login Flow 2 ${Gson().toJson(connectionInfo)}")
                                        loginViewModel2.loginWithCode(connectionInfo.loginCode ?: connectionInfo.resellerCode ?: "")
                                    } else {
                                        if (settings.currentConnection().loginType ==
                                            PSLoginType.M3U
                                        ) {
                                            openShowChannelDetail(PSStreamType.LIVE)
                                            finishAffinity()
                                        } else {
                                            if (AppConfig.isThemeSelectionAllow(settings.currentConfig())
                                                && PrefsStore.getString(PrefKeys.KEY_USER_SELECTED_LAYOUT, "") == ""
                                            ) {
                                                openThemeSelection()
                                            } else {
                                                openDashboard(true)
                                            }
                                            finishApp()
                                        }
                                    }
                                }
                            } else {
                                if (connections.isEmpty()) {
                                    binding.splashLoader.visibility = View.GONE
                                    moveToLogin()
                                }
                                else {
                                    if (settings.currentConnection().loginType ==
                                        PSLoginType.M3U
                                    ) {
                                        openShowChannelDetail(PSStreamType.LIVE)
                                        finishAffinity()
                                    } else {
                                        openPlaylist(false)
                                        finishApp()
                                    }
                                }
                            }
                        }
                    } else {
                        loginUser = null
                        binding.splashLoader.visibility = View.GONE
                        moveToLogin()
                    }

                }
            }
        }
    }

    /**
     * TV builds always open the purple login with screen id 6. Other builds pick the first enabled
     * code mode in the order universal, mac key, activate device, login code, so when both mac key
     * and login code are enabled the mac key screen wins; with none enabled, screen id 3 is used.
     */
    fun moveToLogin()
    {
        Logger2.d(TAG, "moveToLogin: called")

        if (AppConfig.isTvBuild()) {
            openPurpleLogin(true, 6)
            finishApp()
            return
        }

        val cm = PurpleSDK.getCodeModeConfigurations()
        Logger2.d(TAG, "moveToLogin: codeModeConfigurations=$cm")
        when {
            cm.universal -> {
                openNewTvLoginOption(true)
            }

            cm.macKey -> {
                openLoginScreen(5)
            }

            cm.activateDevice -> {
                openLoginScreen(8)
            }

            cm.loginCode -> {
                openLoginScreen(9)
            }

            else -> {
                openLoginScreen(3)
            }
        }
        finishApp()
    }

    /**
     * The DNS fields of the cached connection are only logged. The code login then runs directly
     * through the SDK, and on success the DNS sync reports which stream types changed; routing
     * then matches the dnsResult observer. An error goes to the playlist screen.
     */
    private fun loginWithCodeFlow(loginCode2: String) {

        PurpleSDK.getConnection()?.let {
            val live = it.liveDns
            val epg = it.epgDns
            val movie = it.movieDns
            val series = it.seriesDns
            val catchup = it.catchupDns
            val m247 = it.sportGuideDns
            val domain = it.domainUrl
            Logger2.d("VERIFY", "Current Connection")
            Logger2.d("VERIFY", "domain=$domain")
            Logger2.d("VERIFY", "live=$live")
            Logger2.d("VERIFY", "epg=$epg")
            Logger2.d("VERIFY", "movie=$movie")
            Logger2.d("VERIFY", "series=$series")
            Logger2.d("VERIFY", "catchup=$catchup")
            Logger2.d("VERIFY", "247=$m247")

        }
        Logger2.d(TAG, "login: loginWithCode called, loginCode.isEmpty=${loginCode2.isEmpty()}")
        PurpleSDK.loginWithCode(loginCode2)
            .onResponse {
                Logger2.d(TAG, "login: loginWithCode onResponse=$it")
                PurpleSDK.syncConnectionModuleDns { changedTypes ->
                    Logger2.d(TAG, "login: syncConnectionModuleDns changedTypes=$changedTypes")
                    // The connection is refreshed and, when the SDK returns one, set again before
                    // the routing reads its login type, so the check uses the synced connection.
                    settings.refreshConnection()
                    val updated = PurpleSDK.getConnection()
                    if (updated != null) settings.setConnection(updated)

                    if (changedTypes.isNotEmpty()
                        && settings.currentConnection().loginType != PSLoginType.M3U
                    ) {
                        val fetchDataModel = FetchDataModel()
                        fetchDataModel.isJumpToDashboard = true
                        fetchDataModel.fromMain = true
                        fetchDataModel.mediaTypes = (changedTypes.map {
                            if (it == PSStreamType.CATCHUP) PSStreamType.LIVE else it
                        }.toHashSet())
                        openFetchData(fetchDataModel, true)
                        finishApp()
                    } else {
                        openDashboard(true)
                        finishApp()
                    }
                }
            }
            .onError {
                Logger2.d(TAG, "login: loginWithCode onError=$it")
                openPlaylist(false)
                finishApp()
            }.execute()
    }

    override fun finish() {
        super.finish()
    }

    /**
     * The screen id is passed through unchanged to openLogin with "splash" as the source label,
     * and the splash is then closed.
     */
    private fun openLoginScreen(screenId: Int) {
        Logger2.d(TAG, "openLoginScreen: loginType=$screenId")
        openLogin(false, false, screenId, "splash")
        finishApp()
    }

    /**
     * Updates background image and logos based on the app flavor.
     */
    fun updateBgForFlavor() {
        Logger2.d(TAG, "updateBgForFlavor: called")
        // Only non-TV builds whose config enables app_img load remote images, and each image loads
        // only when its URL is non-empty. DiskCacheStrategy.ALL keeps both the source and the
        // transformed image on disk, and the cross-fade lasts 500 ms.
        if (!AppConfig.isTvBuild() && settings.currentConfig().app_img) {
            if (!settings.currentConfig().app_logo.isNullOrEmptyText()) {
                Glide.with(this)
                    .load(settings.currentConfig().app_logo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.appLogo)
            }
            if (!settings.currentConfig().splash_image.isNullOrEmptyText()) {
                Glide.with(this)
                    .load(settings.currentConfig().splash_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transition(DrawableTransitionOptions.withCrossFade(500))
                    .into(binding.splashImage)
            }

            // The background image is only preloaded into Glide's cache without a target view, so
            // a later screen can show it without a network wait.
            if (!settings.currentConfig().back_image.isNullOrEmptyText()) {
                Glide.with(this)
                    .load(settings.currentConfig().back_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .preload()
            }
        }
    }

    /**
     * Called after a successful onboarding result and from bindData when a device type is stored;
     * its body is empty, so neither call changes any state.
     */
    fun skipStep() {}
}

/*
 * Runs the settings screen, which is driven by the D-pad: a grid of setting options built by
 * buildOptionList, and a content area where handleSettingSelected hides every page through
 * showOnlyLayout and then shows and wires up the page for the chosen option type. Most choices are
 * written straight to PrefsStore. Account, device, logout and VPN list results come back as
 * LiveData from three Koin view models, and observeViewModels routes them to the companion
 * handlers, which take the activity as a parameter. The VPN path runs from fetchVpnList through
 * showVpnList and the server popup to startVpn, which asks for VPN permission if needed, downloads
 * the config text into fetchedText and then runs VpnConfigFileCheck. The OpenVPNService is bound
 * in onResume and unbound in onPause, and the status receiver is registered in onCreate and
 * unregistered in onDestroy. Changes that need the rest of the app to reload set hasPendingReload,
 * and finish() then emits on settings.reloadSubject().
 */
package com.alletec.player.activities

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.Fragment
import adapters.DeviceListAdapter
import adapters.LanguageSubtitleAdapter
import adapters.SettingAdapter
import app.dashboard.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.fragments.ParentalControlCategoryFragment
import com.alletec.player.fragments.ParentalControlChangePasswordFragment
import com.alletec.player.fragments.ParentalControlPasswordFragment
import com.alletec.player.fragments.ParentalControlSelectOptionFragment
import com.alletec.player.fragments.ParentalControlSetPasswordFragment
import com.alletec.player.fragments.ThemeSelectionFragment
import com.alletec.player.models.OptionListModel
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.AppSettings
import app.databinding2.MainScreenBinding
import de.blinkt.openvpn.core.OpenVPNService
import app.navigation.openNewTvLoginOption
import app.navigation.openUserPlaylist
import app.navigation.scaleHeight
import app.navigation.scaleWidth
import app.navigation.setEndMargin
import app.navigation.setScaledHeight
import app.navigation.setSquareSize
import app.navigation.setTextSize
import app.navigation.showTextToast
import app.core.PrefKeys
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.PrefsStore
import app.core.MassiveManager
import app.vpn.VpnStarter
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceData
import com.alletec.player.fragments.ChangePurplePasswordFragment
import app.viewmodels.SettingsViewModel
import app.dialogs.CallbackDialog
import app.dialogs.PasswordDialog
import app.config.DecoderType
import app.navigation.openPurpleLogin
import com.dorvobex.purplesdk.sdkcallbacks.SettingsCallback
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.core.Logger2
import app.viewmodels.LoginViewModel
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.alletec.player.fragments.SettingSpeedTestFragment
import app.navigation.TimeFormatKt.formatDate
import app.navigation.openThemeSelection
import app.navigation.orNotAvailable
import app.core.UtilMethods
import android.os.Handler
import android.os.Looper
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import app.dialogs.CommonDialog
import app.navigation.isNullOrEmptyText
import app.navigation.resetApp
import java.util.TimeZone
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.journeyapps.barcodescanner.ScanIntentResult
import android.app.Activity
import com.google.gson.Gson
import com.alletec.player.fragments.GeneralSettingAutoUpdateFragment
import com.alletec.player.fragments.GeneralSettingCatchUpSettingFragment
import com.alletec.player.fragments.GeneralSettingEPGSettingFragment
import com.alletec.player.fragments.GeneralSettingOtherSettingFragment
import com.alletec.player.fragments.GeneralSettingPlaybackSettingFragment
import com.alletec.player.models.LanguageItem
import com.alletec.player.models.LanguageModel
import app.core.LocaleManager
import app.dialogs.InputDialog
import app.config.SettingsHelper
import app.navigation.LogLevel
import app.navigation.loadImageWithPlaceholder
import app.navigation.DebugLogsExtKt.logDebug
import app.navigation.openChooseProfile
import app.navigation.setDebouncedClickListener
import app.viewmodels.CloudAccountViewModel
import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.LanguageAdapter
import adapters.VpnAdapter
import kotlinx.coroutines.Job
import app.navigation.openSplash
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.example.purpleiptv.R2
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import app.navigation.openFetchData
import app.vpn.ResourceIds
import de.blinkt.openvpn.core.ConnectionStatus
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSLoginType
import app.config.AppConfig
import app.navigation.configureVerticalGrid
import android.content.ActivityNotFoundException
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContracts
import com.alletec.player.utils.MyApplication
import de.blinkt.openvpn.core.VpnStatus
import android.content.IntentFilter
import android.os.Bundle
import app.navigation.isRtlLayout
import kotlin.Lazy
import android.view.Gravity
import adapters.MenuAdapter
import adapters.TimeZoneAdapter
import java.io.File
import java.util.Calendar
import kotlin.math.abs

// Settings screen: account state, linked login devices, logout flow and player settings.
class SettingActivity : BaseActivity(), View.OnClickListener, SettingsCallback {

    /**
     * Assigned in onCreate before anything else touches the views; any method reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding

    /**
     * Holds the VPN config text downloaded by loadTextFromUrl. It is reset to empty at the start
     * of each download, and connectVpn hands it to VpnStarter.start.
     */
    var fetchedText = ""

    /**
     * Stored as "name code", for example "English eng", which is the default read in
     * initSubtitleSettings; showFirstNameText displays only the first word.
     */
    var defaultSubtitleLanguage: String = ""

    /**
     * Filled by onPUsersLoaded with the first stored user. buildOptionList adds the type 24 option
     * only while this is non-null and settings.isProfileLogin() is true.
     */
    var pUserModel: PUserModel? = null

    /**
     * Created by setupLanguageList. onLanguageListClick checks isInitialized before it shows the
     * grid, so a click before setup only hides the grid.
     */
    lateinit var languageAdapter: LanguageSubtitleAdapter

    /**
     * The option type to open first, read from the "isFrom" extra. -1 means no extra, and
     * scrollToSelectedOption then selects row 0.
     */
    var fromScreen = -1

    /**
     * The VPN server in use on this screen. It is set from the popup, from settings.currentVpn()
     * in onResume and showVpnList, or to the first listed server. Its url is the config source for
     * startVpn, and its country and city are compared in isVpnConnectedToServer.
     */
    var selectedVpn: VPN = VPN()

    /**
     * Set by time zone and time format changes and by viewModel.loading events; finish() emits on
     * reloadSubject only when this is true.
     */
    var hasPendingReload: Boolean = false

    /**
     * onKeyDown sends D-pad up from gridThree to the header only while this is below 1; it starts
     * at -1.
     */
    var focusRetryCount = -1

    /**
     * Read by onLanguageItemClicked: when true, the picked language is stored and the activity
     * finishes with RESULT_OK without a confirmation dialog.
     */
    var isDnsVisible: Boolean = false

    var isDialogShowing = false

    /**
     * Created in onCreate so that onKeyDown can always call hasFocusInContent and the page methods
     * on it while the theme layout is visible.
     */
    lateinit var themeFragment: ThemeSelectionFragment

    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; stopVpnStatusUpdates
     * uses ?. so a stop request while unbound reaches no service.
     */
    var vpnService: OpenVPNService? = null

    var isAdapterReady = false

    /**
     * Built in buildOptionList over optionList; updateProfileOption and scrollToSelectedOption
     * depend on it, so they must not run before the list is built.
     */
    lateinit var settingAdapter: SettingAdapter

    var fromDashboard = false

    /**
     * Replaced by a new list on every buildOptionList call, so positions kept from an older list,
     * for example the index passed to updateProfileOption, are only valid for the current one.
     */
    var optionList: ArrayList<OptionListModel> = ArrayList()

    /**
     * The device list adapter set by setupLoginDevices. While it is null, onDeviceRemoved still
     * shows its messages but cannot remove rows or update the count.
     */
    var activeDialog: DeviceListAdapter? = null

    /**
     * Registered in onCreate for settings.vpnStatusAction() and unregistered in onDestroy; each
     * broadcast goes to handleVpnStatusIntent.
     */
    var broadcastReceiver: BroadcastReceiver? = null

    /**
     * The zone picked in the time zone popup. onTimeZoneSelect only changes this and the label; it
     * reaches PrefsStore only when onTimeZoneClicked runs.
     */
    var gmtName: String = PrefsStore.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppSettings.defaultTimeZone)

    /**
     * Null until the background job in preloadGmtList finishes. onTimeZoneClick shows the popup
     * only once this is set, and updateTimeZoneText shows the raw zone ID until then.
     */
    var timeZoneList: ArrayList<SpinnerModel>? = null

    /**
     * Holds the return value of bindService from onResume. onPause unbinds only when it is true
     * and then clears it, so each successful bind is matched by exactly one unbind.
     */
    var hasPendingChanges: Boolean = false

    /**
     * The VPN server popup. showVpnPopup dismisses the previous one before making a new one, and
     * onVpnSelected dismisses it after a pick.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started. openEditProfile launches it, and a RESULT_OK reply refreshes the
     * profile row and page through onSettingsResult.
     */
    var addProfileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            onSettingsResult(it)
        }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The intent bound in onResume targets OpenVPNService, which returns its LocalBinder;
            // a binder of another type would make this cast throw ClassCastException.
            val binder: OpenVPNService.LocalBinder = service as OpenVPNService.LocalBinder
            vpnService = binder.getService()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            vpnService = null
        }
    }

    /**
     * Shares onSettingsResult with addProfileLauncher, so either launcher refreshes the profile
     * views on RESULT_OK.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            onSettingsResult(it)
        }

    var isDataLoaded = false

    var isSettingChanged = false

    var isRequestPending = false

    var isReceiverRegistered = false

    var selectedOptionKey: String = ""

    /**
     * Resolved lazily by Koin on first access, which happens in observeViewModels during onCreate.
     */
    private val loginViewModel: LoginViewModel by viewModel()

    private var selectedPosition = 0

    private var focusedPosition = 0

    /**
     * Registered at construction for the same reason as the other launchers. onScanQrClick starts
     * the scanner, and the scan result goes to onScanResult.
     */
    val scanLauncher: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract()) { onScanResult(it) }

    private val viewModel: CloudAccountViewModel by viewModel()

    private val settingsViewModel: SettingsViewModel by viewModel()

    /**
     * Holds the coroutine Job that builds the time zone list; preloadGmtList checks isActive so
     * that a second call during a build does not start another.
     */
    var loadingDialog: Job? = null

    // Receives the result of the VPN permission request
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // This is the same config download that startVpn runs directly when no permission
                // prompt is needed. A denied or cancelled prompt does nothing, so the status stays
                // as showVpnStatus("") left it.
                this.loadVpnConfigFile(selectedVpn.url)
            }
        }

    /**
     * Holds the parental control fragment last placed in R2.Id.ia. onKeyDown checks whether it is
     * a ParentalControlCategoryFragment to pass D-pad left and right into it.
     */
    @JvmField
    var fragmentManager: androidx.fragment.app.Fragment? = null

    /**
     * Shared by the player options popup and the time zone popup; each one dismisses the other
     * before showing itself, and the selection handlers dismiss it after a pick.
     */
    var popupMenu: PopupWindow? = null

    /**
     * These handlers take the activity as an explicit parameter; most are called from LiveData
     * observers or click callbacks set up in instance methods, so they run on the main thread.
     */
    companion object {

        /**
         * The pick is kept only in memory and in the label, for example "country (city)";
         * connectedVpn writes it to PrefsStore and settings just before starting the VPN.
         */
        fun onVpnSelected(activity: SettingActivity, vpn: VPN) {
            activity.popupWindow?.dismiss()
            activity.selectedVpn = vpn
            activity.binding.tabTitleTwo.text =
                "${activity.selectedVpn.country} (${activity.selectedVpn.city})"
        }

        /**
         * Fed by viewModel.success; null or false leaves the screen open.
         */
        fun onFinishRequested(activity: SettingActivity, shouldFinish: Boolean?) {
            if (shouldFinish == true) activity.finish()
        }

        /**
         * Code 0 shows the set-password fragment, 1 password entry, 2 and 5 the change-password
         * fragment with false and true, 3 the category fragment and 4 the option selection.
         */
        fun onParentalOptionSelected(activity: SettingActivity, option: Int?) {
            // Picks the parental control screen for the requested step; unknown codes reshow the current one.
            when (option) {

                3 ->
                    activity.fragmentManager =
                        ParentalControlCategoryFragment.create()

                2 ->
                    activity.fragmentManager =
                        ParentalControlChangePasswordFragment.newInstance(false)

                1 ->
                    activity.fragmentManager =
                        ParentalControlPasswordFragment.createInstance()

                4 ->
                    activity.fragmentManager =
                        ParentalControlSelectOptionFragment.createInstance()

                0 ->
                    activity.fragmentManager =
                        ParentalControlSetPasswordFragment.create()

                5 ->
                    activity.fragmentManager =
                        ParentalControlChangePasswordFragment.newInstance(true)
            }

            // fragmentManager is overwritten only for codes 0 to 5. When no code has matched yet,
            // nothing is shown.
            activity.fragmentManager?.let { activity.replaceFragment(it, R2.Id.ia) }
        }

        fun onPendingReloadSet(activity: SettingActivity, pending: Boolean?) {
            activity.hasPendingReload = true
        }

        /**
         * Handles both settingsViewModel.logoutEvents() and the non-error results of
         * viewModel.cloudError. Null and PSCloudError results count as failure, and any other
         * value counts as success.
         */
        fun onLogoutResult(activity: SettingActivity, result: Any?) {
            if (result == null) {
                activity.hideLoader()
                Toast.makeText(
                    activity,
                    activity.resources.getString(R.string.logout_failed),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }

            when (result) {

                is PSCloudError -> {
                    activity.hideLoader()
                    activity.showTextToast(activity.resources.getString(R.string.logout_failed))
                }

                else -> {
                    activity.hideLoader()

                    // The stored cloud credentials are cleared before navigating, so
                    // loginWithPassword and onScanResult later see no stored email or password.
                    PrefsStore.put(PrefKeys.LoginUserEmail, "")
                    PrefsStore.put(PrefKeys.LoginUserPassword, "")

                    activity.showTextToast(activity.getString(R.string.logout_success)
                    )

                    // The next screen depends on whether any playlist connection is still stored:
                    // with at least one the playlist screen opens, and with none the login options
                    // open.
                    PurpleSDK.getDb().connection().getAllConnections { list ->
                        if (!list.isNullOrEmpty()) {
                            activity.openUserPlaylist(false)
                        } else {
                            activity.openNewTvLoginOption(true)
                        }
                        // finishAffinity runs inside the callback, so the settings screen closes
                        // only after the next screen has been started.
                        activity.finishAffinity()
                    }
                }
            }
        }

        /**
         * position must be a valid index into the current optionList. Option 20 is created in
         * buildOptionList with an empty name and a null icon, and this call fills it from the
         * active profile; a null model leaves the name and image empty.
         */
        fun updateProfileOption(activity: SettingActivity, position: Int,model: UserProfileModel?) {
            activity.optionList[position].apply {
                name = model?.profileName.orEmpty()
                image = model?.profileImage.orEmpty()
                icon = null
            }
            activity.settingAdapter.notifyItemChanged(position)
        }
    

        /**
         * Only the first stored user is shown. A null or empty list switches to the logged-out
         * layout.
         */
        @JvmStatic
        fun onUserListLoaded(activity: SettingActivity, list: List<PUserModel>?) {
            if (!list.isNullOrEmpty()) {
                activity.binding.layoutNotLoggedInAc.isVisible = false
                activity.binding.layoutLoggedInAc.isVisible = true
                val model = list.first()
                activity.binding.txtUserName.text = model.firstName + " " + model.lastName
                activity.binding.txtUserEmail.text = model.email
                activity.context?.let { context ->
                    Glide.with(context).load(model.profilePicture)
                        .placeholder(R.drawable.ic_profile_placeholder).error(R.drawable.ic_profile_placeholder).transform(CircleCrop())
                        .into(activity.binding.imgProfile)
                }
            } else {
                activity.binding.layoutNotLoggedInAc.isVisible = true
                activity.binding.layoutLoggedInAc.isVisible = false
            }
        }

        /**
         * result pairs the removed device key with the view model reply. A PSCloudError shows its
         * message, or a generic one when the message is null. Any other reply removes the row by
         * key and refreshes the count, and a String reply is also shown as a toast.
         */
        @JvmStatic
        fun onDeviceRemoved(activity: SettingActivity, result: Pair<String, Any?>) {
            val (deviceKey, response) = result
            if (response is PSCloudError) {
                val errorMsg = response.errorMsg ?: activity.getString(R.string.something_went_wrong)
                activity.showTextToast(errorMsg)
            } else {
                if (response is String) {
                    activity.showTextToast(response)
                }
                activity.activeDialog?.let { adapter ->
                    adapter.removeDeviceByKey(deviceKey)
                    activity.binding.txtDeviceCount.text =
                        activity.getString(R.string.device_count_format, adapter.devices.size, 5)
                }
            }
        }

        /**
         * Differs from onPurpleAccountClick only in the second argument, 6 here and 7 there.
         */
        @JvmStatic
        fun onPurpleLoginClick(activity: SettingActivity, view: View) {
            activity.openPurpleLogin(false, 6)
        }

        @JvmStatic
        fun onRequestResult(activity: SettingActivity, result: Any?) {
            // Cleared before acting, so a repeated result is ignored. An unrequested result, from
            // a device added by its QR code, only hides the loader.
            if (activity.isRequestPending) {
                activity.isRequestPending = false
                // Any non-null reply that is not a PSCloudError counts as success and goes on to
                // resetSessionAndClose without hiding the loader here.
                if (result != null && result !is PSCloudError) {
                    activity.resetSessionAndClose()
                    return
                }
                activity.hideLoader()
                activity.showTextToast(activity.getString(R.string.request_failed))
            } else activity.hideLoader()
        }

        @JvmStatic
        fun onPurpleAccountClick(activity: SettingActivity, view: View) {
            activity.openPurpleLogin(false, 7)
        }

        /**
         * Fed by loginViewModel.loginDevicesList. An error hides the loader and shows a toast. A
         * list with at least one LoginDeviceData is shown with this device first. A null result, a
         * non-list result or a list without device entries returns without changing the device
         * views.
         */
        @JvmStatic
        fun onLoginDevicesLoaded(activity: SettingActivity, result: Any?) {
            if (result != null) {
                if (result is PSCloudError) {
                    activity.hideLoader()
                    val errorMsg = result.errorMsg ?: activity.getString(R.string.something_went_wrong)
                    activity.showTextToast(errorMsg)
                    return
                }
                if (result is List<*>) {
                    activity.hideLoader()
                    Logger2.d(activity.TAG, "list: $result")
                    val devices = result.filterIsInstance<LoginDeviceData>()
                    if (devices.isNotEmpty()) {
                        // The count uses devices de-duplicated by device_key, so [A, A, B] shows
                        // 2.
                        val uniqueDevices = devices.distinctBy { it.device_key }
                        activity.binding.txtDeviceCount.text =
                            activity.getString(R.string.device_count_format, uniqueDevices.size, 5)
                        val macAddress = PurpleSDK.getMacAddress()
                        // This device's entry for this app is listed first
                        val currentDevice = devices.firstOrNull {
                            it.device_key == macAddress && it.package_name == "com.sprplxtwo.easyplayer.purple"
                        }
                        val deviceList = ArrayList<LoginDeviceData>()
                        if (currentDevice != null) {
                            deviceList.add(0, currentDevice)
                        }
                        // Worked example: entries [mac with this app's package, mac with another
                        // package, X, X, ""] give the count 3 (keys mac, X and "") and the list
                        // [first mac entry, X]. Blank keys and other entries for this device are
                        // left out.
                        deviceList.addAll(uniqueDevices.filter { it.device_key.length > 0 && it.device_key != macAddress })
                        Logger2.d(activity.TAG, "deviceList: ${deviceList.size}")
                        activity.setupLoginDevices(deviceList)
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun onVpnPermissionResult(activity: SettingActivity, result: androidx.activity.result.ActivityResult) {
            // -1 is Activity.RESULT_OK
            if (result.resultCode == -1) {
                activity.loadVpnConfigFile(activity.selectedVpn.url)
            }
        }

        @JvmStatic
        fun onUserPlaylistClick(activity: SettingActivity, view: View) {
            activity.openUserPlaylist(true)
        }

        /**
         * The loader is hidden before showVpnList, which also covers null and non-list results
         * with its own toast.
         */
        @JvmStatic
        fun onVpnListLoaded(activity: SettingActivity, result: Any?) {
            activity.hideLoader()
            activity.showVpnList(result)
        }

        /**
         * The change-password fragment goes into R.id.fragment_container after its layout is made
         * the only visible page.
         */
        @JvmStatic
        fun onChangePasswordClick(activity: SettingActivity, view: View) {
            activity.showOnlyLayout(activity.binding.layoutChangePassword)
            activity.replaceFragment(ChangePurplePasswordFragment.newInstance(), R.id.fragment_container)
        }

        @JvmStatic
        fun onLogoutClick(activity: SettingActivity, view: View) {
            // The positive button goes on to the logout options dialog. Closing the dialog by back
            // or outside touch is marked as a button dismissal, so it does not run that listener.
            CallbackDialog.Builder()
                .withIconResId(R.drawable.ic_logout)
                .withSubtitle(activity.getString(R.string.logout_subtitle))
                .withTitle(activity.getString(R.string.logout))
                .withPositiveText(activity.getString(R.string.yes))
                .withNegativeText(activity.getString(R.string.no))
                .withPositiveListener { showLogoutOptionsDialog(activity) }
                .create(activity).dismissedByButton = true
        }

        /**
         * The listed row ids open the options popup for that row. The reset button writes the
         * default player settings and updates the labels at once.
         */
        @JvmStatic
        fun onPlayerSettingClick(activity: SettingActivity, view: View?) {
            when (view?.id) {
                R.id.ll_stream_format, R.id.ll_player_live_tv, R.id.ll_player_movie, R.id.ll_player_series,
                R.id.ll_player_epg, R.id.ll_player_catchup, R.id.ll_player_cloudshift, R.id.ll_buffer_size,
                R.id.ll_decoder -> activity.showOptionsPopup(view)

                // The catch-up player default depends on settings.useExoForCatchup() both when it
                // is stored and when it is displayed, so the stored value and the label agree.
                R.id.btn_reset_player_settings -> {
                    run {
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppSettings.builtInExoPlayerLabel)
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, AppSettings.builtInExoPlayerLabel)
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, AppSettings.builtInExoPlayerLabel)
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG, AppSettings.builtInExoPlayerLabel)
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, if (activity.settings.useExoForCatchup()) AppSettings.builtInExoPlayerName else AppSettings.builtInPurplePlayerName)
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, AppSettings.builtInExoPlayerLabel)
                        PrefsStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000)
                        PrefsStore.put(PrefKeys.KEY_APP_PLAYER_DECODER, DecoderType.HARDWARE_DECODER.nm)
                    }

                    activity.binding.playlistText.text = "ts"
                    activity.binding.channelText.text = AppSettings.builtInExoPlayerLabel
                    activity.binding.channelNumberText.text = AppSettings.builtInExoPlayerLabel
                    activity.binding.epgText.text = AppSettings.builtInExoPlayerLabel
                    activity.binding.categoryText.text = AppSettings.builtInExoPlayerLabel
                    activity.binding.tipText.text = AppSettings.builtInExoPlayerLabel
                    activity.binding.noticeText.text = if (activity.settings.useExoForCatchup()) AppSettings.builtInExoPlayerName else AppSettings.builtInPurplePlayerName
                    activity.binding.labelText.text = activity.resources.getString(R.string.applied)
                    activity.binding.hintText.text = activity.resources.getString(R.string.Note4)
                }
            }
        }

        /**
         * Positive calls logoutUser(false) and negative calls logoutUser(true) through the two
         * handlers below.
         */
        @JvmStatic
        fun showLogoutOptionsDialog(activity: SettingActivity) {
            CallbackDialog.Builder()
                .withIconResId(R.drawable.ic_logout)
                .withSubtitle(activity.getString(R.string.logout_options_subtitle))
                .withTitle(activity.getString(R.string.logout_options_title))
                .withPositiveText(activity.getString(R.string.logout_options_positive))
                .withPositiveListener { onLogoutOptionPositive(activity) }
                .withNegativeText(activity.getString(R.string.logout_options_negative))
                .withNegativeListener { onLogoutOptionNegative(activity) }
                .create(activity)
        }

        @JvmStatic
        fun onLogoutOptionPositive(activity: SettingActivity) {
            activity.logoutUser(false)
        }

        @JvmStatic
        fun onLogoutOptionNegative(activity: SettingActivity) {
            activity.logoutUser(true)
        }

        /**
         * The submitted password goes to loginWithPassword, which uses it only when no user
         * password is stored yet.
         */
        @JvmStatic
        fun onPasswordLoginClick(activity: SettingActivity, view: View) {
            PasswordDialog.Builder().withOnSubmitListener { password -> activity.loginWithPassword(password) }
                .create(activity)
        }
    

        // Stores the option picked in a settings popup for the setting shown by the clicked text view
        fun handleClickSelected(list: ArrayList<String>, text: View, context: SettingActivity, position: Int) {
            // position comes from MenuAdapter over the list built in showOptionsPopup, so it
            // always points into list; the cancel entry is that list's last item.
            val selected = list[position]
            // The placeholder and cancel entries are never stored, but the popup is still
            // dismissed at the end either way.
            if (text is TextView && selected != context.resources.getString(R.string.select_option) && selected != context.getString(R.string.popup_cancel)) {
                text.text = selected
                val value = context.binding

                run {
                    when (text) {
                        // Each player row also sets a user-selected flag, but the EPG row sets the
                        // same live TV flag as the live TV row, and the cloudshift and stream
                        // format rows set none.
                        value.channelText -> PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, selected).also { PrefsStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_LIVETV, true) }
                        value.channelNumberText -> PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, selected).also { PrefsStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_MOVIES, true) }
                        value.epgText -> PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, selected).also { PrefsStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_SERIES, true) }
                        value.categoryText -> PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG, selected).also { PrefsStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_LIVETV, true) }
                        value.tipText -> PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, selected)
                        value.noticeText -> PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, selected).also { PrefsStore.put(PrefKeys.KEY_USER_SELECTED_PLAYER_CATCHUP, true) }
                        value.playlistText -> PrefsStore.put(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, selected)
                        // Buffer duration in milliseconds
                        value.labelText -> when {
                            // Matching ignores case and runs against the buffer_*_seconds strings,
                            // for example the 20 second label stores 20000; text that matches none
                            // leaves the stored duration as it was.
                            selected.equals(context.resources.getString(R.string.buffer_10_seconds), true) -> PrefsStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000)
                            selected.equals(context.resources.getString(R.string.buffer_20_seconds), true) -> PrefsStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 20000)
                            selected.equals(context.resources.getString(R.string.buffer_30_seconds), true) -> PrefsStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 30000)
                            selected.equals(context.resources.getString(R.string.buffer_40_seconds), true) -> PrefsStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 40000)
                            selected.equals(context.resources.getString(R.string.buffer_50_seconds), true) -> PrefsStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 50000)
                        }
                        value.hintText -> when {
                            // Stores the decoder name from DecoderType; text matching neither
                            // decoder string leaves the stored decoder unchanged.
                            selected.equals(context.resources.getString(R.string.hardware_decoder), true) -> PrefsStore.put(PrefKeys.KEY_APP_PLAYER_DECODER, DecoderType.HARDWARE_DECODER.nm)
                            selected.equals(context.resources.getString(R.string.software_decoder), true) -> PrefsStore.put(PrefKeys.KEY_APP_PLAYER_DECODER, DecoderType.SOFTWARE_DECODER.nm)
                        }
                    }
                }
            }
            context.popupMenu?.dismiss()
        }

        /**
         * Mode 2 marks the manual row; connectVpn checks that row first and then uses these stored
         * credentials instead of the server's or the account's.
         */
        fun manualVpnSave(activity: SettingActivity, username: String, password: String) {

            PrefsStore.put(PrefKeys.KEY_VPN_MODE, 2)
            activity.binding.rowLayoutFifteen.isSelected = false
            activity.binding.rowLayoutSixteen.isSelected = true
            PrefsStore.put(PrefKeys.KEY_VPN_MANUAL_USERNAME, username)
            PrefsStore.put(PrefKeys.KEY_VPN_MANUAL_PASSWORD, password)

        }

        fun emptySetBtnMethod() {}

        /**
         * Flips the auto-connect row and stores the new state, so the row and PrefsStore stay in
         * step.
         */
        fun manualVpnEnabled(activity: SettingActivity, enableCount: View) {
            activity.binding.rowLayoutFourteen.isSelected = !activity.binding.rowLayoutFourteen.isSelected
            PrefsStore.put(PrefKeys.KEY_VPN_AUTO_CONNECT, activity.binding.rowLayoutFourteen.isSelected)

        }

        /**
         * Only the label and gmtName change here. For example, zone "Europe/Paris" with gmttime "
         * GMT+01:00" shows "Europe/Paris- GMT+01:00"; the zone is stored when onTimeZoneClicked
         * runs.
         */
        fun onTimeZoneSelect(context: SettingActivity, selected: SpinnerModel) {
            context.popupMenu?.dismiss()
            context.binding.tabTitleOne.text = selected.gmtName.plus("-").plus(selected.gmttime)
            context.gmtName = selected.gmtName
        }

        /**
         * Guards against a missing selection (-1) and against a selected position beyond the list
         * before scrolling the language grid.
         */
        fun getSelected(languageAdapter: LanguageAdapter, selectedLanguages: ArrayList<LanguageModel>, activity: SettingActivity) {
            if (languageAdapter.selectedPosition != -1 && selectedLanguages.size > languageAdapter.selectedPosition) {
                activity.binding.gridOne.smoothScrollToPosition(languageAdapter.selectedPosition)
            }
        }

        /**
         * Needs either VPN mode row selected. showVpnStatus("") turns on the progress indicator,
         * then the current button text decides between starting and stopping.
         */
        fun connectedVpn(activity: SettingActivity, status: View) {

            if (activity.binding.rowLayoutFifteen.isSelected || activity.binding.rowLayoutSixteen.isSelected) {
                activity.showVpnStatus("")
                // While the button reads the connect string the server is saved to PrefsStore and
                // settings before startVpn, so isVpnConnectedToServer can later compare against
                // it.
                if(activity.binding.languageText.text == activity.resources.getString(R.string.connect)) {
                    PrefsStore.putVpn(activity.selectedVpn)
                    activity.settings.setCurrentVpn(activity.selectedVpn)
                    activity.startVpn()
                } else {
                    activity.stopVpnStatusUpdates()
                }
            } else {
                activity.showTextToast(activity.resources.getString(R.string.please_select_vpn_mode))
            }
        }

        /**
         * A null languageCode is stored as an empty string. The reload emission and
         * openSplash(true) follow, so the new language is applied through the splash screen.
         */
        fun onSelection(model: LanguageModel, context: SettingActivity) {
            PrefsStore.put(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, model.languageCode ?: "")
            context.settings.reloadSubject().onNext(true)
            context.openSplash(true)
        }

    

    }

    /**
     * Each of these views sends clicks to onClick, which dispatches by view id.
     */
    private fun setupClickListeners() {
        binding.framePanelSix.setOnClickListener(this)
        binding.framePanelFive.setOnClickListener(this)
        binding.framePanelSeven.setOnClickListener(this)
        binding.framePanelEight.setOnClickListener(this)
        binding.framePanelFour.setOnClickListener(this)
        binding.innerLayout.closeButton.setOnClickListener(this)
    }

    /**
     * Sizes are given in the units of the scale helpers, which convert them into pixels for this
     * screen.
     */
    private fun applyLayoutScaling() {
        binding.gridThree.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = scaleHeight(30)
                marginEnd = scaleHeight(25)
                bottomMargin = scaleWidth(25)
            }
            setPadding(0, scaleWidth(120), 0, 0)
        }

        binding.txtSettingTitle.setScaledHeight(100)
        binding.txtSettingTitle.setTextSize(17)
        binding.layoutRight.setEndMargin(30)
        binding.radio24H.setSquareSize(54)
        binding.radio12H.setSquareSize(54)
        binding.txt24H.setTextSize(12)
        binding.txt12H.setTextSize(12)
        binding.radioTv.setSquareSize(54)
        binding.radioMobile.setSquareSize(54)
        binding.txtTv.setTextSize(12)
        binding.txtMobile.setTextSize(12)
        binding.txtDeviceTypeTitle.setTextSize(15)
    }

    /**
     * Called once from onCreate. Each observer is bound to this activity's lifecycle, so LiveData
     * removes it when the activity is destroyed.
     */
    private fun observeViewModels() {
        viewModel.success
            .observe(this) { onFinishRequested(this, it) }

        viewModel.resultCode
            .observe(this) { onParentalOptionSelected(this, it) }

        viewModel.loading
            .observe(this) { onPendingReloadSet(this, it) }

        settingsViewModel.logoutEvents()
            .observe(this) { onLogoutResult(this, it) }

        // A deleted account signs the user out as a logout does.
        viewModel.cloudError
            .observe(this) { if (it is PSCloudError) showTextToast(getString(R.string.settings_delete_account_failed)) else onLogoutResult(this, it) }

        viewModel.deviceResult
            .observe(this) { onDeviceRemoved(this, it) }

        settingsViewModel.vpnEvents()
            .observe(this) { onVpnListLoaded(this, it) }

        loginViewModel.loginDevicesList
            .observe(this) { onLoginDevicesLoaded(this, it) }

        loginViewModel.cloudUserLogin
            .observe(this) { onRequestResult(this, it) }
    }

    /**
     * Skips the transaction while the activity is finishing or destroyed. Each tab fragment is
     * tagged with its class simple name and replaces whatever is in frameConnected.
     */
    private fun showFragmentSafely(fragment: Fragment) {
        if (isFinishing || isDestroyed) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameConnected, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    /**
     * fetchedText must already hold the downloaded config, because all three start paths pass it
     * to VpnStarter.start.
     */
    fun connectVpn() {
        settings.setCurrentVpn(selectedVpn)
        try {
            // Manual credentials first, then the server's own, then the account's.
            when {
                binding.rowLayoutSixteen.isSelected -> {
                    VpnStarter.start(
                        this, fetchedText,
                        PrefsStore.getString(PrefKeys.KEY_VPN_MANUAL_USERNAME),
                        PrefsStore.getString(PrefKeys.KEY_VPN_MANUAL_PASSWORD)
                    )
                }

                selectedVpn.password.isNotEmpty() &&
                        selectedVpn.username.isNotEmpty() -> {
                    VpnStarter.start(
                        this, fetchedText,
                        selectedVpn.username,
                        selectedVpn.password
                    )
                }

                settings.configData().vpn_user_name.isNotEmpty() &&
                        settings.configData().vpn_password.isNotEmpty() -> {
                    VpnStarter.start(
                        this, fetchedText,
                        settings.configData().vpn_user_name,
                        settings.configData().vpn_password
                    )
                }

                else -> showTextToast(resources.getString(R.string.vpn_credentials_missing)
                )
            }

        } catch (e: Exception) {
            // Any exception thrown while starting ends here as a single toast; the status
            // indicator is left as it was.
            showTextToast(resources.getString(R.string.vpn_connection_failed)
            )
        }
    }

    /**
     * setupOptionText runs for every option. Option types without a branch (16, 18 and 22 among
     * those below 26) get only that.
     */
    private fun handleSettingSelected(settingType: OptionListModel) {
        setupOptionText(settingType)
        when (settingType.type) {
            0 -> {
                showOnlyLayout(binding.cardPanelOne)
                setupAccountClickListeners()
                setupDeviceList()
            }

            1 -> {
                showOnlyLayout(binding.cardPanelTwenty)
                applySelectedStreamFormat()
            }

            // The receiver lambda adds the fromSetting extra to the intent that opens theme
            // selection.
            2 -> openThemeSelection { putFromSettingExtra() }

            3 -> {
                // With parental control on, checkParentalControl runs only once the PIN is
                // confirmed. Otherwise it runs at once.
                if (settings.isParentalControlEnabled()) {
                    // The lambda runs only after the PIN confirmation in openPlaylistOrConfirm
                    // succeeds.
                    openPlaylistOrConfirm({
                        checkParentalControl()
                    })
                } else {
                    checkParentalControl()
                }
            }

            4 -> {
                showOnlyLayout(binding.cardPanelFourteen)
                refreshSettingLabels()
            }

            5 -> {
                showOnlyLayout(binding.cardPanelEight)
            }

            6 -> {
                showOnlyLayout(binding.cardPanelTwentyTwo)
                initTimeFormat()
            }

            // A click on titleText clears the cache directory through clearCache.
            7 -> {
                showOnlyLayout(binding.cardPanelFive)
                binding.titleText.setOnClickListener {
                    clearCache()
                }
            }

            8 -> {
                showOnlyLayout(binding.cardPanelThree)
                showLanguageList()
            }

            9 -> {
                showOnlyLayout(binding.cardPanelSixteen)
                // JavaScript is enabled for the privacy policy page, and the key listener lets
                // D-pad up and down page through it. An empty URL shows a toast and loads nothing.
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.webViewClient = InAppWebViewClient()

                if (settings.appConfig().web_privacy_policy.isEmpty()) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.emptyDataMessage),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    binding.webView.loadUrl(settings.appConfig().web_privacy_policy)
                }
                binding.webView.isFocusable = true
                binding.webView.isFocusableInTouchMode = true
                // onWebKeyPressed returns false for keys it does not page, so normal focus
                // movement still works.
                binding.webView.setOnKeyListener { view, i, keyEvent ->
                    onWebKeyPressed(
                        i,
                        keyEvent
                    )
                }
                binding.webView.requestFocus()
            }

            10 -> {
                showOnlyLayout(binding.cardPanelFour)
            }

            11 -> {
                showOnlyLayout(binding.framePanelTwo)
                replaceFragment(SettingSpeedTestFragment.create(), R.id.frame_panelTwo)
            }

            12 -> {
                showOnlyLayout(binding.cardPanelNine)
                setupTabs()
            }

            13 -> {
                showOnlyLayout(binding.cardPanelEighteen)
                // With auto refresh on, the manual movie, series and all-data refresh rows are
                // hidden; with it off they are shown.
                if (settings.isAutoRefreshEnabled()) {
                    binding.genreText.text = resources.getString(R.string.turn_on)
                    binding.iconFour.setBackgroundResource(R.drawable.bg_switch_on)
                    binding.layoutRefreshMovie.visibility = View.GONE
                    binding.layoutRefreshSeries.visibility = View.GONE
                    binding.layoutRefreshAll.visibility = View.GONE
                } else {
                    binding.layoutRefreshMovie.visibility = View.VISIBLE
                    binding.layoutRefreshSeries.visibility = View.VISIBLE
                    binding.layoutRefreshAll.visibility = View.VISIBLE
                }
            }

            14 -> {
                // Opens the system settings of Android TV, Fire TV or the generic settings screen
                try {

                    val intent = Intent()
                    // FLAG_ACTIVITY_NEW_TASK starts the system settings in its own task rather
                    // than on top of this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    if (UtilMethods.isPackageInstalled(
                            this@SettingActivity,
                            "com.android.tv.settings"
                        )
                    ) {
                        intent.setComponent(
                            ComponentName(
                                "com.android.tv.settings",
                                "com.android.tv.settings.MainSettings"
                            )
                        )
                    } else if (UtilMethods.isPackageInstalled(
                            this@SettingActivity,
                            "com.amazon.tv.settings"
                        )
                    ) {
                        intent.setComponent(
                            ComponentName(
                                "com.amazon.tv.settings",
                                "com.amazon.tv.settings.MainSettings"
                            )
                        )
                    } else {
                        intent.setAction(Settings.ACTION_SETTINGS)
                    }
                    // If no activity handles the intent, startActivity throws
                    // ActivityNotFoundException, which the catch below only prints.
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            15 -> {
                showOnlyLayout(binding.cardPanelSeven)
                applyDeviceType()
            }

            // The consent terms are HTML, so they are parsed with Html.fromHtml and given
            // LinkMovementMethod to make their links clickable.
            17 -> {
                showOnlyLayout(binding.cardPanelTwentyThree)
                val terms = getString(
                    R.string.consent_terms,
                    "https://sdk.honeygain.com/tos",
                    "https://sdk.honeygain.com/privacy-policy/",
                )

                val screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        terms,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    Html.fromHtml(terms)
                }
                binding.listTextSix.movementMethod = LinkMovementMethod.getInstance()
                binding.listTextSix.text = screen
                // Consent defaults to true when nothing is stored.
                binding.favoriteSwitch.isChecked = PrefsStore.getBoolean(
                    PrefKeys.KEY_USER_CONSENT, true
                )
                // The switch stores the consent MassiveManager reads, then starts or stops the SDK.
                binding.favoriteSwitch.setOnCheckedChangeListener { _, isChecked ->
                    PrefsStore.put(PrefKeys.KEY_USER_CONSENT, isChecked)
                    MassiveManager.initialize(this)
                }
            }

            // The VPN layout is hidden again right away; showVpnList shows it only when the server
            // list is non-empty.
            19 -> {
                showOnlyLayout(binding.layoutVpn)
                binding.layoutVpn.visibility = View.GONE

                if (settings.appConfig().is_vpn_on) {
                    cancelRequests()
                    // Pending requests are cancelled first, and the list arrives later through
                    // settingsViewModel.vpnEvents() in onVpnListLoaded.
                    settingsViewModel.fetchVpnList(settings.appConfig().vpn_url)
                } else {
                    showTextToast(resources.getString(R.string.vpn_off))
                }
            }

            20 -> {
                showOnlyLayout(binding.cardPanelSeventeen)
                observeActivatedProfile()
            }

            21 -> {
                showOnlyLayout(binding.cardPanelFifteen)
                refreshAccountView()
            }

            23 -> {
                showOnlyLayout(binding.cardPanelTwo)
                applyContinueWatchTimeout()
            }

            // PurpleSDK.activateProfile is read as it is now; a null profile shows an empty name
            // and the placeholder image.
            24 -> {
                showOnlyLayout(binding.cardPanelSix)
                showUserProfile(this, PurpleSDK.activateProfile)
            }

            25 -> {
                showOnlyLayout(binding.cardPanelTwentyOne)
                initSubtitleSettings()
            }
        }
    }

    /**
     * Only key-down events page. pageUp and pageDown return false when the page cannot scroll
     * further, so the key then falls through to normal focus handling.
     */
    private fun onWebKeyPressed(i: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            when (i) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    return binding.webView.pageUp(false)
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    return binding.webView.pageDown(false)
                }

                else -> {

                }
            }
        }
        return false
    }

    /**
     * A null model leaves all account fields as they were. Each missing value shows the
     * orNotAvailable text instead.
     */
    private fun showUserInfo(serverInfo: XstreamUserInfoModel?) {
        serverInfo?.let {

            binding.groupText.text =
                settings.currentPlaylist.playlistName.orNotAvailable()
            binding.sourceText.text = it.username.orNotAvailable()

            binding.headerText.text = it.accountStatus.orNotAvailable()
            binding.errorText.text = it.setIsTrial.orNotAvailable()


            binding.footerText.text = it.activeConnection.orNotAvailable()

            // The server sends seconds, so the value is multiplied by 1000 before formatDate; for
            // example "1700000000" becomes 1700000000000 ms. Non-numeric or null text shows "N/A".
            val toDateStr = it.createdAt
                ?.toLongOrNull()
                ?.let { ts -> formatDate(ts * 1000) }
                ?: "N/A"
            binding.sectionText.text = toDateStr

            val fromDateStr = it.expiryDate
                ?.toLongOrNull()
                ?.let { ts -> formatDate(ts * 1000) }
                ?: "N/A"

            binding.messageText.text = fromDateStr

            binding.warningText.text = it.maxConnection.orNotAvailable()
        }
    }

    /**
     * Logs in with the entered password when no user password is stored yet;
     * otherwise resets the session.
     *
     * @param password The password entered by the user.
     */
    private fun loginWithPassword(password: String) {

        val email = PrefsStore.getString(PrefKeys.LoginUserEmail)
        val hasUserPassword = PrefsStore.getString(PrefKeys.LoginUserPassword).isNotEmpty()
        if (!hasUserPassword) {
            isRequestPending = true
            cancelRequests()
            // isRequestPending is set before this call, so onRequestResult treats the reply as
            // this request's result. The device type is "1" on TV devices and "2" otherwise.
            loginViewModel.loginCloudUser(
                UserLoginRequestModel(
                    email,
                    password,
                    PurpleSDK.macAddress,
                    Build.MODEL,
                    if (settings.isTvDevice()) "1" else "2",
                    null,
                    "YOUR_APPLICATION_ID"
                )
            )

        } else {
            resetSessionAndClose()
        }
    }

    /**
     * Only the yes button acts, calling resetApp(true); no closes the dialog.
     */
    fun onResetAppClick(it: View) {
        CommonDialog.Builder().setTitle(resources.getString(R.string.reset_app_title))
            .setMessage(resources.getString(R.string.reset_app_message))
            .setButton1(resources.getString(R.string.yes)) { resetApp(true) }
            .setButton2(resources.getString(R.string.no)) { }.create(this)
    }

    /**
     * Used as the receiver lambda for openThemeSelection so that the opened screen can tell it
     * came from here.
     */
    fun Intent.putFromSettingExtra() {
        putExtra("fromSetting", true)
    }

    // Scrolls to the option whose type matches fromScreen (or the first one) and selects it.
    fun scrollToSelectedOption() {
        // An option type missing from the list falls back to row 0. For example, fromScreen 12
        // found at index 5 scrolls to 5, and the selection follows.
        if (fromScreen != -1) {
            var index = optionList.indexOfFirst { it.type == fromScreen }
            if (index == -1) {
                index = 0
            }
            binding.rvSettingList.scrollToPosition(index)
            // The selection is posted 250 ms after the scroll request, while the case without
            // fromScreen selects row 0 at once.
            Handler(Looper.getMainLooper()).postDelayed({ settingAdapter.selectPosition(index) }, 250L)
            return
        }
        settingAdapter.selectPosition(0)
    }

    /**
     * Keeps the switch and the stored KEY_VIEW_DNS in step.
     */
    fun onViewDnsCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        binding.switchViewDns.isChecked = isChecked
        PrefsStore.put(PrefKeys.KEY_VIEW_DNS, isChecked)
    }

    fun onTsFormatClick(view: View?) {
        selectOptionLayout(binding.layoutTs)
        PrefsStore.put(PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "ts")
    }

    fun onTwoHourTimeoutClick(view: View?) {
        selectTab(binding.layout2Hour)
        // 7200000 ms is 2 × 3600 × 1000. applyContinueWatchTimeout matches these exact values to
        // reselect the row, so a changed value here must also change there.
        PrefsStore.put(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT, 7200000L)
    }

    /**
     * "ts", "m3u8" and "default" are the only strings applySelectedStreamFormat maps back to a
     * row.
     */
    fun onM3u8FormatClick(view: View?) {
        selectOptionLayout(binding.layoutM3u8)
        PrefsStore.put(PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "m3u8")
    }

    fun onFourHourTimeoutClick(view: View?) {
        selectTab(binding.layout4Hour)
        PrefsStore.put(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT, 14400000L)
    }

    fun onDefaultFormatClick(view: View?) {
        selectOptionLayout(binding.layoutDefault)
        PrefsStore.put(PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "default")
    }

    fun onSixHourTimeoutClick(view: View?) {
        selectTab(binding.layout6Hour)
        PrefsStore.put(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT, 21600000L)
    }

    fun onDefaultFormatOptionClick(view: View?) {
        selectOptionLayout(binding.layoutDefault)
        PrefsStore.put(PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT, "default")
    }

    fun onNeverTimeoutClick(view: View?) {
        selectTab(binding.layoutNever)
        PrefsStore.put(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT, -1L)
    }

    /**
     * Toggles the selected state, stores it, and shows or hides the language picker to match;
     * hiding also hides the language grid.
     */
    fun onAutoSubtitleDownloadClick(view: View?) {
        binding.ivAutoSubtitleDownload.isSelected = !binding.ivAutoSubtitleDownload.isSelected
        PrefsStore.put(PrefKeys.KEY_IS_AUTO_SUBTITLE_DOWNLOAD, binding.ivAutoSubtitleDownload.isSelected)
        setLanguageSelectVisible(binding.ivAutoSubtitleDownload.isSelected)
    }

    /**
     * Used by setupDeviceList. A null or empty list fetches nothing. Otherwise the loader stays up
     * until onLoginDevicesLoaded handles the device list.
     */
    fun onUserListLoaded(list: List<PUserModel>?) {
        if (!list.isNullOrEmpty()) {
            val model = list.first()
            binding.tvUserName.text = model.firstName + " " + model.lastName
            showLoader(getString(R.string.fetch_dashboard))
            loginViewModel.fetchLoginDevices(model.userId)
        }
    }

    // Shows the language list when the adapter is ready, otherwise hides it.
    fun onLanguageListClick(view: View?) {
        if (::languageAdapter.isInitialized && !binding.vgvLanguageList.isVisible) {
            binding.vgvLanguageList.isVisible = true
            return
        }
        if (binding.vgvLanguageList.isVisible) {
            binding.vgvLanguageList.isVisible = false
        }
    }

    fun onScanQrClick(it: View) {
        val options = ScanOptions()
        options.setBeepEnabled(false)
        scanLauncher.launch(options)
    }

    /**
     * Only the 12 hour row and its button ids are handled; a click from any other view changes
     * nothing.
     */
    fun on12HourFormatClick(view: View?) {
        when (view?.id) {
            R.id.layout12Hour, R.id.btn12Hour -> {
                binding.layout12Hour.isSelected = true
                binding.layout24Hour.isSelected = false
                PrefsStore.put(PrefKeys.KEY_SETTINGS_TIME_FORMAT, AppSettings.getRewindSeconds())
                hasPendingReload = true
            }
        }
    }

    /**
     * -1 is Activity.RESULT_OK. Only then are the profile option row and the profile page reloaded
     * from the active profile.
     */
    fun onSettingsResult(result: ActivityResult) {
        Logger2.d("RESULT_CODE", result.resultCode.toString())
        if (result.resultCode == -1) {
            selectTimeZoneOption()
            observeActivatedProfile()
        }
    }

    fun onLoginDeviceClick(position: Int, loginDevice: LoginDeviceData) {
        CommonDialog.Builder().setTitle(resources.getString(R.string.logout_device_title))
            .setMessage(resources.getString(R.string.logout_device_message))
            .setButton1(resources.getString(R.string.yes)) {
                val macAddress = PurpleSDK.getMacAddress()
                // The current device logs out locally, any other device is logged out remotely.
                if (loginDevice.device_key == macAddress) {
                    logoutUser(false, true)
                } else {
                    // The reply comes back through viewModel.deviceResult to onDeviceRemoved,
                    // which removes the row by this key.
                    viewModel.deleteLoggedDevice(loginDevice.device_key, null)
                }
            }
            .setButton2(resources.getString(R.string.cancel)) { }.create(this)
    }

    /**
     * Unlike on12HourFormatClick, this does not check the view id, so any view wired to it selects
     * 24 hours.
     */
    fun on24HourFormatClick(view: View?) {
        binding.layout12Hour.isSelected = false
        binding.layout24Hour.isSelected = true
        PrefsStore.put(PrefKeys.KEY_SETTINGS_TIME_FORMAT, AppSettings.getForwardSeconds())
        hasPendingReload = true
    }

    // The scanned text holds three values separated by ", ".
    fun onScanResult(result: ScanIntentResult) {
        if (result.contents != null) {
            val text = result.contents!!
            // For example "id1, code2, Room" gives deviceId "id1", deviceCode "code2" and
            // deviceName "Room"; missing parts become null, and a missing code stops at the toast
            // below.
            val parts = text.split(", ")
            val deviceId = parts.getOrNull(0)
            val deviceCode = parts.getOrNull(1)
            val deviceName = parts.getOrNull(2)
            val email = PrefsStore.getString(PrefKeys.LoginUserEmail)
            val password = PrefsStore.getString(PrefKeys.LoginUserPassword)
            if (deviceCode.isNullOrEmptyText()) {
                showTextToast(getString(R.string.invalid_qr_code))
                return
            }
            Logger2.d(TAG, "email - $email")
            // A stored email without a stored password goes to the account login and shows no
            // loader.
            if (email.length > 0 && password.length == 0) {
                val model = UserLoginRequestModel(
                    email = email,
                    device_key = deviceId,
                    device_type = "2",
                    device_name = deviceName
                )
                loginViewModel.loginCloudUserViaAccount(model)
                return
            }
            // When both are stored, the loader is shown and loginUser sends the scanned values;
            // when neither is stored, nothing happens.
            if (!email.isNullOrEmptyText() && !password.isNullOrEmptyText()) {
                showLoader(getString(R.string.fetch_dashboard))
                loginUser(deviceId!!, deviceCode!!, "2", deviceName ?: "")
            }
        }
    }

    /**
     * Before the background build finishes, a click starts or keeps the build and shows a toast,
     * and the user has to click again to get the popup.
     */
    fun onTimeZoneClick(view: View?) {
        val list = timeZoneList
        if (list != null) {
            showTimeZonePopup(list, binding.selectedTimeZone)
            return
        }
        preloadGmtList()
        showTextToast(getString(R.string.loading_time_zones))
    }

    /**
     * Stores the device's current default zone ID and refreshes the label from it.
     */
    fun onResetTimeZoneClick(view: View?) {
        val zone = TimeZone.getDefault()
        zone.id
        PrefsStore.put(PrefKeys.KEY_SETTINGS_TIME_ZONE, zone.id)
        Toast.makeText(this, getString(R.string.time_zone_updated), Toast.LENGTH_SHORT).show()
        updateTimeZoneText()
        hasPendingReload = true
    }

    /**
     * Mode 1 selects the server-credentials row; showVpnList reads the same value back.
     */
    private fun onVpnModeSelected(activity: SettingActivity, view: View) {
        PrefsStore.put(PrefKeys.KEY_VPN_MODE, 1)
        activity.binding.rowLayoutFifteen.isSelected = true
        activity.binding.rowLayoutSixteen.isSelected = false
    }

    /**
     * Submitting saves the credentials through manualVpnSave, which also switches to mode 2.
     */
    private fun showCredentialsDialog(activity: SettingActivity, view: View) {
        InputDialog.Builder()
            .withOnSubmitListener { username, password ->
                manualVpnSave(activity,username,password)
            }
            .create(activity)
    }

    /**
     * Each tab handler selects exactly one of the five compatRow rows and then swaps the matching
     * fragment into frameConnected.
     */
    private fun onAutoUpdateTabClicked(activity: SettingActivity, view: View) {
        activity.binding.compatRowOne.isSelected = true
        activity.binding.compatRowThree.isSelected = false
        activity.binding.compatRowTwo.isSelected = false
        activity.binding.compatRowFive.isSelected = false
        activity.binding.compatRowFour.isSelected = false
        activity.showFragmentSafely(GeneralSettingAutoUpdateFragment.newInstance())
    }

    private fun onTvDeviceClicked(activity: SettingActivity, view: View) {
        // The device type is kept as the "TV" string in prefs.
        activity.selectLayout(activity.binding.layoutTv)
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, "TV")

    }

    private fun onEpgTabClicked(activity: SettingActivity, view: View) {
        activity.binding.compatRowThree.isSelected = true
        activity.binding.compatRowOne.isSelected = false
        activity.binding.compatRowTwo.isSelected = false
        activity.binding.compatRowFive.isSelected = false
        activity.binding.compatRowFour.isSelected = false
        activity.showFragmentSafely(GeneralSettingEPGSettingFragment.newInstance())
    }

    private fun onPlaybackTabClicked(activity: SettingActivity, view: View) {
        activity.binding.compatRowThree.isSelected = false
        activity.binding.compatRowOne.isSelected = false
        activity.binding.compatRowTwo.isSelected = false
        activity.binding.compatRowFive.isSelected = true
        activity.binding.compatRowFour.isSelected = false
        activity.showFragmentSafely(GeneralSettingPlaybackSettingFragment.newInstance())
    }

    private fun onOtherTabClicked(activity: SettingActivity, view: View) {
        activity.binding.compatRowThree.isSelected = false
        activity.binding.compatRowOne.isSelected = false
        activity.binding.compatRowTwo.isSelected = false
        activity.binding.compatRowFive.isSelected = false
        activity.binding.compatRowFour.isSelected = true
        activity.showFragmentSafely(GeneralSettingOtherSettingFragment.newInstance())

    }

    private fun onCatchUpTabClicked(activity: SettingActivity, view: View) {
        activity.binding.compatRowThree.isSelected = false
        activity.binding.compatRowOne.isSelected = false
        activity.binding.compatRowTwo.isSelected = true
        activity.binding.compatRowFive.isSelected = false
        activity.binding.compatRowFour.isSelected = false
        activity.showFragmentSafely(GeneralSettingCatchUpSettingFragment.newInstance())
    }

    /**
     * When isDnsVisible is true the language is applied at once; otherwise a confirmation dialog
     * leads to onSelection, and cancel does nothing.
     */
    private fun onLanguageItemClicked(activity: SettingActivity, model: LanguageModel) {
        if (activity.isDnsVisible) {
            PrefsStore.put(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, model.languageCode ?: "")
            LocaleManager.wrapWithLanguage(activity, model.languageCode ?: "en");
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            CommonDialog.Builder()
                .setTitle(activity.resources.getString(R.string.change_language))
                .setMessage(activity.resources.getString(R.string.change_language_msg))
                .setButton1(activity.resources.getString(R.string.change_language)) {
                    onSelection(model, activity)
                }
                .setButton2(activity.resources.getString(R.string.cancel)) {
                    emptySetBtnMethod()
                }
                .create(activity)
        }



    }

    /**
     * list is the server list captured when showVpnList set this listener; an empty one shows a
     * toast.
     */
    private fun onVpnConnectClicked(list:ArrayList<VPN>,activity: SettingActivity, view: View) {
        if(list.isNotEmpty()){
            activity.showVpnPopup(list)
        }else{
            val msg = activity.resources.getString(R.string.vpn_server_list_is_empty)
            activity.showTextToast(msg)
        }


    }

    private fun onSwitchProfileClicked(activity: SettingActivity, view: View) {
        activity.openChooseProfile(activity.settings)
    }

    /**
     * Returns early once the activity is finishing or destroyed, because the profile query
     * callback can arrive after that.
     */
    private fun showUserProfile(activity: SettingActivity, model: UserProfileModel?) {
        if (activity.isFinishing || activity.isDestroyed) return

        activity.context?.let { context ->
            loadImageWithPlaceholder(
                model?.profileImage,
                activity.binding.iconOne,
                activity.binding.rowLayoutEighteen,
                activity.binding.loadingAnimation,
                placeholderImg = null
            )
        }

        activity.binding.rateTextThree.text = model?.profileName

        // The edit and switch buttons are re-wired every time the profile page is shown, so they
        // always act on the latest model.
        activity.binding.btnEditProfile.setDebouncedClickListener {
            openEditProfile(activity, model,it)
        }

        activity.binding.btnSwitchProfile.setDebouncedClickListener(action = {
            onSwitchProfileClicked(activity,it)

        })


    }

    /**
     * The playlist and profile are passed as Gson JSON strings; the result comes back through
     * addProfileLauncher to onSettingsResult.
     */
    private fun openEditProfile(
        activity: SettingActivity,
        model: UserProfileModel?,
        view: View

    ) {

        activity.addProfileLauncher.launch(
            Intent(activity, AddProfileActivity::class.java).putExtra(
                "playlist_model",
                Gson().toJson(activity.settings.getPlaylistModel()),
            ).putExtra("isEdit", true)
                .putExtra("isEditFromSetting", true)
                .putExtra("profile_model", Gson().toJson(model))
        )
    }

    /**
     * Saves the zone last picked in the popup, or the one read from PrefsStore at construction if
     * nothing was picked.
     */
    private fun onTimeZoneClicked(activity: SettingActivity, it: View) {
        PrefsStore.put(PrefKeys.KEY_SETTINGS_TIME_ZONE, activity.gmtName);
        activity.hasPendingReload = true

        activity.showTextToast(activity.getString(R.string.time_zone_saved))
    }

    /**
     * For example name "English" and code "eng" store "English eng"; the label shows "English",
     * the grid closes and focus returns to the language row.
     */
    private fun onSubtitleLanguageSelected(
        activity: SettingActivity,
        defaultStreamLanguage: LanguageItem

    ) {
        val value = defaultStreamLanguage.name + " " + defaultStreamLanguage.code
        activity.defaultSubtitleLanguage = value
        PrefsStore.put(PrefKeys.KEY_DEFAULT_SUBTITLE_LANGUAGE, value)
        val list = activity.binding.vgvLanguageList
        list.visibility = View.GONE
        activity.showFirstNameText()
        activity.binding.rateTextFour.requestFocus()
    }

    private fun onMobileDeviceClicked(activity: SettingActivity, it: View) {
        // The device type is kept as the "Mobile" string in prefs.
        activity.selectLayout(activity.binding.layoutMobile)
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, "Mobile")


    }

    /**
     * onCreate has already built the option list once. This second build runs after the users
     * load, so option 24 can now appear when a user exists.
     */
    private fun onPUsersLoaded(activity: SettingActivity, users: List<PUserModel>?) {
        if (!users.isNullOrEmpty()) {
            Logger2.logTagMessage(activity.TAG, "getAllPUser: ${activity.pUserModel}")
            activity.pUserModel = users.firstOrNull()
        }
        activity.buildOptionList()
    }

    // Logs the previously and newly focused views for debugging
    private fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        logDebug(oldFocus, "DEBUG_LOG", "Focused View Old ", LogLevel.Debug)
        logDebug(newFocus, "DEBUG_LOG", "Focused View New ", LogLevel.Debug)
    }

    /**
     * The popup is as wide as tabTitleTwo and is focusable, so it takes D-pad input until it is
     * dismissed.
     */
    private fun showVpnPopup(vpnList: ArrayList<VPN>) {
        popupWindow?.dismiss()

        val popupView = (applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.popup_vpn_list, null)
        val recyclerView = popupView.findViewById<View>(R.id.recycler_vpn_list) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The popup is created after inflation, and the adapter's click handler dismisses it
        // through onVpnSelected.
        popupWindow = PopupWindow(popupView, binding.tabTitleTwo.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)


        recyclerView.adapter = VpnAdapter(vpnList) { vpn -> onVpnSelected(this, vpn) }
        popupWindow?.showAsDropDown(binding.tabTitleTwo, 0, 0)
    }

    /**
     * Hides each known page container and then shows the given view. A new page container must be
     * added to this list, or it stays visible when another option is chosen.
     */
    fun showOnlyLayout(layout: View?) {
        binding.vgvLanguageList.visibility = View.GONE
        binding.layoutProfileInfo.visibility = View.GONE
        binding.layoutAccountInfo.visibility = View.GONE
        binding.layoutPlaylistInfo.visibility = View.GONE
        binding.layoutStreamFormat.visibility = View.GONE
        binding.layoutParentalControl.visibility = View.GONE
        binding.layoutDeviceType.visibility = View.GONE
        binding.layoutPlayerSelection.visibility = View.GONE
        binding.layoutExternalPlayer.visibility = View.GONE
        binding.layoutTimeFormat.visibility = View.GONE
        binding.layoutClearCache.visibility = View.GONE
        binding.layoutChangeLanguage.visibility = View.GONE
        binding.layoutPrivacyPolicy.visibility = View.GONE
        binding.layoutCheckUpdate.visibility = View.GONE

        binding.layoutFragmentContainer.visibility = View.GONE
        binding.layoutGeneralSetting.visibility = View.GONE
        binding.layoutRefreshData.visibility = View.GONE
        binding.layoutRemoveAds.visibility = View.GONE
        binding.layoutUserConsent.visibility = View.GONE
        binding.layoutVpn.visibility = View.GONE
        binding.layoutFragmentThemeSelection.visibility = View.GONE
        binding.layoutSubtitleSelection.visibility = View.GONE

        binding.layoutDeviceAuth.visibility = View.GONE
        binding.layoutHoneyGainConsent.visibility = View.GONE
        binding.layoutAutoPause.visibility = View.GONE
        layout?.visibility = View.VISIBLE
        // A page's panel sits inside the page container hidden above, which is shown with it.
        (layout?.parent as? View)?.visibility = View.VISIBLE
    }

    /**
     * Hiding the picker also hides the language grid, so the grid never stays open without its
     * row.
     */
    fun setLanguageSelectVisible(show: Boolean) {
        binding.layoutLanguageSelect.visibility = if (show) View.VISIBLE else View.GONE;
        if (!show) {
            binding.vgvLanguageList.visibility = View.GONE;
        }
    }

    /**
     * With an active profile, that profile's parentalPin decides; without one, the stored
     * KEY_PARENTAL_CONTROL_PWD does. No PIN shows set-password, a PIN with control enabled shows
     * password entry, and a PIN with control disabled shows the option selection.
     */
    fun checkParentalControl() {
        showOnlyLayout(binding.layoutParentalControl)
        PurpleSDK.getActivateProfile()?.apply {
            Logger2.d(TAG, "pin: ***")
            if (parentalPin?.isEmpty() == true || parentalPin == null) {
                fragmentManager = ParentalControlSetPasswordFragment.create()
                replaceFragment(fragmentManager!!, R2.Id.ia)
            } else {
                if (settings.isParentalControlEnabled()) {
                    fragmentManager = ParentalControlPasswordFragment.createInstance()
                    replaceFragment(fragmentManager!!, R2.Id.ia)
                } else {
                    fragmentManager = ParentalControlSelectOptionFragment.createInstance()
                    replaceFragment(fragmentManager!!, R2.Id.ia)
                }
            }
            return
        }
        // Reached only when no profile is active, because the profile branch above always returns.
        if (PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD).isEmpty()) {
            fragmentManager = ParentalControlSetPasswordFragment.create()
            replaceFragment(fragmentManager!!, R2.Id.ia)
        } else {
            if (settings.isParentalControlEnabled()) {
                fragmentManager = ParentalControlPasswordFragment.createInstance()
                replaceFragment(fragmentManager!!, R2.Id.ia)
            } else {
                fragmentManager = ParentalControlSelectOptionFragment.createInstance()
                replaceFragment(fragmentManager!!, R2.Id.ia)
            }
        }
    }

    // Builds the time zone list in the background once, then hands it over on the main thread.
    fun preloadGmtList() {
        if (timeZoneList == null) {
            // An active build makes this a no-op, and a finished one has set timeZoneList, so the
            // list is built at most once per activity.
            if (loadingDialog?.isActive == true) {
                return
            } else {
                loadingDialog = lifecycleScope
                    .launch(Dispatchers.Default) {
                        // Building one entry per available zone ID runs on Dispatchers.Default,
                        // off the main thread; the result is assigned on Main, where
                        // onTimeZoneClick and updateTimeZoneText read it.
                        val createSpinnerModels = buildTimeZoneList(TimeZone.getAvailableIDs())
                        withContext(Dispatchers.Main) {
                            timeZoneList = createSpinnerModels
                        }
                    }
            }
        }
    }

    /**
     * Storing an empty VPN() in both PrefsStore and settings clears the saved server, and the
     * button text goes back to its disconnected form.
     */
    fun disconnectVpn() {
        isDialogShowing = false
        showVpnStatus(getResources().getString(R2.Strings.n1))
        binding.rateTextFifteen.setText(getResources().getString(ResourceIds.Strings.I7))
        PrefsStore.putVpn(VPN())
        settings.setCurrentVpn(VPN())
    }

    /**
     * Marks the connected profile as disconnected, then asks the bound service's management
     * interface to stop; while unbound only the first step takes place.
     */
    fun stopVpnStatusUpdates() {
        de.blinkt.openvpn.core.ProfileManager.setConntectedVpnProfileDisconnected(this)
        vpnService?.getManagement()?.stopVPN(false)
    }

    fun handleVpnStatusIntent(intent: Intent) {
        // The status extra is applied only while the connected server matches selectedVpn and the
        // VPN is active.
        if (isVpnConnectedToServer()) {
            val status = intent.getStringExtra("status")
            if (status != null) {
                // valueOf throws IllegalArgumentException if the extra is not the exact name of a
                // ConnectionStatus constant.
                updateVpnStatus(ConnectionStatus.valueOf(status))
                val state = de.blinkt.openvpn.core.VpnStatus.getLastCleanLogMessage(this)
                binding.rateTextFifteen.setText(state)
            }
        }
        // Waits one second and then checks again, so a brief no-process report does not reset the
        // VPN settings.
        if (intent.getStringExtra("detailstatus") == "NOPROCESS") {
            lifecycleScope.launch {
                delay(TimeUnit.SECONDS.toMillis(1))
                if (!de.blinkt.openvpn.core.VpnStatus.isVPNActive()) {
                    disconnectVpn()
                }
            }
        }
    }

    // An empty text shows the progress indicator instead of the status text.
    fun showVpnStatus(text: String) {
        if (text.isEmpty()) {
            binding.languageText.visibility = View.INVISIBLE
            binding.progressVpn.visibility = View.VISIBLE
        } else {
            // A non-empty text also hides the loader, so a final status ends any loading state.
            hideLoader()
            binding.languageText.visibility = View.VISIBLE
            binding.progressVpn.visibility = View.GONE
            binding.languageText.setText(text)
        }
    }

    /**
     * For example fetchPlaylistData(null) gives mediaType "null" and isRefreshAll true; a typed
     * call gives that type's name and isRefreshAll false.
     */
    fun fetchPlaylistData(type: PSStreamType?, isM3uUrl: Boolean = false) {
        val fetchData = FetchDataModel().apply {
            this.fromMain=true
            this.isFromSetting=true
            this.mediaType =type.toString()
            if (!isM3uUrl){
                // For M3U refreshes isRefreshAll is not set here, and isM3uUrl is filled with the
                // playlist's domainUrl below.
                this.isRefreshAll = type==null
            }
        }
        if (isM3uUrl) {
            fetchData.isM3u=true;
            fetchData.mediaType=type.toString();
            val m3uLink = settings.currentPlaylist.domainUrl
            fetchData.isM3uUrl=m3uLink
        }
        openFetchData(fetchData, false)
    }

    /**
     * Clears the selected state of the four timeout rows before selecting the given one, so at
     * most one looks selected.
     */
    fun selectTab(view: View) {
        binding.rowLayoutThree.isSelected = false
        binding.rowLayoutFour.isSelected = false
        binding.rowLayoutFive.isSelected = false
        binding.rowLayoutTen.isSelected = false
        view.isSelected = true
    }

    /**
     * Same pattern for the two device type rows.
     */
    fun selectLayout(layout: LinearLayout) {
        binding.rowLayoutThirteen.isSelected = false
        binding.rowLayoutNine.isSelected = false
        layout.isSelected = true
    }

    /**
     * Finds the profile row (option type 20); when the list has none, no profile query is made.
     */
    fun selectTimeZoneOption() {
        val index = optionList.indexOfFirst { it.type == 20 }
        if (index != -1) {
            PurpleSDK.db.userProfile().getActivateProfile { model ->
                updateProfileOption(this, index, model)
            }
        }
    }

    /**
     * Runs each time option 0 is chosen. setDebouncedClickListener replaces the earlier listeners,
     * and the delete reply arrives through viewModel.cloudError.
     */
    private fun setupAccountClickListeners() {
        PurpleSDK.getDb().pUser().getAllPUser {
            onUserListLoaded(this@SettingActivity, it)
        }
        binding.txtPUserLogIn.setDebouncedClickListener {
            onPurpleLoginClick(this@SettingActivity, it)
        }
        binding.txtPUserRegister.setDebouncedClickListener {
            onPurpleAccountClick(this@SettingActivity, it)
        }
        binding.txtAllPlaylist.setDebouncedClickListener {
            onUserPlaylistClick(this@SettingActivity, it)
        }
        binding.txtChangePassword.setDebouncedClickListener {
            onChangePasswordClick(this@SettingActivity, it)
        }
        binding.txtLogout.setDebouncedClickListener {
            onLogoutClick(this@SettingActivity, it)
        }
        binding.txtDeleteAccount.setDebouncedClickListener {
            viewModel.deleteAccount()
        }
    }

    /**
     * Same single-selection pattern for the three stream format rows.
     */
    private fun selectOptionLayout(linearLayout: LinearLayout) {
        binding.rowLayoutTwelve.isSelected = false
        binding.rowLayoutEight.isSelected = false
        binding.rowLayoutSix.isSelected = false
        linearLayout.isSelected = true
    }

    /**
     * Blocking network I/O; it is only called from loadVpnConfigFile on Dispatchers.IO. A non-200
     * reply leaves fetchedText empty. A malformed URL throws MalformedURLException, an
     * IOException, so it is caught here too.
     */
    private fun loadTextFromUrl(url: String): Unit {
        fetchedText = ""
        var conn: HttpURLConnection? = null
        try {
            val u = URL(url)
            conn = u.openConnection() as HttpURLConnection
            conn.connect()
            // Only HTTP 200 reads the body; the finally block below disconnects in every case.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // fetch contents of the file from provided url
                val inputStream: InputStream = BufferedInputStream(
                    conn.inputStream, 8192
                )

                // Read text from file
                val reader = BufferedReader(InputStreamReader(inputStream))

                var line: String?
                reader.use { _ ->
                    while ((reader.readLine().also({ line = it as String? })) != null) {
                        fetchedText = fetchedText + line + " \n"
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            conn?.disconnect()
        }
    }

    /**
     * Each label shows the stored value or its default, and every row gets the same click
     * listener, which routes through onPlayerSettingClick.
     */
    private fun refreshSettingLabels() {
        binding.playlistText.text = PrefsStore.getString(
            PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
            "ts"
        )
        binding.channelText.text = PrefsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
            AppSettings.getBuiltInExoPlayerLabel()
        )
        binding.channelNumberText.text = PrefsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE,
            AppSettings.getBuiltInExoPlayerLabel()
        )
        binding.epgText.text = PrefsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES,
            AppSettings.getBuiltInExoPlayerLabel()
        )
        binding.categoryText.text = PrefsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG,
            AppSettings.getBuiltInExoPlayerLabel()
        )
        binding.noticeText.text = PrefsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
            (if (settings.useExoForCatchup()) AppSettings.getBuiltInExoPlayerName() else AppSettings.getBuiltInPurplePlayerName())
        )
        binding.tipText.text = PrefsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT,
            AppSettings.getBuiltInExoPlayerLabel()
        )
        // A stored buffer value other than the five listed shows the 10000 label.
        when (PrefsStore.getInt(
            PrefKeys.KEY_EXO_MAX_BUFFER_DURATION,
            10000
        )) {
            10000 -> binding.labelText.text = this.resources.getString(R.string.buffer_duration_10000)
            20000 -> binding.labelText.text = this.resources.getString(R.string.buffer_duration_20000)
            30000 -> binding.labelText.text = this.resources.getString(R.string.buffer_duration_30000)
            40000 -> binding.labelText.text = this.resources.getString(R.string.buffer_duration_40000)
            50000 -> binding.labelText.text = this.resources.getString(R.string.buffer_duration_50000)
            else -> binding.labelText.text = this.resources.getString(R.string.buffer_duration_10000)
        }
        val appPlayer = PrefsStore.getString(
            PrefKeys.KEY_APP_PLAYER_DECODER,
            DecoderType.HARDWARE_DECODER.nm
        )
        // A stored decoder name matching neither type leaves the label as it was.
        if (appPlayer== DecoderType.HARDWARE_DECODER.nm)
            binding.hintText.text = this.resources.getString(R.string.hardware_decoder)
        else if (appPlayer== DecoderType.SOFTWARE_DECODER.nm )
            binding.hintText.text = this.resources.getString(R.string.software_decoder)
        val settingItemClickListener = View.OnClickListener {
            onPlayerSettingClick(this@SettingActivity, it)
        }
        binding.playlistText.setOnClickListener(settingItemClickListener)
        binding.channelText.setOnClickListener(settingItemClickListener)
        binding.channelNumberText.setOnClickListener(settingItemClickListener)
        binding.epgText.setOnClickListener(settingItemClickListener)
        binding.categoryText.setOnClickListener(settingItemClickListener)
        binding.tipText.setOnClickListener(settingItemClickListener)
        binding.noticeText.setOnClickListener(settingItemClickListener)
        binding.hintText.setOnClickListener(settingItemClickListener)
        binding.labelText.setOnClickListener(settingItemClickListener)
        binding.timeText.setOnClickListener(settingItemClickListener)
    }

    private fun showFirstNameText() {
        // Only the first space-separated word is shown
        binding.rateTextFour.text = defaultSubtitleLanguage.split(" ")[0]
    }

    /**
     * Before the zone list exists the raw stored zone ID is shown; afterwards the matching entry
     * is shown as "id- GMT+hh:mm".
     */
    fun updateTimeZoneText() {
        if (timeZoneList.isNullOrEmpty()) {
            binding.tabTitleOne.setText(
                PrefsStore.getString(
                    PrefKeys.KEY_SETTINGS_TIME_ZONE,
                    AppSettings.getDefaultTimeZone()
                )
            )
            return
        }

        // The first entry whose ID equals the stored zone wins; with no match the label is left
        // unchanged.
        timeZoneList?.forEachIndexed { index, spinnerModel ->
            if (spinnerModel.gmtName
                    .equals(
                        PrefsStore.getString(
                            PrefKeys.KEY_SETTINGS_TIME_ZONE,
                            AppSettings.getDefaultTimeZone()
                        )
                    )
            ) {
                binding.tabTitleOne.setText(spinnerModel.gmtName + "-" + spinnerModel.gmttime)
                return
            }
        }
    }

    /**
     * Conditional options come first, the twelve fixed options follow, and option 14 is always
     * last.
     */
    private fun buildOptionList() {
        val masterOptions = listOf(
            OptionListModel(19, resources.getString(R.string.Za), R.drawable.t3),
            OptionListModel(3, resources.getString(R.string.E5), R.drawable.j3),
            OptionListModel(4, resources.getString(R.string.j6), R.drawable.L3),
            OptionListModel(23, resources.getString(R.string.l0), R.drawable.k3),
            OptionListModel(25, resources.getString(R.string.Z9), R.drawable.M1),
            OptionListModel(6, resources.getString(R.string.qa), R.drawable.q3),
            OptionListModel(7, resources.getString(R.string.U0), R.drawable.e3),
            OptionListModel(8, resources.getString(R.string.H0), R.drawable.c3),
            OptionListModel(9, resources.getString(R.string.g7), R.drawable.l3),
            OptionListModel(11, resources.getString(R.string.v9), R.drawable.n3),
            OptionListModel(12, resources.getString(R.string.w3), R.drawable.i3),
            OptionListModel(13, resources.getString(R.string.O7), R.drawable.m3)
        )

        val dynamicOptions = mutableListOf<OptionListModel>()


        // The profile row (type 20) is added only when the active profile belongs to the current
        // playlist; its text is filled in later by selectTimeZoneOption.
        if (AppConfig.isProfilesEnabled() && settings.currentPlaylist.playlistId != null && settings.currentPlaylist.userId != null) {
            val activeProfile = PurpleSDK.activateProfile
            if (activeProfile?.playlistId == settings.currentPlaylist.playlistId) {
                // Example order with every condition true: 20, 0, 21, 15, 24, 2, then the twelve
                // fixed options, then 14.
                dynamicOptions.add(OptionListModel(20, "", null, ""))
            }
        }


        if (AppConfig.isProfilesEnabled()) {
            dynamicOptions.add(
                OptionListModel(
                    0,
                    resources.getString(R.string.q),
                    R.drawable.b3
                )
            )
        }

        // Option 21 is always added here but removed again below in restricted mode.
        dynamicOptions.add(OptionListModel(21, resources.getString(R.string.u6), R.drawable.M3))

        dynamicOptions.add(OptionListModel(15, resources.getString(R.string.g2), R.drawable.g3))

        if (AppConfig.isProfilesEnabled()) {
            Logger2.d(TAG, "pUserModel: $pUserModel")
            if (pUserModel != null) {
                if(settings.isProfileLogin()){
                    val editProfilesItem = OptionListModel(
                        24,
                        resources.getString(R.string.T1),
                        R.drawable.g3
                    )
                    dynamicOptions.add(editProfilesItem)
                }


            }
        }



        if (AppConfig.isFeatureEnabled(settings.configData()) &&
            settings.currentPlaylist.loginType != PSLoginType.M3U
        ) {
            dynamicOptions.add(OptionListModel(2, resources.getString(R.string.B1), R.drawable.f3))
        }

        // Add all standard master options
        dynamicOptions.addAll(masterOptions)


        // Option 14 opens the device's system settings in handleSettingSelected.
        dynamicOptions.add(OptionListModel(14, resources.getString(R.string.ia), R.drawable.p3))


        // A new ArrayList is made so the removeAll calls below change only the list handed to the
        // adapter.
        optionList = ArrayList(dynamicOptions)


        if(settings.isRestrictedMode()){
            optionList.removeAll { it.type == 21 }
        }

        if (!AppConfig.isProfilesEnabled()) {
            optionList.removeAll { it.type == 17 }
        }
        val isCompact = settings.isProfileLogin()
        // isCompact comes from the same profile-login check used for option 24.
        settingAdapter = SettingAdapter(
            this,
            isCompact,
            optionList,
            { setting -> handleSettingSelected(setting) },

            )


        binding.vgvSetting.adapter = settingAdapter
        binding.vgvSetting.configureVerticalGrid(this)

        selectTimeZoneOption()
        // Posting waits until the grid has been attached and laid out before scrolling and
        // selecting.
        binding.vgvSetting.post {
            scrollToSelectedOption()
        }
        binding.vgvSetting.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                selectedPosition = position
            }
        })

    }

    /**
     * A code login reads its status and expiry from the stored codeLoginData JSON and hides
     * playlist switching and DNS viewing. Other logins read the stored server user info, and their
     * login type decides what is shown.
     */
    private fun refreshAccountView() {

        val isXstreamLogin = settings.isCodeLogin(settings.currentPlaylist)
        if (isXstreamLogin) {
            // codeLoginData is parsed with Gson into ModelServerInfo; the expiry below is in
            // seconds and is multiplied by 1000 before formatDate.
            val userInfoModel = Gson().fromJson(
                settings.currentPlaylist.codeLoginData,
                ModelServerInfo::class.java
            )
            binding.headerText.text = userInfoModel.userInfo.status.orNotAvailable()
            binding.sectionText.text = "N/A"
            binding.messageText.text =
                userInfoModel.userInfo.expDate?.toLongOrNull()?.times(1000L)?.let { formatDate(it) } ?: "N/A"
            binding.linearSwitchPlaylist.visibility = View.GONE
            binding.txtViewDNS.visibility = View.GONE
            binding.btnViewDNS.visibility = View.GONE

        } else {
            // Code, DNS and activation logins hide the DNS toggle; every other login type shows
            // it.
            if (settings.currentPlaylist.loginType == PSLoginType.LOGIN_WITH_CODE ||
                settings.currentPlaylist.loginType == PSLoginType.DNS_LOGIN ||
                settings.currentPlaylist.loginType == PSLoginType.ACTIVATE_DEVICE
            ) {
                binding.txtViewDNS.visibility = View.GONE
                binding.btnViewDNS.visibility = View.GONE
            } else {
                binding.txtViewDNS.visibility = View.VISIBLE
                binding.btnViewDNS.visibility = View.VISIBLE
            }

            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo {

                it?.let { model ->
                    showUserInfo(model)
                }

            }




            binding.linearSwitchPlaylist.setDebouncedClickListener {
                showConfirmDialog(
                    getString(R.string.switch_playlist), getString(R.string.switch_playlist_message),
                    Pair<String, () -> Unit>(getString(R.string.yes), { openUserPlaylist(true) }), Pair<String, () -> Unit>(getString(R.string.no), {})
                )
            }

            binding.visibleDNS.isVisible =
                settings.currentPlaylist.loginType !=
                        PSLoginType.LOGIN_WITH_CODE &&
                        settings.currentPlaylist.loginType != PSLoginType.DNS_LOGIN &&
                        settings.currentPlaylist.loginType != PSLoginType.ACTIVATE_DEVICE


            // Code, DNS and activation logins show the switch playlist row only with
            // multi_profile; other logins always show it.
            if (settings.currentPlaylist.loginType == PSLoginType.LOGIN_WITH_CODE ||
                settings.currentPlaylist.loginType == PSLoginType.DNS_LOGIN ||
                settings.currentPlaylist.loginType ==
                PSLoginType.ACTIVATE_DEVICE
            ) {
                if (settings.configData().multi_profile) {
                    binding.linearSwitchPlaylist.visibility = View.VISIBLE
                } else {
                    binding.linearSwitchPlaylist.visibility = View.GONE
                }

            } else {
                binding.linearSwitchPlaylist.isVisible = true
            }

            // Single playlist mode without multi_profile hides the switch playlist row whatever
            // the login type.
            if (AppConfig.isSinglePlaylistMode()) {
                if (!settings.configData().multi_profile) {
                    binding.linearSwitchPlaylist.visibility = View.GONE

                }
            }


            binding.btnViewDNS.isChecked = PrefsStore
                .getBoolean(PrefKeys.KEY_VIEW_DNS, false)

            binding.btnViewDNS.setOnCheckedChangeListener { buttonView, isChecked ->
                onViewDnsCheckedChanged(buttonView, isChecked)
            }


        }


    }

    /**
     * The default is "default", so with nothing stored the default row is selected.
     */
    fun applySelectedStreamFormat() {
        val obj: Any = PrefsStore.getString(
            PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
            "default"
        )
        // A stored value other than the three listed selects no row.
        when (obj) {
            "ts" -> this.selectOptionLayout(binding.layoutTs)
            "m3u8" -> this.selectOptionLayout(binding.layoutM3u8)
            "default" -> this.selectOptionLayout(binding.layoutDefault)
        }
        binding.layoutTs.setOnClickListener { view: View ->
            this.onTsFormatClick(view)
        }
        binding.layoutM3u8.setOnClickListener { view: View ->
            this.onM3u8FormatClick(view)
        }
        binding.layoutDefault.setOnClickListener { view: View ->
            this.onDefaultFormatClick(view)
        }
        binding.countText.setOnClickListener { view: View ->
            this.onDefaultFormatOptionClick(view)
        }
    }

    /**
     * The default is 7200000 (2 hours); a stored value other than the four listed selects no row.
     */
    fun applyContinueWatchTimeout() {
        val l1 = PrefsStore.getLong(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT, 7200000L)
        if (l1 == 7200000L) {
            selectTab(binding.layout2Hour)
        } else if (l1 == 14400000L) {
            selectTab(binding.layout4Hour)
        } else if (l1 == 21600000L) {
            selectTab(binding.layout6Hour)
        } else if (l1 == -1L) {
            selectTab(binding.layoutNever)
        }
        binding.layout2Hour.setOnClickListener { view: View ->
            this.onTwoHourTimeoutClick(view)
        }
        binding.layout4Hour.setOnClickListener { view: View ->
            this.onFourHourTimeoutClick(view)
        }
        binding.layout6Hour.setOnClickListener { view: View ->
            this.onSixHourTimeoutClick(view)
        }
        binding.layoutNever.setOnClickListener { view: View ->
            this.onNeverTimeoutClick(view)
        }
    }

    /**
     * The saved auto-download state sets the toggle and the visibility of the language picker
     * before the listeners are attached.
     */
    fun initSubtitleSettings() {
        binding.navIconTwo.setSelected(
            PrefsStore.getBoolean(
                PrefKeys.KEY_IS_AUTO_SUBTITLE_DOWNLOAD,
                false
            )
        )
        this.setLanguageSelectVisible(binding.navIconTwo.isSelected())
        binding.navIconTwo.setOnClickListener { view: View ->
            this.onAutoSubtitleDownloadClick(view)
        }
        binding.rateTextFour.setOnClickListener { view: View ->
            this.onLanguageListClick(view)
        }
        // "English eng" is the default, so the label shows "English" when nothing is stored.
        val str = PrefsStore.getString(PrefKeys.KEY_DEFAULT_SUBTITLE_LANGUAGE, "English eng")
        defaultSubtitleLanguage = str
        this.showFirstNameText()
        this.setupLanguageList()
    }

    /**
     * Loads the stored users to start the device fetch, and wires the add-device button to the QR
     * scanner.
     */
    fun setupDeviceList() {
        val baseActivity = this
        PurpleSDK.getDb().pUser().getAllPUser { list ->
            baseActivity.onUserListLoaded(list)
        }
        binding.buttonAddNewDevice.setDebouncedClickListener { view: View -> this.onScanQrClick(view) }
    }

    /**
     * The emission happens before super.finish(), so it is made even when back or a logout path
     * closes the screen.
     */
    override fun finish() {
        if (hasPendingReload) {
            settings.reloadSubject().onNext(true)
        }
        super.finish()
    }

    /**
     * The default format depends on settings.isAlternateDefaults(). A stored value starting with
     * AppSettings.getForwardSeconds() selects rowLayoutTwo, and any other value selects
     * rowLayoutOne.
     */
    fun initTimeFormat() {
        this.updateTimeZoneText()
        val format: String = PrefsStore.getString(
            PrefKeys.KEY_SETTINGS_TIME_FORMAT,
            if (settings.isAlternateDefaults()) AppSettings.getRewindSeconds() else AppSettings.getForwardSeconds()
        )
        // startsWith is used, not equality, so any stored value beginning with that text counts as
        // a match.
        if (format.startsWith(AppSettings.getForwardSeconds())) {
            binding.rowLayoutTwo.setSelected(true)
            binding.rowLayoutOne.setSelected(false)
        } else {
            binding.rowLayoutTwo.setSelected(false)
            binding.rowLayoutOne.setSelected(true)
        }
        val onClickListener = View.OnClickListener { view ->
            this.on24HourFormatClick(view)
        }
        binding.dateText.setOnClickListener(onClickListener)
        binding.rowLayoutTwo.setOnClickListener(onClickListener)
        binding.rowLayoutOne.setOnClickListener { view ->
            this.on12HourFormatClick(view)
        }
        binding.tabTitleOne.setOnClickListener { view ->
            this.onTimeZoneClick(view)
        }
        binding.statusText.setOnClickListener { view ->
            this.onTimeZoneClicked(this, view)
        }
        binding.bufferText.setOnClickListener { view ->
            this.onTimeZoneClicked(
                this,
                view
            )
        }
    }

    /**
     * The request takes the stored email and password plus the four arguments, passed in the order
     * given.
     */
    fun loginUser(
        androidId: String,
        deviceName: String,
        deviceModel: String,
        deviceType: String

    ) {
        val string =
            PrefsStore.getString(PrefKeys.LoginUserEmail)
        val string2 =
            PrefsStore.getString(PrefKeys.LoginUserPassword)
        loginViewModel.loginCloudUser(
            UserLoginRequestModel(
                string,
                string2,
                androidId,
                deviceName,
                deviceModel,
                null,
                deviceType
            )
        )
    }

    /**
     * A new adapter replaces any earlier one, and onDeviceRemoved works on whichever is current.
     */
    fun setupLoginDevices(list: List<LoginDeviceData>) {
        this.activeDialog = DeviceListAdapter(
            list
        ) { i: Int, loginDevice: LoginDeviceData ->
            this.onLoginDeviceClick(i, loginDevice)
        }
        binding.itemList.setLayoutManager(
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                false
            )
        )
        binding.itemList.setAdapter(this.activeDialog)
    }

    /**
     * Connected and not-connected levels show text; every other level shows the progress
     * indicator.
     */
    fun updateVpnStatus(vpnLevel: ConnectionStatus) {
        when (vpnLevel) {
            ConnectionStatus.LEVEL_CONNECTED -> {
                isDialogShowing = true
                this.showVpnStatus(this.resources.getString(R.string.vpn_connected))
            }

            ConnectionStatus.LEVEL_NOTCONNECTED -> this.showVpnStatus(
                this.resources.getString(R.string.vpn_disconnected)
            )

            else -> {
                // An empty string makes showVpnStatus show the progress indicator instead of text.
                this.showVpnStatus("")
                isDialogShowing = false
            }
        }
    }

    fun isVpnConnectedToServer(): Boolean {
        // An empty connected country never counts as a match, even if selectedVpn is also blank.
        // Country and city must both equal the selection, and VpnStatus.isVPNActive() must also hold.
        return settings.currentVpn().country.length > 0 && settings.currentVpn().country == selectedVpn.country
                && settings.currentVpn().city == selectedVpn.city && VpnStatus.isVPNActive()
    }

    /**
     * Shows the saved device type preference and binds actions.
     * Used to preselect TV or mobile mode.
     */
    fun applyDeviceType() {
        val b = PrefsStore
            .getString(PrefKeys.KEY_DEVICE_TYPE, "TV")

        // Any stored value other than "TV" or "Mobile" leaves both rows unselected.
        if (b == "TV") {
            selectLayout(binding.layoutTv)
        } else if (b == "Mobile") {
            selectLayout(binding.layoutMobile)
        }

        binding.layoutTv.setOnClickListener { view: View ->
            onTvDeviceClicked(this, view)
        }
        binding.layoutMobile.setOnClickListener { view: View ->
            onMobileDeviceClicked(this, view)
        }
    }

    /**
     * VpnService.prepare returns an intent when the user still has to grant VPN permission and
     * null when permission is already held.
     */
    fun startVpn() {
        // When an intent is returned, the status is set to waiting for user input, and the
        // download continues in settingsLauncher after approval.
        val prepareIntent = VpnService.prepare(this)
        if (prepareIntent != null) {
            VpnStatus.updateStateString(
                "USER_VPN_PERMISSION",
                "",
                de.blinkt.openvpn.R.string.user_vpn_permission,
                ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT
            )
            try {
                // Return only after a successful launch; a missing permission activity falls to
                // the catch, which logs the failure.
                this.settingsLauncher.launch(prepareIntent)
                return
            } catch (e: ActivityNotFoundException) {
                // The status stays in the waiting state set above, and nothing is downloaded.
                VpnStatus.logError(de.blinkt.openvpn.R.string.vpn_prepare_failed)
            }
        } else {
            this.loadVpnConfigFile(selectedVpn.url)
        }
    }

    /**
     * The adapter gets its own copy of the subtitle language list; a pick goes to
     * onSubtitleLanguageSelected.
     */
    fun setupLanguageList() {
        val tag: String? = TAG
        val objects = MyApplication.getSubtitleLanguages().toString()
        val baseActivity = this
        this.languageAdapter = LanguageSubtitleAdapter(
            ArrayList(
                MyApplication.getSubtitleLanguages()
            )
        ) { languageItem ->
            this.onSubtitleLanguageSelected(
                baseActivity,
                languageItem
            )
        }
        binding.gridTwo.setAdapter(this.languageAdapter)
    }

    /**
     * Pending requests are cancelled before settingsViewModel.resetSession() starts.
     */
    fun resetSessionAndClose() {
        this.cancelRequests()
        settingsViewModel.resetSession()
    }

    /**
     * A null view maps to id -1, which matches no branch, so the click does nothing.
     */
    override fun onClick(view: View?) {
        val id = if (view != null) view.id else -1
        if (id == R.id.refresh_live) {
            // M3U logins refresh live TV and EPG with the M3U type and their playlist URL; movie
            // and series refreshes always use their own types.
            if (settings.isM3uLogin()) {
                PurpleSDK.getCountly().recordEvent("REFRESH_DATA", "M3U")
                this.fetchPlaylistData(PSStreamType.M3U, true)
                return
            }
            PurpleSDK.getCountly().recordEvent(
                "REFRESH_DATA",
                PSStreamType.LIVE.nm
            )
            this.fetchPlaylistData(PSStreamType.LIVE)
        } else if (id == R.id.refresh_epg) {
            if (settings.isM3uLogin()) {
                PurpleSDK.getCountly().recordEvent("REFRESH_DATA", "M3U")
                this.fetchPlaylistData(PSStreamType.EPG, true)
                return
            }
            PurpleSDK.getCountly().recordEvent(
                "REFRESH_DATA",
                PSStreamType.EPG.nm
            )
            this.fetchPlaylistData(PSStreamType.EPG)
        } else if (id == R.id.refresh_movies) {
            PurpleSDK.getCountly().recordEvent(
                "REFRESH_DATA",
                PSStreamType.VOD.nm
            )
            this.fetchPlaylistData(PSStreamType.VOD)
        } else {
            if (id == R.id.refresh_series) {
                PurpleSDK.getCountly().recordEvent(
                    "REFRESH_DATA",
                    PSStreamType.SERIES.nm
                )
                this.fetchPlaylistData(PSStreamType.SERIES)
                return
            }
            // Ids other than the listed refresh ids do nothing, except back_button, which closes
            // the screen.
            if (id != R.id.refresh_all) {
                if (id == R.id.back_button) {
                    this.finish()
                }
                return
            }
            PurpleSDK.getCountly().recordEvent("REFRESH_DATA", "ALL")
            this.fetchPlaylistData(null)
        }
    }

    override fun onSelectionChanged(selection: String?) {
    }

    /**
     * The order matters: binding first, then the option list, listeners and observers. The time
     * zone build and user query start early so their results are ready before the user asks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // setupLogo and every later step read binding, so it must be inflated first.
        binding = MainScreenBinding.inflateView(
            layoutInflater
        )

        setupLogo(binding.root)
        val intent = intent
        // Extras are read only when present, so fromScreen stays -1 and fromDashboard stays false
        // otherwise.
        if (intent != null) {
            if (intent.hasExtra("isFrom")) {
                fromScreen =
                    intent.getIntExtra("isFrom",-1 )
            }

            if (intent.hasExtra("isFromDashboard")) {
                fromDashboard =
                    intent.getBooleanExtra(
                        "isFromDashboard",
                        false
                    )
            }


        }

        setupHeaderViews()
        binding.innerLayout.headerTitle.visibility = View.INVISIBLE
        binding.innerLayout.headerSubtitle.visibility = View.INVISIBLE
        binding.innerLayout.imgSettingBack.visibility = View.VISIBLE
        binding.innerLayout.imgSetting.visibility = View.GONE
        binding.innerLayout.imgSetting.isFocusable = false



        // Created here so onKeyDown can use it without checking whether it has been initialized.
        themeFragment = ThemeSelectionFragment.newInstance()
        if (settings.isMaxConnectionHidden()) {
            binding.txtMaxConnection.visibility = View.GONE
            binding.edtMaxConnection.visibility = View.GONE
        }
        // This first build happens before pUserModel is loaded; onPUsersLoaded builds the list
        // again afterwards.
        buildOptionList()
        setupClickListeners()
        observeViewModels()


        // Starts the time zone build now so the popup is usually ready by the time it is needed.
        preloadGmtList()
        PurpleSDK.getDb().pUser().getAllPUser {
            onPUsersLoaded(this, it)
        }
         // Every broadcast for settings.vpnStatusAction() goes to handleVpnStatusIntent.
         broadcastReceiver =
            object : BroadcastReceiver() {
                override fun onReceive(
                    context: Context,
                    intent: Intent
                ) {
                    handleVpnStatusIntent(intent)
                }
            }


        // API 33+ requires an explicit export flag when registering a receiver
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, IntentFilter(settings.vpnStatusAction()), Context.RECEIVER_NOT_EXPORTED)

        }  else
            registerReceiver(broadcastReceiver, IntentFilter(settings.vpnStatusAction()))
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener { oldFocus, newFocus ->
           onGlobalFocusChanged(oldFocus,newFocus)
        }


        // The consent text is also set here, with the same HTML parsing and link handling as
        // option 17.
        val string1 = this.getString(R2.Strings.honeygain_terms,"https://sdk.honeygain.com/tos", "https://sdk.honeygain.com/privacy-policy/")
        val text2 = if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
            string1,
            Html.FROM_HTML_MODE_COMPACT
        ) else Html.fromHtml(string1)
        val tv = binding.listTextSix
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.text = text2

    }

    /**
     * Pairs with the registration in onCreate; unregistering a receiver that was never registered
     * throws IllegalArgumentException.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Moves focus between the option grid and the visible page and returns true when it moved.
     * Keys it does not handle go to super with the original keyCode, not the swapped one.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        var key = keyCode

        // In right-to-left layouts the horizontal D-pad directions are swapped
        if (isRtlLayout) {
            key = when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> KeyEvent.KEYCODE_DPAD_RIGHT
                KeyEvent.KEYCODE_DPAD_RIGHT -> KeyEvent.KEYCODE_DPAD_LEFT
                else -> keyCode
            }
        }

        // Only key-down events are handled; key-up events go straight to super.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (key) {
                KeyEvent.KEYCODE_BACK -> {
                    finish()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_UP -> {

                    // D-pad up from the grid moves to the header only while focusRetryCount is
                    // below 1.
                    if (binding.gridThree.hasFocus() && focusRetryCount < 1) {
                        return binding.innerLayout.countText.requestFocus()
                    }
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {

                    if (binding.countText.hasFocus()) {
                        Logger2.instance.logTagMessage(
                            "KEY_CODEE",
                            "onKeyDown:KEYCODE_DPAD_RIGHT1 btnStreamFormatReset"
                        )
                        return binding.gridThree.requestFocus()
                    }
                    if (binding.timeText.hasFocus()) {
                        Logger2.instance.logTagMessage(
                            "KEY_CODEE",
                            "onKeyDown:KEYCODE_DPAD_RIGHT1 btnPlayerReset"
                        )
                        return binding.gridThree.requestFocus()
                    }


                    if (binding.layoutParentalControl.visibility == View.VISIBLE && binding.layoutParentalControl.hasFocus()) {
                        Logger2.instance.logTagMessage(
                            "KEY_CODEE",
                            "onKeyDown:KEYCODE_DPAD_RIGHT1 layoutParentalControl"
                        )
                        // In the category fragment, left from the live TV column goes back to the
                        // grid; from anywhere else it moves focus within the fragment.
                        if (fragmentManager is ParentalControlCategoryFragment) {
                            val fragment = fragmentManager as ParentalControlCategoryFragment
                            if (fragment.hasLiveTvFocus()) {
                                return binding.gridThree.requestFocus()
                            } else {
                                fragment.moveFocus(false)
                            }
                            return true
                        }
                        return super.onKeyDown(keyCode, event)
                    }

                    if (binding.layoutGeneralSetting.visibility == View.VISIBLE && binding.layoutGeneralSetting.hasFocus()) {
                        Logger2.instance.logTagMessage(
                            "KEY_CODEE",
                            "onKeyDown:KEYCODE_DPAD_RIGHT1 layoutGeneralSetting"
                        )
                        return super.onKeyDown(keyCode, event)
                    }


                    if (binding.layoutFragmentThemeSelection.visibility == View.VISIBLE &&
                        themeFragment.hasFocusInContent()
                    ) {
                        Logger2.instance.logTagMessage(
                            "KEY_CODEE",
                            "onKeyDown:KEYCODE_DPAD_RIGHT1 themeSelectionFragment"
                        )
                        return themeFragment.goToPreviousPage()
                    }

                    // On the playlist page, left from rowLayoutSeventeen goes to the DNS toggle if
                    // it is visible and to the grid otherwise; left from the toggle goes to the
                    // grid.
                    if (binding.layoutPlaylistInfo.visibility == View.VISIBLE && (binding.btnViewDNS.hasFocus() || binding.rowLayoutSeventeen.hasFocus())) {


                        if (binding.rowLayoutSeventeen.hasFocus() && binding.btnViewDNS.visibility == View.VISIBLE) {
                            return binding.btnViewDNS.requestFocus()
                        }
                        if (binding.rowLayoutSeventeen.hasFocus() && binding.btnViewDNS.visibility != View.VISIBLE) {
                            return binding.gridThree.requestFocus()
                        }
                        if (binding.btnViewDNS.hasFocus()) {
                            return binding.gridThree.requestFocus()
                        }
                    }

                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    // Right from the header's count text moves to its duration text.
                    if (binding.innerLayout.countText.hasFocus()) {
                        return binding.innerLayout.durationText.requestFocus()
                    }

                    // Right from the grid on the playlist page enters the DNS toggle, or
                    // rowLayoutSeventeen when the toggle is hidden.
                    if (binding.layoutPlaylistInfo.visibility == View.VISIBLE && binding.gridThree.hasFocus()) {


                        if (binding.btnViewDNS.visibility == View.VISIBLE) {
                            return binding.btnViewDNS.requestFocus()
                        }
                        return binding.rowLayoutSeventeen.requestFocus()

                    }

                    if (binding.layoutRemoveAds.visibility == View.VISIBLE) {
                        if (binding.gridThree.hasFocus()) {
                            Logger2.instance.logTagMessage(
                                "KEY_CODEE",
                                "onKeyDown:KEYCODE_DPAD_RIGHT tabRemoveAds"
                            )
                            return binding.tabLayout.requestFocus()
                        }

                    }

                    if (binding.layoutGeneralSetting.visibility == View.VISIBLE) {
                        if (binding.gridThree.hasFocus()) {
                            Logger2.instance.logTagMessage(
                                "KEY_CODEE",
                                "onKeyDown:KEYCODE_DPAD_RIGHT tabGeneralSetting"
                            )
                            return binding.compatRowOne.requestFocus()
                        }

                    }

                    if (binding.layoutSubtitleSelection.visibility == View.VISIBLE) {
                        if (binding.gridThree.hasFocus()) {
                            Logger2.instance.logTagMessage(
                                "KEY_CODEE",
                                "onKeyDown:KEYCODE_DPAD_RIGHT radioDownloadSubtitle"
                            )
                            return binding.navIconTwo.requestFocus()

                        }

                    }


                    if (binding.layoutParentalControl.visibility == View.VISIBLE) {
                        if (binding.layoutParentalControl.hasFocus()) {
                            Logger2.instance.logTagMessage(
                                "KEY_CODEE",
                                "onKeyDown:KEYCODE_DPAD_RIGHT layoutParentalControl"
                            )
                            // In the category fragment, right is handled by moveFocus(true); other
                            // parental control fragments get the default handling.
                            if (fragmentManager is ParentalControlCategoryFragment) {
                                val fragment = fragmentManager as ParentalControlCategoryFragment
                                return fragment.moveFocus(true)
                            }
                            return super.onKeyDown(keyCode, event)
                        }

                    }

                    if (binding.layoutFragmentThemeSelection.visibility == View.VISIBLE) {
                        if (themeFragment.hasFocusInContent()) {
                            Logger2.instance.logTagMessage(
                                "KEY_CODEE",
                                "onKeyDown:KEYCODE_DPAD_RIGHT themeSelectionFragment"
                            )
                            return themeFragment.goToNextPage()
                        }

                    }
                }
            }

        }

        return super.onKeyDown(keyCode, event)
    }

    /**
     * Unbinds only if onResume's bind succeeded, and clears the flag so a second pause does not
     * unbind again.
     */
    override fun onPause() {
        super.onPause()
        if (hasPendingChanges) {
            hasPendingChanges = false
            unbindService(serviceConnection)
        }
    }

    /**
     * Restores the saved server, binds the VPN service and shows the connection state.
     */
    override fun onResume() {
        super.onResume()

        setupClock()
        // A stored server with a non-empty country is restored as the selection and written back
        // to PrefsStore.
        if (settings.currentVpn().country.length > 0) {
            selectedVpn = settings.currentVpn()
            PrefsStore.putVpn(selectedVpn)
            binding.tabTitleTwo.text =
                selectedVpn.country + " (" + selectedVpn.city + ")"
        }

        val intent = Intent(this, OpenVPNService::class.java)
        intent.setAction("de.blinkt.openvpn.START_SERVICE")

        // The result is kept so onPause knows whether there is a binding to release.
        hasPendingChanges = bindService(intent, serviceConnection, 1)
        // A connected state is checked twice, one second apart. Only if it
        // still holds after the wait is it shown as connected.
        if (isVpnConnectedToServer()) {
            lifecycleScope.launch {
                delay(TimeUnit.SECONDS.toMillis(1))

                if (!isVpnConnectedToServer()) {
                    settings.setCurrentVpn(VPN())
                    PrefsStore.putVpn(VPN())
                    showVpnStatus(resources.getString(R2.Strings.vpnNotConnected))
                    binding.rateTextFifteen.text = resources.getString(ResourceIds.Strings.connect)
                } else {

                    showVpnStatus(resources.getString(R2.Strings.vpnConnected))
                    binding.rateTextFifteen.text = resources.getString(ResourceIds.Strings.disconnect)
                }
            }
        } else {

            showVpnStatus(resources.getString(R2.Strings.vpnNotConnected))
            binding.rateTextFifteen.text = resources.getString(ResourceIds.Strings.connect)
        }


    }

    /**
     * Deletes the cache directory together with everything in it; any exception is only printed.
     */
    fun clearCache() {
        try {
            val dir = this.cacheDir
            if (deleteRecursively(dir)) {
                showTextToast(resources.getString(R2.Strings.cacheCleared))
            } else {
                showTextToast(resources.getString(R2.Strings.cacheCleared))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The auto-update tab is shown first, and the tab background is shown only on TV devices.
     */
    fun setupTabs() {

        showFragmentSafely(GeneralSettingAutoUpdateFragment.newInstance())

        if (settings.isTvDevice()){
            binding.bgTab.visibility =  View.VISIBLE
        }

        binding.llAutoUpdate.isSelected = true
        binding.llCatchUpSetting.isSelected = false
        binding.llPlaybackSetting.isSelected = false
        binding.llOtherSetting.isSelected = false

        val activity = this@SettingActivity
        binding.llAutoUpdate.setDebouncedClickListener { onAutoUpdateTabClicked(activity, it) }
        binding.llEpgSetting.setDebouncedClickListener { onEpgTabClicked(activity, it) }
        binding.llCatchUpSetting.setDebouncedClickListener { onCatchUpTabClicked(activity, it) }
        binding.llPlaybackSetting.setDebouncedClickListener { onPlaybackTabClicked(activity, it) }
        binding.llOtherSetting.setDebouncedClickListener { onOtherTabClicked(activity, it) }
    }

    /**
     * Reloads the active profile from the database and shows it with showUserProfile.
     */
    fun observeActivatedProfile() {
        val activity = this@SettingActivity
        PurpleSDK.getDb().userProfile().getActivateProfile { userProfile ->
            showUserProfile(activity, userProfile)
        }
    }

    /**
     * Returns true for null and for paths that are neither a file nor a directory. A directory's
     * children are deleted first, and the first failure stops the walk and returns false.
     * Otherwise the result is that of deleting the path itself.
     */
    fun deleteRecursively(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory == null) return true
        if (fileOrDirectory.isDirectory) {
            // Every child is removed depth-first, so by the time the directory itself is deleted
            // it is empty.
            val contents: Array<String> = fileOrDirectory.list()
            if (contents.isNotEmpty()) {
                for (c in contents) {
                    val f = File(fileOrDirectory, c)
                    if (!deleteRecursively(f)) return false
                }
            }
        } else if (!fileOrDirectory.isFile) {
            // A path that is neither a file nor a directory counts as already removed.
            return true
        }

        return fileOrDirectory.delete()
    }

    /**
     * Builds one entry per zone ID, with an offset label taken at the current time, so daylight
     * saving time is included.
     */
    fun buildTimeZoneList(timeZones: Array<String>): ArrayList<SpinnerModel> {
        val timeZoneList = ArrayList<SpinnerModel>()
        for (timeZone in timeZones) {
            val tz = TimeZone.getTimeZone(timeZone)
            val getTimeZoneName = tz.displayName
            val getID = tz.id
            // The offset is in milliseconds. For -12600000, integer division gives hours abs(-3) =
            // 3 and minutes abs(-210 % 60) = 30, so the label is " GMT-03:30".
            val getRawOffsetID = tz.getOffset(
                Calendar.getInstance(tz).timeInMillis
            )
            val rawOffset = getRawOffsetID
            // abs is applied after dividing, because Kotlin integer division and % keep the sign
            // of the dividend.
            val hour = String.format(
                "%02d:%02d",
                abs(rawOffset / 3600000),
                abs(rawOffset / 60000 % 60)
            )
            val sign = if (rawOffset >= 0) "+" else "-"
            val gmtTime = " GMT$sign$hour"
            val spinnerModel = SpinnerModel()
            spinnerModel.gmtName = getID
            spinnerModel.gmttime = gmtTime
            timeZoneList.add(spinnerModel)
        }
        return timeZoneList
    }

    /**
     * The download runs on Dispatchers.IO. VpnConfigFileCheck then runs on Main, after fetchedText
     * has been filled or left empty.
     */
    fun loadVpnConfigFile(url: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            loadTextFromUrl(url)
            // Runs even when the download failed, with fetchedText empty.
            withContext(Dispatchers.Main) { VpnConfigFileCheck(this@SettingActivity)() }
        }
    }

    /**
     * A null, non-list or empty result only shows a toast. Otherwise the VPN page is shown, the
     * selection and mode rows are restored, and the listeners capture this list.
     */
    fun showVpnList(vpnList: Any?) {
        val rawList = vpnList as? ArrayList<*>
        if (rawList != null) {
            if (rawList.isNotEmpty()) {
                binding.layoutVpn.visibility = View.VISIBLE
                val list = ArrayList(rawList.filterIsInstance<VPN>())
                // A saved server takes priority over the first server in the list.
                if (settings.currentVpn().country.isNotEmpty()) {
                    selectedVpn = settings.currentVpn()
                    PrefsStore.putVpn(selectedVpn)
                    binding.tabTitleTwo.text = selectedVpn.country + " (" + selectedVpn.city + ")"
                } else if (list.isNotEmpty()) {
                    selectedVpn = list[0]
                    binding.tabTitleTwo.text = selectedVpn.country + " (" + selectedVpn.city + ")"
                }
                when {
                    // Mode 1 selects the server-credentials row, mode 2 the manual row, and any
                    // other value neither.
                    PrefsStore.getInt(PrefKeys.KEY_VPN_MODE) == 1 -> {
                        binding.rowLayoutFifteen.isSelected = true
                        binding.rowLayoutSixteen.isSelected = false
                    }
                    PrefsStore.getInt(PrefKeys.KEY_VPN_MODE) == 2 -> {
                        binding.rowLayoutFifteen.isSelected = false
                        binding.rowLayoutSixteen.isSelected = true
                    }
                    else -> {
                        binding.rowLayoutFifteen.isSelected = false
                        binding.rowLayoutSixteen.isSelected = false
                    }
                }
                binding.rowLayoutFourteen.isSelected = PrefsStore.getBoolean(PrefKeys.KEY_VPN_AUTO_CONNECT)
                val activity = this@SettingActivity
                // The popup receives the list captured here, so a later fetch that calls
                // showVpnList again re-wires this listener with the new list.
                binding.tabTitleTwo.setOnClickListener { onVpnConnectClicked(list, activity, it) }
                binding.rowLayoutFifteen.setOnClickListener { onVpnModeSelected(activity, it) }
                binding.rowLayoutSixteen.setOnClickListener { showCredentialsDialog(activity, it) }
                binding.rowLayoutFourteen.setOnClickListener { manualVpnEnabled(activity, it) }
                binding.languageText.setOnClickListener { connectedVpn(activity, it) }
            } else {
                showTextToast(resources.getString(R.string.vpn_list_empty))
            }
        } else {
            showTextToast(resources.getString(R.string.vpn_list_empty))
        }
    }

    /**
     * Shows the app languages in a two-column grid with the stored code marked, "en" by default.
     */
    fun showLanguageList() {

        val languageList = settings.languageList
        val activity = this@SettingActivity

        val adapter = LanguageAdapter(
            false,
            PrefsStore.getString(
                PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "en"
            ),
            languageList,
        ) { model ->
            onSelection(model, activity)
        }

        binding.vgvChooseLanguage .configureVerticalGrid(this, spanCount = 2)
        binding.vgvChooseLanguage .adapter = adapter
        // Scrolling to the selected language waits 500 ms so the grid can lay out its items first.
        binding.vgvChooseLanguage .postDelayed({ getSelected(adapter, languageList, activity) }, 500)
    }

    /**
     * The stream format, buffer and decoder rows each get their own options; every other row gets
     * the player list. A cancel entry is always added last.
     */
    fun showOptionsPopup(relativeLayout: View) {

        if (popupMenu != null) {
            popupMenu!!.dismiss()
        }

        val inflater = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popupView = inflater.inflate(R.layout.popup_list, null)

        val recyclerView = popupView.findViewById<RecyclerView>(R.id.popup_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        popupMenu = PopupWindow(
            popupView, relativeLayout.width,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )


        val options = java.util.ArrayList<String>()


        // The anchor view's identity picks the option set, so each call needs the same view
        // objects that refreshSettingLabels wired.
        if (relativeLayout == binding.playlistText) {
            options.add("ts")
            options.add("m3u8")
        } else if (relativeLayout == binding.labelText) {
            options.add(resources.getString(R.string.label_option_one))
            options.add(resources.getString(R.string.label_option_two))
            options.add(resources.getString(R.string.label_option_three))
            options.add(resources.getString(R.string.label_option_four))
            options.add(resources.getString(R.string.label_option_five))
        }
        else if (relativeLayout == binding.hintText) {
            options.add(resources.getString(R.string.hint_option_one))
            options.add(resources.getString(R.string.hint_option_two))
        }
        else {
            options.add(AppSettings.builtInPlayerName)
            options.add(AppSettings.builtInExoPlayerName)
            if (AppConfig.isPurplePlayerEnabled()) {
                options.add(AppSettings.builtInPurplePlayerName)
            }
        }

        // handleClickSelected neither stores nor displays this last entry; it only dismisses the
        // popup.
        options.add(this.getString(R.string.popup_cancel))

        val actionsAdapter = MenuAdapter(options) { position ->
            handleClickSelected(options, relativeLayout, this@SettingActivity, position)
        }


        // Measured with UNSPECIFIED to get the row's natural height, which is used to place the
        // buffer popup above it.
        relativeLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val height: Int = relativeLayout.measuredHeight

        recyclerView.adapter = actionsAdapter

        val location = IntArray(2)
        relativeLayout.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        if (null != popupMenu) {

            if (relativeLayout == binding.labelText) {

                // Opens above the anchor view instead of below it
                popupMenu!!.showAtLocation(relativeLayout, Gravity.NO_GRAVITY, x, y - height)

            } else {
                popupMenu!!.showAsDropDown(relativeLayout, 0, 0)
            }
        }
    }

    /**
     * Lists every zone and scrolls to the stored one; a pick updates only the label and gmtName.
     */
    fun showTimeZonePopup(timeZoneList: ArrayList<SpinnerModel>, relativeLayout: View) {
        if (popupMenu != null) {
            popupMenu!!.dismiss()
        }

        val inflater = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView = inflater.inflate(R.layout.popup_list, null)

        val recyclerView: RecyclerView = popupView.findViewById(R.id.popup_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        popupMenu = PopupWindow(
            popupView,
            relativeLayout.width,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        val actionsAdapter = TimeZoneAdapter(timeZoneList) { onTimeZoneSelect(this@SettingActivity, it) }
        recyclerView.adapter = actionsAdapter


        // The loop does not stop at the first match, so with duplicate IDs the last matching index
        // is scrolled to.
        for (i in timeZoneList.indices) {
            if (timeZoneList[i].gmtName == PrefsStore.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppSettings.defaultTimeZone)) {
                recyclerView.scrollToPosition(i)
            }
        }

        if (null != popupMenu) {
            popupMenu!!.showAsDropDown(relativeLayout, 0, 0)
        }
    }

}

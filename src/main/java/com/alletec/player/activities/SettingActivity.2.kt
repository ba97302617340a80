package com.alletec.player.activities

import android.content.BroadcastReceiver
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.isVisible
import b00.LoadingDialog
import com.bumptech.glide.Glide
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceData
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.alletec.player.fragments.ChangePurplePasswordFragment
import com.alletec.player.fragments.ThemeSelectionFragment
import com.alletec.player.models.OptionListModel
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.AppSettings
import com.alletec.player.viewmodels.SettingsViewModel
import adapters.DeviceListAdapter
import adapters.SettingAdapter
import app.dialogs.CallbackDialog
import app.dialogs.PasswordDialog
import app.config.DecoderType
import app.core.PrefKeys
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.databinding2.MainScreenBinding
import app.navigation.openPurpleLogin
import app.navigation.openUserPlaylist
import app.navigation.showToast
import com.dorvobex.purplesdk.sdkcallbacks.SettingsCallback
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import app.core.Logger2
import app.core.PrefsStore
import app.dashboard.BaseActivity
import app.viewmodels.LoginViewModel

// Settings screen: account state, linked login devices, logout flow and player settings.
class SettingActivity : BaseActivity(), View.OnClickListener, SettingsCallback {

    var loadingDialog: LoadingDialog? = null
    var isDataLoaded = false
    var isSettingChanged = false
    /**
     * Set while a request awaits onRequestResult. Results that arrive while it is false are
     * dropped.
     */
    var isRequestPending = false
    lateinit var themeSelectionFragment: ThemeSelectionFragment
    lateinit var settingAdapter: SettingAdapter
    var userModel: PUserModel? = null
    lateinit var binding: MainScreenBinding
    var isReceiverRegistered = false
    var popupWindow: PopupWindow? = null
    var deviceListAdapter: DeviceListAdapter? = null
    var broadcastReceiver: BroadcastReceiver? = null
    var spinnerList: ArrayList<SpinnerModel>? = null
    val settingsViewModel: SettingsViewModel by viewModel()
    var selectedOptionKey: String = ""
    var optionList = ArrayList<OptionListModel>()
    private val loginViewModel: LoginViewModel by viewModel()
    /**
     * Kept across the VPN permission request, so its url can be loaded once permission comes back
     * granted.
     */
    var selectedVpn = VPN()

    companion object {

        @JvmStatic
        fun onUserListLoaded(activity: SettingActivity, list: List<PUserModel>?) {
            // A null or empty list shows the logged-out layout. Otherwise only the first user is
            // shown.
            if (!list.isNullOrEmpty()) {
                activity.binding.layoutNotLoggedInAc.isVisible = false
                activity.binding.layoutLoggedInAc.isVisible = true
                val model = list.first()
                activity.binding.txtUserName.text = model.firstName + " " + model.lastName
                activity.binding.txtUserEmail.text = model.email
                // With no context the profile image is not loaded and keeps its previous content.
                activity.activityContext?.let { context ->
                    Glide.with(context).load(model.profilePicture)
                        .y(R.drawable.ic_profile_placeholder).z0(R.drawable.ic_profile_placeholder).P0(CircleCrop())
                        .into(activity.binding.imgProfile)
                }
            } else {
                activity.binding.layoutNotLoggedInAc.isVisible = true
                activity.binding.layoutLoggedInAc.isVisible = false
            }
        }

        @JvmStatic
        fun onDeviceRemoved(activity: SettingActivity, result: Pair<String, Any?>) {
            val (deviceKey, response) = result
            // On error the adapter is left as is, so the device stays listed.
            if (response is PSCloudError) {
                val errorMsg = response.errorMsg ?: activity.getString(R.string.something_went_wrong)
                activity.showToast(errorMsg)
            } else {
                // A String response is shown as the message. Any other non-error response is still
                // treated as a successful removal.
                if (response is String) {
                    activity.showToast(response)
                }
                activity.deviceListAdapter?.let { adapter ->
                    adapter.removeDevice(deviceKey)
                    // The count is taken again from the adapter after removal and shown against
                    // the same fixed 5 as the loaded list.
                    activity.binding.txtDeviceCount.text =
                        activity.getString(R.string.device_count_format, adapter.getDeviceList().size, 5)
                }
            }
        }

        @JvmStatic
        fun onPurpleLoginClick(activity: SettingActivity, view: View) {
            activity.openPurpleLogin(false, 6)
        }

        @JvmStatic
        fun onRequestResult(activity: SettingActivity, result: Any?) {
            // Cleared before acting, so a repeated or unrequested result is ignored.
            if (activity.isRequestPending) {
                activity.isRequestPending = false
                // Any non-null result that is not a PSCloudError counts as success. That path
                // returns without hiding the loader here.
                if (result != null && result !is PSCloudError) {
                    activity.resetSessionAndClose()
                    return
                }
                activity.hideLoader()
                activity.showToast(activity.getString(R.string.request_failed))
            }
        }

        @JvmStatic
        fun onPurpleAccountClick(activity: SettingActivity, view: View) {
            activity.openPurpleLogin(false, 7)
        }

        @JvmStatic
        fun onLoginDevicesLoaded(activity: SettingActivity, result: Any?) {
            if (result != null) {
                if (result is PSCloudError) {
                    activity.hideLoader()
                    val errorMsg = result.errorMsg ?: activity.getString(R.string.something_went_wrong)
                    activity.showToast(errorMsg)
                    return
                }
                if (result is List<*>) {
                    activity.hideLoader()
                    Logger2.d(activity.TAG, "list: $result")
                    val devices = result.filterIsInstance<LoginDeviceData>()
                    // An empty device list, or a result that is neither a list nor an error,
                    // leaves the screen unchanged.
                    if (devices.isNotEmpty()) {
                        // distinctBy keeps the first entry per device_key. The count is taken from
                        // this list, so it still includes this device and empty keys, and may
                        // exceed the size of the list shown.
                        val uniqueDevices = devices.distinctBy { it.device_key }
                        activity.binding.txtDeviceCount.text =
                            activity.getString(R.string.device_count_format, uniqueDevices.size, 5)
                        val macAddress = PurpleSDK.getMacAddress()
                        // This device's entry for this app is listed first
                        val currentDevice = devices.firstOrNull {
                            // The current device is searched in the unfiltered list, so it is
                            // found even when distinctBy kept another package's entry for the same
                            // key.
                            it.device_key == macAddress && it.package_name == "com.sprplxtwo.easyplayer.purple"
                        }
                        val deviceList = ArrayList<LoginDeviceData>()
                        if (currentDevice != null) {
                            deviceList.add(0, currentDevice)
                        }
                        // Every entry keyed by this device's address is dropped here, so this
                        // device appears only through the entry found above, and not at all if
                        // none matches this package.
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
            if (result.b() == -1) {
                activity.loadVpnConfigFile(activity.selectedVpn.url)
            }
        }

        @JvmStatic
        fun onUserPlaylistClick(activity: SettingActivity, view: View) {
            activity.openUserPlaylist(true)
        }

        @JvmStatic
        fun onVpnListLoaded(activity: SettingActivity, result: Any?) {
            activity.hideLoader()
            activity.showVpnList(result)
        }

        @JvmStatic
        fun onChangePasswordClick(activity: SettingActivity, view: View) {
            activity.showOnlyLayout(activity.binding.layoutChangePassword)
            activity.replaceFragment(ChangePurplePasswordFragment.newInstance(), R.id.fragment_container)
        }

        @JvmStatic
        fun onLogoutClick(activity: SettingActivity, view: View) {
            // The positive button has no listener set here. Only the negative button goes on to
            // the logout options dialog.
            CallbackDialog.Builder()
                .withIconResId(R.drawable.ic_logout)
                .withSubtitle(activity.getString(R.string.logout_subtitle))
                .withTitle(activity.getString(R.string.logout))
                .withPositiveText(activity.getString(R.string.yes))
                .withNegativeText(activity.getString(R.string.logout_subtitle))
                .withNegativeListener { showLogoutOptionsDialog(activity) }
                .create(activity)
        }

        @JvmStatic
        fun onPlayerSettingClick(activity: SettingActivity, view: View?) {
            // A null view or any other id does nothing.
            when (view?.id) {
                R.id.ll_stream_format, R.id.ll_player_live_tv, R.id.ll_player_movie, R.id.ll_player_series,
                R.id.ll_player_epg, R.id.ll_player_catchup, R.id.ll_player_cloudshift, R.id.ll_buffer_size,
                R.id.ll_decoder -> activity.showOptionsPopup(view)

                R.id.btn_reset_player_settings -> {
                    run {
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, "ts")
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, AppSettings.builtInExoPlayerLabel)
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, AppSettings.builtInExoPlayerLabel)
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, AppSettings.builtInExoPlayerLabel)
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG, AppSettings.builtInExoPlayerLabel)
                        // Catchup is the only key whose default depends on useExoForCatchup, and
                        // it stores a player name rather than the label.
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, if (activity.settings.useExoForCatchup()) AppSettings.builtInExoPlayerName else AppSettings.builtInPurplePlayerName)
                        PrefsStore.put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, AppSettings.builtInExoPlayerLabel)
                        PrefsStore.put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000)
                        // The decoder is stored by its nm value, not by the enum itself.
                        PrefsStore.put(PrefKeys.KEY_APP_PLAYER_DECODER, DecoderType.HARDWARE_DECODER.nm)
                    }

                    // The labels are set to the same values just stored, so the screen matches the
                    // reset without reloading preferences. Keep both lists in step when a default
                    // changes.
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
            // The positive option passes false to performLogout and the negative one passes true.
            activity.performLogout(false)
        }

        @JvmStatic
        fun onLogoutOptionNegative(activity: SettingActivity) {
            activity.performLogout(true)
        }

        @JvmStatic
        fun onPasswordLoginClick(activity: SettingActivity, view: View) {
            PasswordDialog.Builder().withPasswordListener { password -> loginWithPassword(activity, password) }
                .create(activity)
        }
    }
}

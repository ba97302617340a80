package com.alletec.player.activities

import adapters.LanguageSubtitleAdapter
import adapters.SettingAdapter
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.dashboard.BaseActivity
import com.dorvobex.purplesdk.sdkcallbacks.SettingsCallback
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceData
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.alletec.player.models.OptionListModel
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.TimeFormatUtils
import com.alletec.player.utils.notifySettingsChanged
import app.core.Logger2
import app.core.PrefsStore
import app.databinding2.MainScreenBinding
import de.blinkt.openvpn.core.OpenVPNService
import app.dialogs.CommonDialog
import app.navigation.isNullOrEmptyText
import extensions.resetApp
import extensions.showToast
import java.util.TimeZone
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.PrefKeys
import progress.LoadingDialog
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions
import com.journeyapps.barcodescanner.ScanIntentResult

/**
 * Settings screen. Each option click updates the selected state in the layout and writes the
 * choice straight to PrefsStore.
 */
class SettingActivity : BaseActivity(), View.OnClickListener, SettingsCallback {

    var optionList: ArrayList<OptionListModel> = ArrayList()
    var popupWindow: PopupWindow? = null

    var loadingDialog: LoadingDialog? = null

    lateinit var settingAdapter: SettingAdapter
    lateinit var languageAdapter: LanguageSubtitleAdapter
    var activeFragment: Fragment? = null
    var timeZoneList: ArrayList<SpinnerModel>? = null
    private val settingsViewModel by viewModel<SettingsViewModel>()
    var fetchedText: String = ""
    var isDialogShowing = false
    var fromScreen: Int = 0
    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * the activity result API requires. Results go to onScanResult.
     */
    val eventChannel: ActivityResultLauncher<ScanOptions> =
        registerForActivityResult(ScanContract()) { onScanResult(it) }
    var vpnService: OpenVPNService? = null
    var focusRetryCount = 0
    var hasPendingChanges = false

    lateinit var binding: MainScreenBinding

    fun onResetAppClick(it: View) {
        CommonDialog.Builder().setTitle(resources.getString(R.string.reset_app_title))
            .setMessage(resources.getString(R.string.reset_app_message))
            .setPositiveButton(resources.getString(R.string.yes)) { resetApp(true) }
            .setNegativeButton(resources.getString(R.string.no)) { }.show(this)
    }

    fun Intent.putFromSettingExtra() {
        putExtra("fromSetting", true)
    }

    // Scrolls to the option whose type matches fromScreen (or the first one) and selects it.
    fun scrollToSelectedOption() {
        // A fromScreen of -1 skips scrolling and just selects the first option. A type not found
        // in optionList also falls back to index 0.
        if (fromScreen != -1) {
            var index = optionList.indexOfFirst { it.type == fromScreen }
            if (index == -1) {
                index = 0
            }
            binding.rvSettingList.scrollToPosition(index)
            // The selection is posted 250 ms later, so it runs after the scroll request rather
            // than at the same moment.
            Handler(Looper.getMainLooper()).postDelayed({ settingAdapter.selectPosition(index) }, 250L)
            return
        }
        settingAdapter.selectPosition(0)
    }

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
        // 2 h × 60 min × 60 s × 1000 = 7,200,000 ms. The 4 h and 6 h options follow the same rule.
        PrefsStore.put(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT, 7200000L)
    }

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
        // -1 is stored in place of a duration for the never-timeout option.
        PrefsStore.put(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT, -1L)
    }

    fun onAutoSubtitleDownloadClick(view: View?) {
        // This toggles the state. The new state is both stored and used to show or hide the
        // language selector.
        binding.ivAutoSubtitleDownload.isSelected = !binding.ivAutoSubtitleDownload.isSelected
        PrefsStore.put(PrefKeys.KEY_IS_AUTO_SUBTITLE_DOWNLOAD, binding.ivAutoSubtitleDownload.isSelected)
        setLanguageSelectVisible(binding.ivAutoSubtitleDownload.isSelected)
    }

    fun onUserListLoaded(list: List<PUserModel>?) {
        // Only the first user in the list is used. A null or empty list leaves the screen
        // unchanged and shows no loading.
        if (!list.isNullOrEmpty()) {
            val model = list.first()
            binding.tvUserName.text = model.firstName + " " + model.lastName
            showLoading()
            authViewModel.loadUserData(model.userId)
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
        options.setBeep(false)
        eventChannel.launch(options)
    }

    fun on12HourFormatClick(view: View?) {
        // Only these two ids change the format. A null or other view does nothing.
        when (view?.id) {
            R.id.layout12Hour, R.id.btn12Hour -> {
                binding.layout12Hour.isSelected = true
                binding.layout24Hour.isSelected = false
                PrefsStore.put(PrefKeys.KEY_SETTINGS_TIME_FORMAT, TimeFormatUtils.get12HourFormat())
                getSettings().notifySettingsChanged()
            }
        }
    }

    fun onSettingsResult(result: ActivityResult) {
        Logger2.d("RESULT_CODE", result.resultCode.toString())
        // -1 is the value of Activity.RESULT_OK.
        if (result.resultCode == -1) {
            selectTimeZoneOption()
            observeActivatedProfile()
        }
    }

    fun onLoginDeviceClick(position: Int, loginDevice: LoginDeviceData) {
        CommonDialog.Builder().setTitle(resources.getString(R.string.logout_device_title))
            .setMessage(resources.getString(R.string.logout_device_message))
            .setPositiveButton(resources.getString(R.string.yes)) {
                val macAddress = PurpleSDK.getMacAddress()
                // The current device logs out locally, any other device is logged out remotely.
                if (loginDevice.device_key == macAddress) {
                    logoutUser(false, true)
                } else {
                    settingsViewModel.logoutDevice(loginDevice.device_key, null)
                }
            }
            .setNegativeButton(resources.getString(R.string.cancel)) { }.show(this)
    }

    fun on24HourFormatClick(view: View?) {
        binding.layout12Hour.isSelected = false
        binding.layout24Hour.isSelected = true
        PrefsStore.put(PrefKeys.KEY_SETTINGS_TIME_FORMAT, TimeFormatUtils.get24HourFormat())
        getSettings().notifySettingsChanged()
    }

    // The scanned text holds three values separated by ", ".
    fun onScanResult(result: ScanIntentResult) {
        if (result.getScanText() != null) {
            val text = result.getScanText()!!
            // For example, "7, 1234, TV" gives deviceId "7", deviceCode "1234" and deviceName
            // "TV". Missing parts become null.
            val parts = text.split(", ")
            val deviceId = parts.getOrNull(0)
            val deviceCode = parts.getOrNull(1)
            val deviceName = parts.getOrNull(2)
            val email = PrefsStore.getString(PrefKeys.LoginUserEmail)
            val password = PrefsStore.getString(PrefKeys.LoginUserPassword)
            if (isNullOrEmptyText(deviceCode)) {
                showToast(getString(R.string.invalid_qr_code))
                return
            }
            Logger2.d(TAG, "email - $email")
            // When an email is stored but no password, login goes through authViewModel with
            // device type "2". No loading dialog is shown on this path.
            if (email.length > 0 && password.length == 0) {
                val model = UserLoginRequestModel(
                    email = email,
                    deviceId = deviceId,
                    deviceCode = deviceCode,
                    deviceType = "2",
                    deviceName = deviceName
                )
                authViewModel.login(model)
                return
            }
            // deviceId is never null here, because split always yields a first element. With no
            // stored email, nothing happens.
            if (!isNullOrEmptyText(email) && !isNullOrEmptyText(password)) {
                showLoading()
                loginUser(deviceId!!, deviceCode!!, "2", deviceName)
            }
        }
    }

    fun onTimeZoneClick(view: View?) {
        val list = timeZoneList
        // If the zones are not loaded yet, this click only starts loading them, and the popup
        // opens on a later click.
        if (list != null) {
            showTimeZonePopup(list, binding.selectedTimeZone)
            return
        }
        preloadGmtList()
        showToast(getString(R.string.loading_time_zones))
    }

    fun onResetTimeZoneClick(view: View?) {
        // This resets to the device's current default zone id, not to a fixed zone.
        val zone = TimeZone.getDefault()
        zone.id
        PrefsStore.put(PrefKeys.KEY_SETTINGS_TIME_ZONE, zone.id)
        Toast.makeText(this, getString(R.string.time_zone_updated), Toast.LENGTH_SHORT).show()
        updateTimeZoneText()
        getSettings().setTimeZoneUpdated(true)
    }
}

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
import callbacks.SettingCallback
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
import contract.LoginContract
import contract.LoginRequest
import app.databinding2.MainScreenBinding
import de.blinkt.openvpn.core.OpenVPNService
import dialogs.LoadingDialog
import app.navigation.openNewTvLoginOption
import app.navigation.openUserPlaylist
import app.navigation.scaleHeight
import app.navigation.scaleWidth
import app.navigation.setMarginEnd2
import app.navigation.setScaledHeight
import app.navigation.setSquareSize
import app.navigation.setTextSize
import app.navigation.showTextToast
import extensions.showToast
import app.core.PrefKeys
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.PrefsStore
import vpn.VpnManager

class SettingActivity : BaseActivity(), View.OnClickListener, SettingCallback {

    private val viewModel: SettingActivityViewModel by viewModel()
    private val settingsViewModel: SettingActivityOtherViewModel by viewModel()

    lateinit var binding: MainScreenBinding

    var currentFragment: Fragment? = null

    var fetchedText = ""
    var defaultSubtitleLanguage: String = ""

    var pUserModel: PUserModel? = null
    lateinit var languageAdapter: LanguageSubtitleAdapter

    var fromScreen = -1
    var selectedVpn: VPN = VPN()
    var hasPendingReload: Boolean = false

    var focusRetryCount = -1
    var isDnsVisible: Boolean = false
    var isDialogShowing = false

    lateinit var themeFragment: ThemeSelectionFragment

    var vpnService: OpenVPNService? = null

    var isAdapterReady = false

    lateinit var settingAdapter: SettingAdapter
    var fromDashboard = false

    var optionList: ArrayList<OptionListModel> = ArrayList()

    var loadingDialog: LoadingDialog? = null
    var activeDialog: DeviceListAdapter? = null
    var broadcastReceiver: BroadcastReceiver? = null
    /**
     * The saved time zone id is read once, when the activity object is constructed.
     */
    var gmtName: String = AppSettings.getSavedTimeZoneId()
    var timeZoneList: ArrayList<SpinnerModel>? = null
    var hasPendingChanges: Boolean = false
    private var popupWindow: PopupWindow? = null

    private fun setupClickListeners() {
        binding.framePanelSix.setOnClickListener(this)
        binding.framePanelFive.setOnClickListener(this)
        binding.framePanelSeven.setOnClickListener(this)
        binding.framePanelEight.setOnClickListener(this)
        binding.framePanelFour.setOnClickListener(this)
        binding.innerLayout.closeButton.setOnClickListener(this)
    }

    private fun applyLayoutScaling() {
        binding.gridThree.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = scaleHeight(30)
                marginEnd = scaleHeight(25)
                bottomMargin = scaleWidth(25)
            }
            setPadding(0, scaleWidth(120), 0, 0)
        }

        setScaledHeight(binding.txtSettingTitle, 100)
        setTextSize(binding.txtSettingTitle, 17)
        setMarginEnd2(binding.layoutRight, 30)
        setSquareSize(binding.radio24H, 54)
        setSquareSize(binding.radio12H, 54)
        setTextSize(binding.txt24H, 12)
        setTextSize(binding.txt12H, 12)
        setSquareSize(binding.radioTv, 54)
        setSquareSize(binding.radioMobile, 54)
        setTextSize(binding.txtTv, 12)
        setTextSize(binding.txtMobile, 12)
        setTextSize(binding.txtDeviceTypeTitle, 15)
    }


    companion object {

        /**
         * The popup is dismissed before the label changes. For example, country "X" and city "Y"
         * show as "X (Y)".
         */
        fun onVpnSelected(activity: SettingActivity, vpn: VPN) {
            activity.popupWindow?.dismiss()
            activity.selectedVpn = vpn
            activity.binding.tabTitleTwo.text =
                "${activity.selectedVpn.getCountry()} (${activity.selectedVpn.getCity()})"
        }

        /**
         * Only an explicit true finishes the activity. False and null keep it open.
         */
        fun onFinishRequested(activity: SettingActivity, shouldFinish: Boolean?) {
            if (shouldFinish == true) activity.finish()
        }

        fun onParentalOptionSelected(activity: SettingActivity, option: Int?) {
            // Picks the parental control screen for the requested step; unknown codes reshow the current one.
            when (option) {

                3 ->
                    activity.currentFragment =
                        ParentalControlCategoryFragment.createInstance()

                2 ->
                    activity.currentFragment =
                        ParentalControlChangePasswordFragment.newInstance(false)

                1 ->
                    activity.currentFragment =
                        ParentalControlPasswordFragment.createInstance()

                4 ->
                    activity.currentFragment =
                        ParentalControlSelectOptionFragment.createInstance()

                0 ->
                    activity.currentFragment =
                        ParentalControlSetPasswordFragment.newInstance()

                5 ->
                    activity.currentFragment =
                        ParentalControlChangePasswordFragment.newInstance(true)
            }

            // currentFragment is overwritten only for codes 0 to 5. When no code has matched yet,
            // nothing is shown.
            activity.currentFragment?.let { activity.replaceFragment(it, R.id.addFragment) }
        }

        /**
         * Any theme event, whatever its value including null, marks a reload as pending.
         */
        fun onPendingReloadSet(activity: SettingActivity, pending: Boolean?) {
            activity.hasPendingReload = true
        }

        fun onLogoutResult(activity: SettingActivity, result: Any?) {
            // Null and PSCloudError both end as a failed logout, and the loader is hidden before
            // the toast in either case.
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
                    showToast(
                        activity,
                        activity.resources.getString(R.string.logout_failed),
                        0
                    )
                }

                else -> {
                    // Any result that is neither null nor a PSCloudError counts as a successful
                    // logout. The stored login email and password are then overwritten with empty
                    // strings rather than removed.
                    activity.hideLoader()

                    PrefsStore.put(PrefKeys.LoginUserEmail, "")
                    PrefsStore.put(PrefKeys.LoginUserPassword, "")

                    showTextToast(
                        d = activity,
                        text = activity.getString(R.string.logout_success)
                    )

                    // The next screen depends on whether any saved connection remains.
                    // finishAffinity runs inside the callback, after that screen is launched, so
                    // the old task is cleared only once there is somewhere to go.
                    PurpleSDK.getDb().connection().getAllConnections { list ->
                        if (!list.isNullOrEmpty()) {
                            openUserPlaylist(activity, false)
                        } else {
                            openNewTvLoginOption(activity, true)
                        }
                        activity.finishAffinity()
                    }
                }
            }
        }

        /**
         * position must be a valid index into optionList, or this throws
         * IndexOutOfBoundsException. A null model leaves both name and image empty.
         */
        fun updateProfileOption(activity: SettingActivity, position: Int,model: UserProfileModel?) {
            activity.optionList[position].apply {
                setName(model?.getProfileName().orEmpty())
                setImage(model?.getProfileImage().orEmpty())
                setIcon(null)
            }
            activity.settingAdapter.notifyItemChanged(position)
        }
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, which is why the
     * launchers are property initializers.
     */
    private val eventChannel: ActivityResultLauncher<LoginRequest> =
        registerForActivityResult(LoginContract()) { handleLoginResult(this, it) }

    var addProfileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            handleActivityResult(this, it)
        }

    /**
     * The cast only succeeds when the bound service returns an OpenVPNService.LocalBinder. Any
     * other binder throws ClassCastException.
     */
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder: OpenVPNService.LocalBinder = service as OpenVPNService.LocalBinder
            setVpnService(this@SettingActivity, binder.getService())
        }

        // Clearing the reference on disconnect keeps a dead service from being used.
        override fun onServiceDisconnected(arg0: ComponentName) {
            setVpnService(this@SettingActivity, null)
        }
    }

    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult()) {
            onSettingsResult(this, it)
        }

    private fun observeViewModels() {
        settingsViewModel.finishEvents()
            .observe(this) { onFinishRequested(this, it) }

        settingsViewModel.retryEvents()
            .observe(this) { onParentalOptionSelected(this, it) }

        settingsViewModel.themeEvents()
            .observe(this) { onPendingReloadSet(this, it) }

        settingsViewModel.logoutEvents()
            .observe(this) { onLogoutResult(this, it) }

        settingsViewModel.languageEvents()
            .observe(this) { onLanguageChanged(this, it) }

        viewModel.connectionEvents()
            .observe(this) { onConnectionChanged(this, it) }

        viewModel.vpnEvents()
            .observe(this) { onVpnChanged(this, it) }

        settingsViewModel.timeZoneEvents()
            .observe(this) { onTimeZoneChanged(this, it) }
    }

    /**
     * No transaction is started once the activity is finishing or destroyed. The fragment is
     * tagged with its simple class name, so a later lookup by tag finds it.
     */
    private fun showFragmentSafely(fragment: Fragment) {
        if (isFinishing || isDestroyed) return
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameConnected, fragment, fragment.javaClass.simpleName)
            .commit()
    }

    private fun connectVpn() {
        // The selected server is saved before connecting, so it stays stored even when no
        // credentials are found or the connection throws.
        getSettings().saveVpn(selectedVpn)
        try {
            // Manual credentials first, then the server's own, then the account's.
            when {
                // Selecting the manual row wins even if the stored manual username or password is
                // empty.
                binding.rowLayoutSixteen.isSelected -> {
                    VpnManager.connect(
                        this, fetchedText,
                        PrefsStore.getString(PrefKeys.KEY_VPN_MANUAL_USERNAME),
                        PrefsStore.getString(PrefKeys.KEY_VPN_MANUAL_PASSWORD)
                    )
                }

                // Both server fields must be non-empty. If either is missing, the account's
                // credentials are tried next.
                selectedVpn.getPassword().isNotEmpty() &&
                        selectedVpn.getUsername().isNotEmpty() -> {
                    VpnManager.connect(
                        this, fetchedText,
                        selectedVpn.getUsername(),
                        selectedVpn.getPassword()
                    )
                }

                getSettings().loadSettings().getVpn_user_name().isNotEmpty() &&
                        getSettings().loadSettings().getVpn_password().isNotEmpty() -> {
                    VpnManager.connect(
                        this, fetchedText,
                        getSettings().loadSettings().getVpn_user_name(),
                        getSettings().loadSettings().getVpn_password()
                    )
                }

                else -> showTextToast(
                    d = this,
                    text = resources.getString(R.string.vpn_credentials_missing)
                )
            }

        } catch (e: Exception) {
            // Any exception from the connect call is reported only as a generic failure toast. The
            // server saved above is kept.
            showTextToast(
                d = this,
                text = resources.getString(R.string.vpn_connection_failed)
            )
        }
    }
}

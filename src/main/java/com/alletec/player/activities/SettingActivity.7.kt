package com.alletec.player.activities

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.dashboard.BaseActivity
import com.example.purpleiptv.R2
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.fragments.ParentalControlPasswordFragment
import com.alletec.player.fragments.ParentalControlSelectOptionFragment
import com.alletec.player.fragments.ParentalControlSetPasswordFragment
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.OptionListModel
import com.alletec.player.models.SpinnerModel
import com.alletec.player.viewmodels.SettingViewModel
import app.core.PrefKeys
import app.core.Logger2
import app.core.PrefsStore
import app.databinding2.MainScreenBinding
import de.blinkt.openvpn.core.OpenVPNService
import java.util.ArrayList
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.SettingsListener
import app.navigation.openFetchData
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.vpn.ResourceIds
import vpn.VpnState

class SettingActivity : BaseActivity(), View.OnClickListener, SettingsListener {

    lateinit var binding: MainScreenBinding
    var loadingDialog: Job? = null
    var timeZoneList: ArrayList<SpinnerModel>? = null

    var hasPendingChanges = false
    var isDialogShowing = false
    var vpnService: OpenVPNService? = null
    lateinit var optionList: ArrayList<OptionListModel>
    private var fragmentManager: androidx.fragment.app.Fragment? = null

    val settingsViewModel: SettingViewModel by viewModel()

    /**
     * Hides every settings panel and then shows only the one given; passing null leaves all of
     * them hidden.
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
    }

    fun setLanguageSelectVisible(show: Boolean) {
        // Hiding the selector also collapses its list, so the list never stays open on its own.
        binding.layoutLanguageSelect.visibility = if (show) View.VISIBLE else View.GONE;
        if (!show) {
            binding.vgvLanguageList.visibility = View.GONE;
        }
    }

    fun checkParentalControl() {
        showOnlyLayout(binding.layoutParentalControl)
        PurpleSDK.getActivateProfile()?.apply {
            Logger2.d(TAG, "pin: ***")
            // A null or empty pin counts as no password set, and the user is sent to create one
            // first.
            if (parentalPin?.isEmpty() == true || parentalPin == null) {
                fragmentManager = ParentalControlSetPasswordFragment.newInstance()
                replaceFragment(fragmentManager, R2.Id.ia)
            } else {
                if (getSettings().isParentalPasswordRequired()) {
                    fragmentManager = ParentalControlPasswordFragment.newInstance()
                    replaceFragment(fragmentManager, R2.Id.ia)
                } else {
                    fragmentManager = ParentalControlSelectOptionFragment.newInstance()
                    replaceFragment(fragmentManager, R2.Id.ia)
                }
            }
            // An active profile takes precedence: returning here keeps the stored preference from
            // being checked as well.
            return
        }
        // With no active profile, the password kept in preferences decides which parental control
        // screen is shown.
        if (PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD).isEmpty()) {
            fragmentManager = ParentalControlSetPasswordFragment.newInstance()
            replaceFragment(fragmentManager, R2.Id.ia)
        } else {
            if (getSettings().isParentalPasswordRequired()) {
                fragmentManager = ParentalControlPasswordFragment.newInstance()
                replaceFragment(fragmentManager, R2.Id.ia)
            } else {
                fragmentManager = ParentalControlSelectOptionFragment.newInstance()
                replaceFragment(fragmentManager, R2.Id.ia)
            }
        }
    }

    // Builds the time zone list in the background once, then hands it over on the main thread.
    fun preloadGmtList() {
        // The list is built only once; later calls do nothing after it exists.
        if (timeZoneList == null) {
            // A load already in progress is not started again, so repeated calls never run two
            // builds at the same time.
            if (loadingDialog?.isActive == true) {
                return
            } else {
                loadingDialog = lifecycleScope
                    .launch(Dispatchers.Default) {
                        val createSpinnerModels = createSpinnerModels(
                            activity = this@SettingActivity,
                            ids = TimeZone.getAvailableIDs()
                        )
                        // The field is assigned on the main thread, so readers on that thread
                        // never see a half-built list.
                        withContext(Dispatchers.Main) {
                            timeZoneList = createSpinnerModels
                        }
                    }
            }
        }
    }

    fun disconnectVpn() {
        isDialogShowing = false
        showVpnStatus(getResources().getString(R2.Strings.n1))
        binding.rateTextFifteen.setText(getResources().getString(ResourceIds.Strings.I7))
        // Both stores are reset to an empty VPN, so neither one still holds the old server after a
        // disconnect.
        PrefsStore.putVpn(VPN())
        getSettings().saveVpn(VPN())
    }

    fun stopVpnStatusUpdates() {
        de.blinkt.openvpn.core.ProfileManager.t(this)
        vpnService?.d2()?.k(false)
    }

    fun handleVpnStatusIntent(intent: Intent) {
        if (isVpnConnectedToServer()) {
            val status = intent.getStringExtra("status")
            if (status != null) {
                // valueOf throws IllegalArgumentException if the extra is not the exact name of a
                // VpnState constant.
                updateVpnStatus(VpnState.valueOf(status))
                val state = de.blinkt.openvpn.core.VpnStatus.getLastCleanLogMessage(this)
                binding.rateTextFifteen.setText(state)
            }
        }
        // Waits one second and then checks again, so a brief no-process report does not reset the
        // VPN settings. This blocks the calling thread for that second.
        if (intent.getStringExtra("detailstatus") == "NOPROCESS") {
            try {
                TimeUnit.SECONDS.sleep(1)
                if (!de.blinkt.openvpn.core.VpnStatus.isVPNActive()) {
                    disconnectVpn()
                }
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    // An empty text shows the progress indicator instead of the status text.
    fun showVpnStatus(text: String) {
        // An empty text shows the spinner and hides the label; INVISIBLE keeps the label's space
        // so the row does not shift.
        if (text.isEmpty()) {
            binding.languageText.visibility = View.INVISIBLE
            binding.progressVpn.visibility = View.VISIBLE
        } else {
            hideLoader()
            binding.languageText.visibility = View.VISIBLE
            binding.progressVpn.visibility = View.GONE
            binding.languageText.setText(text)
        }
    }

    fun fetchPlaylistData(type: PSStreamType?, isM3uUrl: Boolean) {
        val fetchData = FetchDataModel().apply {
            this.fromMain=true
            this.fromSetting=true
            // A null type becomes the text "null", and for non-M3U fetches it also sets
            // refreshAll.
            this.mediaType =type.toString()
            if (!isM3uUrl){
                this.refreshAll = type==null
            }
        }
        // M3U fetches reload from the domain URL in the user config and never set refreshAll.
        if (isM3uUrl) {
            fetchData.m3u=true;
            fetchData.mediaType=type.toString();
            val m3uLink = getSettings().userConfig.domainUrl
            fetchData.m3uUrl=m3uLink
        }
        openFetchData(fetchData, false)
    }

    fun selectTab(view: View) {
        binding.rowLayoutThree.isSelected = false
        binding.rowLayoutFour.isSelected = false
        binding.rowLayoutFive.isSelected = false
        binding.rowLayoutTen.isSelected = false
        // Only the tapped row stays selected among these four.
        view.isSelected = true
    }

    fun selectLayout(layout: LinearLayout) {
        binding.rowLayoutThirteen.isSelected = false
        binding.rowLayoutNine.isSelected = false
        layout.isSelected = true
    }

    fun selectTimeZoneOption() {
        val index = optionList.indexOfFirst { it.type == 20 }
        // -1 means the list has no option of type 20, and then the profile is never looked up.
        if (index != -1) {
            PurpleSDK.db.userProfile().getActivateProfile { model ->
                onProfileActivated(this, index, model)
            }
        }
    }
}

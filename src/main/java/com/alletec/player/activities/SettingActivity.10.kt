package com.alletec.player.activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.VpnService
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.BaseActivity
import app.core.PrefsStore
import app.databinding2.MainScreenBinding
import adapters.DeviceListAdapter
import adapters.LanguageSubtitleAdapter
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceData
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.AppSettings
import com.alletec.player.utils.MyApplication
import de.blinkt.openvpn.core.VpnStatus
import app.core.PrefKeys
import com.alletec.player.utils.SelectionListener
import status.VpnLevel

class SettingActivity : BaseActivity(), View.OnClickListener,
    SelectionListener {
    var activeDialog: DeviceListAdapter? = null
    lateinit var languageSubtitleAdapter: LanguageSubtitleAdapter
    lateinit var binding: MainScreenBinding
    var hasPendingChanges = false
    var selectedVpn: VPN = VPN()
    var defaultSubtitleLanguage: String = ""
    var isDialogShowing = false

    // Receives the result of the VPN permission request
    val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                this.loadVpnConfigFile(selectedVpn.url)
            }
        }
    var timeZoneList: ArrayList<SpinnerModel>? = null
    var hasPendingReload = false

    fun applySelectedStreamFormat() {
        val store = PrefsStore
        val obj: Any = store.getString(
            PrefKeys.KEY_SETTING_USER_SELECTED_STREAM_FORMAT,
            "default"
        )
        // The value is compared to string literals. A stored format other than "ts", "m3u8" or
        // "default" leaves no option selected.
        when (obj) {
            "ts" -> this.selectOptionLayout(binding.layoutTs)
            "m3u8" -> this.selectOptionLayout(binding.layoutM3u8)
            "default" -> this.selectOptionLayout(binding.layoutDefault)
        }
        binding.layoutTs.setOnClickListener { view: View ->
            this.selectTsStreamFormat(
                this,
                view
            )
        }
        binding.layoutM3u8.setOnClickListener { view: View ->
            this.selectM3u8StreamFormat(
                this,
                view
            )
        }
        binding.layoutDefault.setOnClickListener { view: View ->
            this.selectDefaultStreamFormat(
                this,
                view
            )
        }
        binding.countText.setOnClickListener { view: View ->
            this.resetStreamFormatToDefault(
                this,
                view
            )
        }
    }

    fun applyContinueWatchTimeout() {
        val store = PrefsStore
        // Timeouts are in milliseconds, and -1 means never. For example, 7200000 = 2 × 3600 × 1000
        // is 2 hours, 14400000 is 4 hours and 21600000 is 6 hours. Any other stored value selects
        // no tab.
        val l1 = store.getLong(PrefKeys.KEY_CONTINUE_WATCH_TIMEOUT, 7200000L)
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
            this.select2HourTimeout(
                this,
                view
            )
        }
        binding.layout4Hour.setOnClickListener { view: View ->
            this.select4HourTimeout(
                this,
                view
            )
        }
        binding.layout6Hour.setOnClickListener { view: View ->
            this.select6HourTimeout(
                this,
                view
            )
        }
        binding.layoutNever.setOnClickListener { view: View ->
            this.selectNeverTimeout(
                this,
                view
            )
        }
    }

    fun initSubtitleSettings() {
        val store = PrefsStore
        binding.navIconTwo.setSelected(
            store.getBoolean(
                PrefKeys.KEY_IS_AUTO_SUBTITLE_DOWNLOAD,
                false
            )
        )
        // The language picker is shown only while auto subtitle download is on.
        this.setLanguageSelectVisible(binding.navIconTwo.isSelected())
        binding.navIconTwo.setOnClickListener { view: View ->
            this.toggleAutoSubtitleDownload(
                this,
                view
            )
        }
        binding.rateTextFour.setOnClickListener { view: View ->
            this.toggleLanguageList(
                this,
                view
            )
        }
        // If nothing is stored, "English eng" is used as the default subtitle language.
        val str = store.getString(PrefKeys.KEY_DEFAULT_SUBTITLE_LANGUAGE, "English eng")
        defaultSubtitleLanguage = str
        this.showFirstNameText()
        this.setupLanguageList()
    }

    fun setupDeviceList() {
        val baseActivity = this
        PurpleSDK.getDb().pUser().getAllPUser { list ->
            this.onUserLoaded(
                baseActivity,
                list
            )
        }
        // Debouncing keeps rapid taps from emitting several new-device events.
        views.setDebouncedClickListener(
            binding.buttonAddNewDevice
        ) { view: View -> this.emitNewEvent(baseActivity, view) }
    }

    override fun finish() {
        // The reload signal is sent before super.finish so listeners hear it while this activity
        // still exists. Without pending changes nothing is sent.
        if (hasPendingReload) {
            settings.reloadSubject().onNext(true)
        }
        super.finish()
    }

    fun initTimeFormat() {
        this.updateTimeZoneText()
        val format: String = PrefsStore.getString(
            PrefKeys.KEY_SETTINGS_TIME_FORMAT,
            if (settings.useRewindSecondsFormat()) AppSettings.getRewindSeconds() else AppSettings.getForwardSeconds()
        )
        // This is a prefix match, so any stored format starting with getForwardSeconds() selects
        // rowLayoutTwo. Everything else, including the default from getRewindSeconds(), selects
        // rowLayoutOne.
        if (format.startsWith(AppSettings.getForwardSeconds())) {
            binding.rowLayoutTwo.setSelected(true)
            binding.rowLayoutOne.setSelected(false)
        } else {
            binding.rowLayoutTwo.setSelected(false)
            binding.rowLayoutOne.setSelected(true)
        }
        val onClickListener = View.OnClickListener { view ->
            this.selectTimeFormat24h(
                this,
                view
            )
        }
        binding.dateText.setOnClickListener(onClickListener)
        binding.rowLayoutOne.setOnClickListener(onClickListener)
        binding.rowLayoutTwo.setOnClickListener { view ->
            this.selectTimeFormat12h(
                this,
                view
            )
        }
        binding.tabTitleOne.setOnClickListener { view ->
            this.showTimeZonePicker(
                this,
                view
            )
        }
        binding.statusText.setOnClickListener { view ->
            this.saveSelectedTimeZone(
                this,
                view
            )
        }
        binding.bufferText.setOnClickListener { view ->
            this.onTimeZoneClicked(
                this,
                view
            )
        }
    }

    fun loginUser(
        androidId: String,
        deviceName: String,
        deviceModel: String,
        deviceType: String
    ) {
        // Credentials come from saved preferences, not from input on this screen.
        val store = PrefsStore
        val string =
            store.getString(PrefKeys.LoginUserEmail)
        val string2 =
            store.getString(PrefKeys.LoginUserPassword)
        authModel.login(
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

    fun setupLoginDevices(list: List<LoginDeviceData>) {
        // Each call replaces the previous adapter, so the list always reflects the latest device
        // data.
        this.activeDialog = DeviceListAdapter(
            list
        ) { i: Int, loginDevice: LoginDeviceData ->
            this.showDeviceLoginDialog(
                this, i,
                loginDevice
            )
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

    fun updateVpnStatus(vpnLevel: VpnLevel) {
        // isDialogShowing becomes true on LEVEL_CONNECTED and false on any level not listed.
        // LEVEL_NOTCONNECTED leaves it unchanged.
        when (vpnLevel) {
            VpnLevel.LEVEL_CONNECTED -> {
                isDialogShowing = true
                this.showVpnStatus(this.resources.getString(R.string.vpn_connected))
            }

            VpnLevel.LEVEL_NOTCONNECTED -> this.showVpnStatus(
                this.resources.getString(R.string.vpn_disconnected)
            )

            else -> {
                this.showVpnStatus("")
                isDialogShowing = false
            }
        }
    }

    fun isVpnConnectedToServer(): Boolean {
        // An empty connected country never counts as a match, even if selectedVpn is also blank.
        // Country and city must both equal the selection, and VpnStatus.isVPNActive() must also hold.
        return settings.connectedVpn().country.length > 0 && settings.connectedVpn().country == selectedVpn.country
                && settings.connectedVpn().city == selectedVpn.city && VpnStatus.isVPNActive()
    }

    /**
     * Shows the saved device type preference and binds actions.
     * Used to preselect TV or mobile mode.
     */
    fun applyDeviceType() {
        val b = PrefsStore
            .getString(PrefKeys.KEY_DEVICE_TYPE, "TV")

        // A stored type other than "TV" or "Mobile" leaves neither layout selected. A missing
        // value falls back to "TV".
        if (b == "TV") {
            selectLayout(binding.layoutTv)
        } else if (b == "Mobile") {
            selectLayout(binding.layoutMobile)
        }

        binding.layoutTv.setOnClickListener { view: View? ->
            onTvDeviceClicked(this, view)
        }
        binding.layoutMobile.setOnClickListener { view: View? ->
            onMobileDeviceClicked(this, view)
        }
    }

    /**
     * A null result from VpnService.prepare means VPN permission is already granted, so the config
     * loads at once. Otherwise the system consent screen must be shown first. Loading then happens
     * only through settingsLauncher on RESULT_OK.
     */
    fun startVpn() {
        val prepareIntent = VpnService.prepare(this)
        if (prepareIntent != null) {
            VpnStatus.updateStateString(
                "USER_VPN_PERMISSION",
                "",
                de.blinkt.openvpn.R.string.user_vpn_permission,
                VpnLevel.LEVEL_WAITING_FOR_USER_INPUT
            )
            try {
                this.settingsLauncher.launch(prepareIntent)
                // Returning here keeps the config from loading before the user has answered the
                // consent screen.
                return
            } catch (e: ActivityNotFoundException) {
                VpnStatus.logError(de.blinkt.openvpn.R.string.vpn_prepare_failed)
            }
        } else {
            this.loadVpnConfigFile(selectedVpn.url)
        }
    }

    fun setupLanguageList() {
        val tag: String? = TAG
        val objects = MyApplication.getSubtitleLanguages().toString()
        val baseActivity = this
        this.languageSubtitleAdapter = LanguageSubtitleAdapter(
            ArrayList(
                MyApplication.getSubtitleLanguages()
            )
        ) { languageItem ->
            this.onSubtitleLanguageSelected(
                baseActivity,
                languageItem
            )
        }
        binding.gridTwo.setAdapter(this.languageSubtitleAdapter)
    }

    fun resetSessionAndClose() {
        this.cancelRequests()
        settingsViewModel.resetSession()
    }

    override fun onClick(view: View?) {
        // A null view maps to -1, which matches no id, so the click does nothing.
        val id = if (view != null) view.id else -1
        if (id == R.id.refresh_live) {
            // For M3U logins a live refresh fetches the M3U type with the extra flag instead of
            // LIVE. Movies and series have no such branch.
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
            // Unknown ids return without a refresh. Only back_button closes the screen.
            if (id != R.id.refresh_all) {
                if (id == R.id.back_button) {
                    this.finish()
                }
                return
            }
            PurpleSDK.getCountly().recordEvent("REFRESH_DATA", "ALL")
            // A null type is what this screen passes to refresh everything.
            this.fetchPlaylistData(null)
        }
    }

    override fun onSelectionChanged(selection: String?) {
    }
}

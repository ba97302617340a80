package com.alletec.player.activities

import android.content.BroadcastReceiver
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.LanguageAdapter
import adapters.MenuAdapter
import adapters.TimeZoneAdapter
import kotlinx.coroutines.Job
import app.dashboard.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.alletec.player.fragments.GeneralSettingAutoUpdateFragment
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.AppSettings
import app.databinding2.MainScreenBinding
import app.navigation.configureVerticalGrid
import app.navigation.setDebouncedClickListener
import extensions.showToast
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import listeners.OnResultListener
import app.core.PrefKeys
import app.core.PrefsStore

class SettingActivity:  BaseActivity(), View.OnClickListener, OnResultListener {

    lateinit var binding : MainScreenBinding
    var mDialog: Job? = null
    var isDialogShow: Boolean = false
    var popupMenu: PopupWindow? = null
    lateinit var gmtName:String
    lateinit var selectedVpn : VPN
    lateinit var configSettingsViewModels: Lazy<*>
    lateinit var configSettingsViewModel: Lazy<*>
    var bReceiver: BroadcastReceiver? = null
    var fromDashboard = false
    var hasPendingChanges = false


    fun setupTabs() {

        replaceFragment(GeneralSettingAutoUpdateFragment.newInstance())

        if (settings.isTabBackgroundEnabled()){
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

    fun observeActivatedProfile() {
        val activity = this@SettingActivity
        PurpleSDK.getDb().userProfile().getActivateProfile { userProfile ->
            showUserProfile(activity, userProfile)
        }
    }

    /**
     * Null and paths that are neither file nor directory (for example, already gone) count as
     * success. Children are deleted depth-first before their directory, and the walk stops at the
     * first failed delete and returns false, so a partial delete can leave some files behind.
     */
    fun deleteRecursively(fileOrDirectory: File?): Boolean {
        if (fileOrDirectory == null) return true
        if (fileOrDirectory.isDirectory) {
            val contents: Array<String> = fileOrDirectory.list()
            if (contents.isNotEmpty()) {
                for (c in contents) {
                    val f = File(fileOrDirectory, c)
                    if (!deleteRecursively(f)) return false
                }
            }
        } else if (!fileOrDirectory.isFile) {
            return true
        }

        return fileOrDirectory.delete()
    }

    /**
     * Builds one entry per zone ID, in input order, with the ID as gmtName and a label such as "
     * GMT+05:30" (leading space included) as gmttime.
     */
    fun buildTimeZoneList(timeZones: Array<String>): ArrayList<SpinnerModel> {
        val timeZoneList = ArrayList<SpinnerModel>()
        for (timeZone in timeZones) {
            val tz = TimeZone.getTimeZone(timeZone)
            val getTimeZoneName = tz.displayName
            val getID = tz.id
            // Offset at the current instant, so it includes daylight saving where in effect, not
            // just the zone's standard offset.
            val getRawOffsetID = tz.getOffset(
                Calendar.getInstance(tz).timeInMillis
            )
            val rawOffset = getRawOffsetID
            // Integer division truncates toward zero, so both parts keep the sign and abs strips
            // it; the sign is added separately. Example: -12600000 ms gives 3 hours and -210 % 60
            // = -30 minutes, shown as " GMT-03:30".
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

    fun loadVpnConfigFile(url: String) {
        // The value is applied off the main thread first; the config check runs only afterwards
        // and on Main because it touches the UI.
        lifecycleScope.launch(Dispatchers.IO) {
            applySelectedValue(this@SettingActivity, url)
            withContext(Dispatchers.Main) { VpnConfigFileCheck(this@SettingActivity) }
        }
    }

    fun showVpnList(vpnList: Any?) {
        // A null or non-list value is treated the same as an empty list. Elements that are not VPN
        // are dropped below.
        val rawList = vpnList as? ArrayList<*>
        if (rawList != null) {
            if (rawList.isNotEmpty()) {
                binding.layoutVpn.visibility = View.VISIBLE
                val list = ArrayList(rawList.filterIsInstance<VPN>())
                // A saved VPN with a country takes priority and is written back to PrefsStore;
                // otherwise the first listed VPN is shown but not saved.
                if (settings.getSavedVpn().country.isNotEmpty()) {
                    selectedVpn = settings.getSavedVpn()
                    PrefsStore.putVpn(selectedVpn)
                    binding.tabTitleTwo.text = selectedVpn.country + " (" + selectedVpn.city + ")"
                } else if (list.isNotEmpty()) {
                    selectedVpn = list[0]
                    binding.tabTitleTwo.text = selectedVpn.country + " (" + selectedVpn.city + ")"
                }
                val prefs = PrefsStore
                // Mode 1 selects the first row and mode 2 the second; any other stored value
                // leaves both unselected.
                when {
                    prefs.getInt(PrefKeys.KEY_VPN_MODE) == 1 -> {
                        binding.rowLayoutFifteen.isSelected = true
                        binding.rowLayoutSixteen.isSelected = false
                    }
                    prefs.getInt(PrefKeys.KEY_VPN_MODE) == 2 -> {
                        binding.rowLayoutFifteen.isSelected = false
                        binding.rowLayoutSixteen.isSelected = true
                    }
                    else -> {
                        binding.rowLayoutFifteen.isSelected = false
                        binding.rowLayoutSixteen.isSelected = false
                    }
                }
                binding.rowLayoutFourteen.isSelected = prefs.getBoolean(PrefKeys.KEY_VPN_AUTO_CONNECT)
                val activity = this@SettingActivity
                binding.tabTitleTwo.setOnClickListener { onVpnConnectClicked(list, activity, it) }
                binding.rowLayoutFifteen.setOnClickListener { onVpnModeSelected(activity, it) }
                binding.rowLayoutSixteen.setOnClickListener { showCredentialsDialog(activity, it) }
                binding.rowLayoutFourteen.setOnClickListener { toggleAutoConnect(activity, it) }
                binding.languageText.setOnClickListener { onConnectClick(activity, it) }
            } else {
                showToast(resources.getString(R.string.vpn_list_empty))
            }
        } else {
            showToast(resources.getString(R.string.vpn_list_empty))
        }
    }

    fun showLanguageList() {

        val languageList = settings.getLanguageList()
        val activity = this@SettingActivity

        val adapter = LanguageAdapter(
            isCheckBoxVisible = false,
            defaultSelectedCode = PrefsStore.getString(
                PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "en"
            ),
            languageList = languageList,
        ) { model ->
            onLanguageSelected(activity, model)
        }

        binding.vgvChooseLanguage .configureVerticalGrid(this, spanCount = 2)
        binding.vgvChooseLanguage .adapter = adapter
        // Scrolling is delayed by 500 ms so the grid has had time to lay out the adapter's items.
        binding.vgvChooseLanguage .postDelayed({ scrollToSelected(adapter, languageList, activity) }, 500)
    }

    fun showOptionsPopup(relativeLayout: View) {

        // Only one popup is kept open; a new one replaces the previous one.
        if (popupMenu != null) {
            popupMenu!!.dismiss()
        }

        val inflater = applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val popupView = inflater.inflate(R.layout.popup_list, null)

        val recyclerView = popupView.findViewById<RecyclerView>(R.id.popup_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Matches the anchor's width; focusable so touches outside or back dismiss it.
        popupMenu = PopupWindow(
            popupView, relativeLayout.width,
            ViewGroup.LayoutParams.WRAP_CONTENT, true
        )


        val options = java.util.ArrayList<String>()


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
            // The third player appears only when enabled, so positions past index 1 depend on this
            // setting; the selection handler receives the list itself to map the position.
            if (!settings.isPurplePlayerDisabled()) {
                options.add(AppSettings.builtInPurplePlayerName)
            }
        }

        // Cancel is always the last entry, after the anchor-specific choices.
        options.add(this.getString(R.string.popup_cancel))

        val actionsAdapter = MenuAdapter(options) { position ->
            onPlayerSelected(options, relativeLayout, this@SettingActivity, position)
        }


        // The measured height is needed only to place the label popup above its anchor.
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

        val actionsAdapter = TimeZoneAdapter(timeZoneList) { onTimeZoneSelected(this@SettingActivity, it) }
        recyclerView.adapter = actionsAdapter


        // The loop does not stop at the first match, so the last matching zone is the one scrolled
        // to. The scroll is recorded before the popup is shown and takes effect when the list
        // first lays out.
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

package com.alletec.player.activities

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.DeviceListAdapter
import adapters.LanguageAdapter
import adapters.SettingAdapter
import adapters.VpnAdapter
import kotlinx.coroutines.Job
import app.dashboard.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.alletec.player.fragments.ThemeSelectionFragment
import com.alletec.player.models.LanguageModel
import com.alletec.player.models.OptionListModel
import com.alletec.player.models.SpinnerModel
import app.config.DecoderType
import app.core.PrefKeys
import app.databinding2.MainScreenBinding
import interfaces.ThemeListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.PrefsStore
import app.navigation.openSplash
import utils.showToast

class SettingActivity : BaseActivity(), View.OnClickListener, ThemeListener {

    private lateinit var binding: MainScreenBinding
    private val settingsViewModel: SettingsViewModel by viewModel()

    private var isDialogShowing = false
    private var fromDashboard = false

    private var hasPendingChanges = false
    private var popupWindow: PopupWindow? = null
    private var loadingDialog: Job? = null
    private var activeDialog: DeviceListAdapter? = null
    var pUserModel: PUserModel? = null


    private val optionsList: ArrayList<OptionListModel> = ArrayList()


    private lateinit var settingAdapter: SettingAdapter
    private lateinit var themeFragment: ThemeSelectionFragment
    private lateinit var gmtName: String


    ////// VPN Setup //////////
    private lateinit var selectedVpn: VPN


    private fun showVpnPopup(vpnList: ArrayList<VPN>) {
        // Any open popup is closed first, because the single popupWindow field is replaced below.
        popupWindow?.dismiss()

        val popupView = (applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.popup_vpn_list, null)
        val recyclerView = popupView.findViewById<View>(R.id.recycler_vpn_list) as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The popup takes its width from the anchor tab and is created focusable, so it receives
        // input while shown.
        popupWindow = PopupWindow(popupView, binding.tabTitleTwo.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)


        recyclerView.adapter = VpnAdapter(vpnList) { vpn -> onVpnSelected(this, vpn) }
        popupWindow?.showAsDropDown(binding.tabTitleTwo, 0, 0)
    }

    companion object {

        // Stores the option picked in a settings popup for the setting shown by the clicked text view
        fun handleClickSelected(list: ArrayList<String>, text: View, context: SettingActivity, position: Int) {
            val selected = list[position]
            // The placeholder entry is never stored, but the popup is still dismissed at the end
            // either way.
            if (text is TextView && selected != context.resources.getString(R.string.select_option)) {
                text.text = selected
                val value = context.binding

                with(PrefsStore) {
                    // Each branch matches the clicked view, so the label that opened the popup
                    // decides which preference key gets the value.
                    when (text) {
                        value.channelText -> put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV, selected).also { put(PrefKeys.KEY_USER_SELECTED_PLAYER_LIVETV, true) }
                        value.channelNumberText -> put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE, selected).also { put(PrefKeys.KEY_USER_SELECTED_PLAYER_MOVIES, true) }
                        value.epgText -> put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES, selected).also { put(PrefKeys.KEY_USER_SELECTED_PLAYER_SERIES, true) }
                        value.categoryText -> put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG, selected).also { put(PrefKeys.KEY_USER_SELECTED_PLAYER_LIVETV, true) }
                        value.tipText -> put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT, selected)
                        value.noticeText -> put(PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP, selected).also { put(PrefKeys.KEY_USER_SELECTED_PLAYER_CATCHUP, true) }
                        value.playlistText -> put(PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV, selected)
                        // Buffer duration in milliseconds
                        value.labelText -> when {
                            // The match ignores case and uses the localized strings, and the
                            // stored value is in milliseconds, so "10 seconds" becomes 10000. If
                            // no label matches, the text view still changes but no buffer value is
                            // written.
                            selected.equals(context.resources.getString(R.string.buffer_10_seconds), true) -> put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 10000)
                            selected.equals(context.resources.getString(R.string.buffer_20_seconds), true) -> put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 20000)
                            selected.equals(context.resources.getString(R.string.buffer_30_seconds), true) -> put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 30000)
                            selected.equals(context.resources.getString(R.string.buffer_40_seconds), true) -> put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 40000)
                            selected.equals(context.resources.getString(R.string.buffer_50_seconds), true) -> put(PrefKeys.KEY_EXO_MAX_BUFFER_DURATION, 50000)
                        }
                        value.hintText -> when {
                            // The stored value is the decoder type's nm, not the localized label
                            // shown to the user.
                            selected.equals(context.resources.getString(R.string.hardware_decoder), true) -> put(PrefKeys.KEY_APP_PLAYER_DECODER, DecoderType.HARDWARE_DECODER.nm)
                            selected.equals(context.resources.getString(R.string.software_decoder), true) -> put(PrefKeys.KEY_APP_PLAYER_DECODER, DecoderType.SOFTWARE_DECODER.nm)
                        }
                    }
                }
            }
            context.popupWindow?.dismiss()
        }

        fun manualVpnSave(activity: SettingActivity, username: String, password: String) {

            // Mode 2 is paired with the manual row being selected and the other mode row cleared,
            // so only one mode row is ever selected.
            PrefsStore.put(PrefKeys.KEY_VPN_MODE, 2)
            activity.binding.rowLayoutFifteen.isSelected = false
            activity.binding.rowLayoutSixteen.isSelected = true
            PrefsStore.put(PrefKeys.KEY_VPN_MANUAL_USERNAME, username)
            PrefsStore.put(PrefKeys.KEY_VPN_MANUAL_PASSWORD, password)

        }

        fun emptySetBtnMethod() {}

        fun manualVpnEnabled(activity: SettingActivity, enableCount: View) {
            // This toggles the row, and the stored auto-connect flag always mirrors its new
            // selected state.
            activity.binding.rowLayoutFourteen.isSelected = !activity.binding.rowLayoutFourteen.isSelected
            PrefsStore.put(PrefKeys.KEY_VPN_AUTO_CONNECT, activity.binding.rowLayoutFourteen.isSelected)

        }

        fun onTimeZoneSelect(context: SettingActivity, selected: SpinnerModel) {
            context.popupWindow?.dismiss()
            context.binding.tabTitleOne.text = selected.gmtName.plus("-").plus(selected.gmttime)
            // gmtName is kept apart from the combined "name-time" label shown in the tab.
            context.gmtName = selected.gmtName
        }

        fun getSelected(languageAdapter: LanguageAdapter, selectedLanguages: ArrayList<LanguageModel>, activity: SettingActivity) {
            // -1 means no language is selected. The index is also checked against the list size
            // before scrolling.
            if (languageAdapter.sLanguage != -1 && selectedLanguages.size > languageAdapter.sLanguage) {
                activity.binding.gridOne.smoothScrollToPosition(languageAdapter.sLanguage)
            }
        }

        fun connectedVpn(activity: SettingActivity, status: View) {

            // One of the two VPN mode rows must be selected first; otherwise only a toast is
            // shown.
            if (activity.binding.rowLayoutFifteen.isSelected || activity.binding.rowLayoutSixteen.isSelected) {
                activity.showVpnStatus("")
                // The button's current label decides the action. "Connect" saves and starts the
                // selected VPN, and any other label stops status updates. selectedVpn must already
                // be assigned before this branch runs.
                if(activity.binding.languageText.text == activity.resources.getString(R.string.connect)) {
                    // The VPN is stored and handed to settings before startVpn, so the start uses
                    // this choice.
                    PrefsStore.putVpn(activity.selectedVpn)
                    activity.settings.setSelectedVpn(activity.selectedVpn)
                    activity.startVpn()
                } else {
                    activity.stopVpnStatusUpdates()
                }
            } else {
                showToast(activity,   activity.resources.getString(R.string.please_select_vpn_mode))
            }
        }

        fun onSelection(model: LanguageModel, context: SettingActivity) {
            PrefsStore.put(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, model.languageCode ?: "")
            // The language code is saved before the splash is reopened, so the restart picks up
            // the new language.
            context.settings.setReloadRequired(true)
            openSplash(context, true)
        }

    }
}

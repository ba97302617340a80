package com.alletec.player.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import app.dashboard.BaseActivity
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.fragments.GeneralSettingAutoUpdateFragment
import com.alletec.player.fragments.GeneralSettingCatchUpSettingFragment
import com.alletec.player.fragments.GeneralSettingEPGSettingFragment
import com.alletec.player.fragments.GeneralSettingOtherSettingFragment
import com.alletec.player.fragments.GeneralSettingPlaybackSettingFragment
import com.alletec.player.models.LanguageItem
import com.alletec.player.models.LanguageModel
import app.core.LocaleManager
import app.core.Logger2
import app.core.PrefsStore
import app.databinding2.MainScreenBinding
import app.dialogs.CommonDialog
import app.dialogs.InputDialog
import listeners.SettingsListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.PrefKeys
import progress.LoadingDialog
import app.config.SettingsHelper
import app.navigation.LogLevel
import app.navigation.loadImageWithPlaceholder
import app.navigation.DebugLogsExtKt.logDebug
import app.navigation.openChooseProfile
import app.navigation.setDebouncedClickListener
import utils.showToast
import app.viewmodels.CloudAccountViewModel

class SettingActivity : BaseActivity(), View.OnClickListener ,
    SettingsListener {
    private var loadingDialog: LoadingDialog? = null
    private var isDnsVisible = false
    private lateinit var settingsHelper: SettingsHelper
    private lateinit var binding: MainScreenBinding
    private var isSettingChanged = false
    private lateinit var gmtName: String
    private lateinit var defaultSubtitleLanguage: String
    private val viewModel: CloudAccountViewModel by viewModel()
    private val settingsViewModel: CloudAccountViewModel by viewModel()

    private var pUserModel: PUserModel? = null

    private lateinit var addProfileLauncher: ActivityResultLauncher<Intent>

    private fun onVpnModeSelected(activity: SettingActivity, view: View) {
        // VPN mode is stored as 1. Of the two mode rows, only rowLayoutFifteen is marked selected
        // here.
        PrefsStore.put(PrefKeys.KEY_VPN_MODE, 1)
        activity.binding.rowLayoutFifteen.isSelected = true
        activity.binding.rowLayoutSixteen.isSelected = false
    }

    private fun showCredentialsDialog(activity: SettingActivity, view: View) {
        // The submitted username and password go straight to saveManualVpn.
        InputDialog.Builder()
            .withOnSubmitListener { username, password ->
                saveManualVpn(activity,username,password)
            }
            .create(activity)
    }

    private fun onAutoUpdateTabClicked(activity: SettingActivity, view: View) {
        activity.binding.compatRowOne.isSelected = true
        activity.binding.compatRowThree.isSelected = false
        activity.binding.compatRowTwo.isSelected = false
        activity.binding.compatRowFive.isSelected = false
        activity.binding.compatRowFour.isSelected = false
        // The row selection is updated before the fragment is swapped in.
        activity.showFragment(GeneralSettingAutoUpdateFragment.newInstance())
    }

    private fun onTvDeviceClicked(activity: SettingActivity, view: View) {
        // The device type is kept in two places: the settings flag and the "TV" string in prefs.
        activity.getSettings().setMobileDevice(false);
        activity.selectLayout(activity.binding.layoutTv)
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, "TV")

    }

    private fun onEpgTabClicked(activity: SettingActivity, view: View) {
        activity.binding.compatRowThree.isSelected = true
        activity.binding.compatRowOne.isSelected = false
        activity.binding.compatRowTwo.isSelected = false
        activity.binding.compatRowFive.isSelected = false
        activity.binding.compatRowFour.isSelected = false
        activity.showFragment(GeneralSettingEPGSettingFragment.newInstance())
    }

    private fun onPlaybackTabClicked(activity: SettingActivity, view: View) {
        activity.binding.compatRowOne.isSelected = false
        activity.binding.compatRowTwo.isSelected = false
        activity.binding.compatRowFive.isSelected = true
        activity.binding.compatRowFour.isSelected = false
        activity.showFragment(GeneralSettingPlaybackSettingFragment.newInstance())
    }

    private fun onOtherTabClicked(activity: SettingActivity, view: View) {
        activity.binding.compatRowOne.isSelected = false
        activity.binding.compatRowTwo.isSelected = false
        activity.binding.compatRowFive.isSelected = false
        activity.binding.compatRowFour.isSelected = true
        activity.showFragment(GeneralSettingOtherSettingFragment.newInstance())

    }

    private fun onCatchUpTabClicked(activity: SettingActivity, view: View) {
        activity.binding.compatRowOne.isSelected = false
        activity.binding.compatRowTwo.isSelected = true
        activity.binding.compatRowFive.isSelected = false
        activity.binding.compatRowFour.isSelected = false
        activity.showFragment(GeneralSettingCatchUpSettingFragment.newInstance())
    }

    private fun onLanguageItemClicked(activity: SettingActivity, model: LanguageModel) {
        // When isDnsVisible is set, the language is applied at once and the screen closes with
        // RESULT_OK. Otherwise the user must confirm in a dialog first.
        if (activity.isDnsVisible) {
            // The stored code falls back to an empty string, but the locale below falls back to
            // "en".
            PrefsStore.put(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, model.languageCode ?: "")
            LocaleManager.wrapWithLanguage(activity, model.languageCode ?: "en");
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            CommonDialog.Builder()
                .setTitle(activity.resources.getString(R.string.change_language))
                .setMessage(activity.resources.getString(R.string.change_language_msg))
                .setButton1(activity.resources.getString(R.string.change_language)) {
                    onLanguageSelected(model,  activity)
                }
                .setButton2(activity.resources.getString(R.string.cancel)) {
                    emptyAction()
                }
                .create(activity)
        }



    }

    private fun onVpnConnectClicked(list:ArrayList<VPN>,activity: SettingActivity, view: View) {
        // An empty server list shows a toast instead of the popup.
        if(list.isNotEmpty()){
            activity.showVpnPopup(list)
        }else{
            val msg = activity.resources.getString(R.string.vpn_server_list_is_empty)
            activity.showToast(msg)
        }


    }

    private fun onSwitchProfileClicked(activity: SettingActivity, view: View) {
        activity.openChooseProfile(activity.getSettings())
    }

    private fun showUserProfile(activity: SettingActivity, model: UserProfileModel?) {
        // Returns early once the activity is finishing or destroyed, so the image load and binding
        // views are not touched after teardown.
        if (activity.isFinishing || activity.isDestroyed) return

        activity.getContext()?.let { context ->
            loadImageWithPlaceholder(
                model?.profileImage,
                activity.binding.iconOne,
                activity.binding.rowLayoutEighteen,
                activity.binding.loadingAnimation,
                onPhErrorHandler = null
            )
        }

        activity.binding.rateTextThree.text = model?.profileName

        // Debounced so a quick repeat press does not launch the edit screen twice.
        activity.binding.btnEditProfile.setDebouncedClickListener {
            openEditProfile(activity, model,it)
        }

        activity.binding.btnSwitchProfile.setDebouncedClickListener(action = {
            onSwitchProfileClicked(activity,it)

        })


    }

    private fun openEditProfile(
        activity: SettingActivity,
        model: UserProfileModel?,
        view: View
    ) {

        // Opens AddProfileActivity in edit mode. The playlist and profile are passed as Gson JSON
        // strings, and a null profile is serialized by Gson as the text null.
        activity.addProfileLauncher.launch(
            Intent(activity, AddProfileActivity::class.java).putExtra(
                "playlist_model",
                Gson().toJson(activity.getSettings().getPlaylistModel()),
            ).putExtra("isEdit", true)
                .putExtra("isEditFromSetting", true)
                .putExtra("profile_model", Gson().toJson(model))
        )
    }

    private fun onTimeZoneClicked(activity: SettingActivity, it: View) {
        // Saves the current gmtName and flags that a time zone change was requested.
        PrefsStore.put(PrefKeys.KEY_SETTINGS_TIME_ZONE, activity.gmtName);
        activity.getSettings().setTimeZoneRequested(true)

        activity.showToast(activity.getString(R.string.time_zone_saved))
    }

    private fun onSubtitleLanguageSelected(
        activity: SettingActivity,
        defaultStreamLanguage: LanguageItem
    ) {
        // The name and code are joined with one space, e.g. name "English" and code "en" give
        // "English en".
        val value = defaultStreamLanguage.name + " " + defaultStreamLanguage.code
        activity.defaultSubtitleLanguage = value
        PrefsStore.put(PrefKeys.KEY_DEFAULT_SUBTITLE_LANGUAGE, value)
        val list = activity.binding.vgvLanguageList
        // Hides the language list, shows the text again and gives focus back to rateTextFour.
        list.visibility = View.GONE
        activity.showFirstNameText()
        activity.binding.rateTextFour.requestFocus()
    }

    private fun onMobileDeviceClicked(activity: SettingActivity, it: View) {
        // The device type is kept in two places: the settings flag and the "Mobile" string in
        // prefs.
        activity.getSettings().setMobileDevice(true);
        activity.selectLayout(activity.binding.layoutMobile)
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, "Mobile")


    }

    private fun onPUsersLoaded(activity: SettingActivity, users: List<PUserModel>?) {
        // pUserModel is replaced only when the list has entries, so a null or empty result keeps
        // the earlier user. The option list is rebuilt in both cases.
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
}

package com.alletec.player.activities

import android.view.View
import android.widget.LinearLayout
import app.dashboard.BaseActivity
import com.dorvobex.purplesdk.sdkcallbacks.SettingsCallback
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.alletec.player.fragments.ThemeSelectionFragment
import com.alletec.player.models.OptionListModel
import com.alletec.player.models.SpinnerModel
import com.alletec.player.utils.AppSettings
import adapters.DeviceListAdapter
import adapters.SettingAdapter
import app.config.DecoderType
import app.core.PrefKeys
import app.databinding2.MainScreenBinding
import dialogs.LoadingDialog
import app.navigation.setDebouncedClickListener
import app.core.PrefsStore
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class SettingActivity() : BaseActivity(), View.OnClickListener, SettingsCallback {
    private var defaultSubtitleLanguage: String = ""
    private var pUserModel: PUserModel? = null

    private lateinit var binding: MainScreenBinding
    private lateinit var settingAdapter: SettingAdapter
    private val viewModel: Lazy<*>
    private val settingsViewModel: Lazy<*>
    private lateinit var themeFragment: ThemeSelectionFragment
    private var timeZoneList: ArrayList<SpinnerModel>? = null
    private var activeDialog: DeviceListAdapter? = null
    private var loadingDialog: LoadingDialog? = null
    private var isDialogShowing = false
    private var fromDashboard = false
    private var fetchedText = ""
    lateinit var optionList: ArrayList<OptionListModel>

    private fun setupAccountClickListeners() {
        PurpleSDK.getDb().pUser().getAllPUser {
            onPUserListLoaded(this@SettingActivity, it)
        }
        binding.txtPUserLogIn.setDebouncedClickListener {
            onPUserLoginClicked(this@SettingActivity, it)
        }
        binding.txtPUserRegister.setDebouncedClickListener {
            onPUserRegisterClicked(this@SettingActivity, it)
        }
        binding.txtAllPlaylist.setDebouncedClickListener {
            onAllPlaylistClicked(this@SettingActivity, it)
        }
        binding.txtChangePassword.setDebouncedClickListener {
            onChangePasswordClicked(this@SettingActivity, it)
        }
        binding.txtLogout.setDebouncedClickListener {
            onLogoutClicked(this@SettingActivity, it)
        }
        binding.txtDeleteAccount.setDebouncedClickListener {
            onDeleteAccountClicked(this@SettingActivity, it)
        }
    }

    /**
     * Clears all three rows before marking one, so at most one of them is selected; a layout
     * outside these three is marked on top of none.
     */
    private fun selectOptionLayout(linearLayout: LinearLayout) {
        binding.rowLayoutTwelve.isSelected = false
        binding.rowLayoutEight.isSelected = false
        binding.rowLayoutSix.isSelected = false
        linearLayout.isSelected = true
    }

    private fun loadTextFromUrl(url: String): Unit {
        // Cleared first so a failed or non-OK fetch never leaves text from an earlier call; a read
        // that fails midway keeps the lines read so far.
        fetchedText = ""
        try {
            val u = URL(url)
            val conn: HttpURLConnection = u.openConnection() as HttpURLConnection
            conn.connect()
            // Only an HTTP 200 response is read; any other status leaves fetchedText empty without
            // raising an error.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // fetch contents of the file from provided url
                val inputStream: InputStream = BufferedInputStream(
                    u.openStream(), 8192
                )

                // Read text from file
                val reader = BufferedReader(InputStreamReader(inputStream))

                // Declared outside the loop because the condition assigns it through also before
                // the body reads it.
                var line: String?
                while ((reader.readLine().also({ line = it as String? })) != null) {
                    // Each line gets " \n" appended, so the result always ends with a trailing
                    // space and newline: lines "a" and "b" give "a \nb \n".
                    fetchedText = fetchedText + line + " \n"
                }
            }
        } catch (e: IOException) {
            // Only IOException is caught (MalformedURLException included); other exceptions reach
            // the caller.
            e.printStackTrace()
        }
    }

    private fun refreshSettingLabels() {
        val settingsStore = PrefsStore
        binding.playlistText.text = settingsStore.getString(
            PrefKeys.KEY_SETTINGS_STREAM_FORMAT_FOR_LIVE_TV,
            "ts"
        )
        binding.channelText.text = settingsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
            AppSettings.getBuiltInExoPlayerLabel()
        )
        binding.channelNumberText.text = settingsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE,
            AppSettings.getBuiltInExoPlayerLabel()
        )
        binding.epgText.text = settingsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES,
            AppSettings.getBuiltInExoPlayerLabel()
        )
        binding.categoryText.text = settingsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_EPG,
            AppSettings.getBuiltInExoPlayerLabel()
        )
        // Unlike the other player rows, the catch-up default is a player name, and which one
        // depends on the current default-player setting.
        binding.noticeText.text = settingsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
            (if (getSettings().isExoPlayerDefault()) AppSettings.getBuiltInExoPlayerName() else AppSettings.getBuiltInPurplePlayerName())
        )
        binding.tipText.text = settingsStore.getString(
            PrefKeys.KEY_SETTINGS_PLAYER_FOR_CLOUDSHIFT,
            AppSettings.getBuiltInExoPlayerLabel()
        )
        // Unrecognised stored values show the 10000 label, but the stored value itself is not
        // changed.
        when (settingsStore.getInt(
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
        val appPlayer = settingsStore.getString(
            PrefKeys.KEY_APP_PLAYER_DECODER,
            DecoderType.HARDWARE_DECODER.nm
        )
        // A decoder value matching neither constant leaves hintText unchanged.
        if (appPlayer== DecoderType.HARDWARE_DECODER.nm)
            binding.hintText.text = this.resources.getString(R.string.hardware_decoder)
        else if (appPlayer== DecoderType.SOFTWARE_DECODER.nm )
            binding.hintText.text = this.resources.getString(R.string.software_decoder)
        // One listener is shared by every row, so the handler has to tell rows apart by the view
        // it receives.
        val settingItemClickListener = View.OnClickListener {
            onSettingItemClicked(this@SettingActivity, it)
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

    private fun updateTimeZoneText() {
        // With no list loaded, the stored zone name is shown on its own, without the time suffix.
        if (timeZoneList.isNullOrEmpty()) {
            binding.tabTitleOne.setText(
                PrefsStore.getString(
                    PrefKeys.KEY_SETTINGS_TIME_ZONE,
                    AppSettings.getDefaultTimeZone()
                )
            )
            return
        }

        // The first entry whose GMT name matches the stored zone wins and is shown as "name-time".
        // If none matches, the text is left as it was.
        timeZoneList?.forEachIndexed { index, spinnerModel ->
            if (spinnerModel.getGmtName()
                    .equals(
                        PrefsStore.getString(
                            PrefKeys.KEY_SETTINGS_TIME_ZONE,
                            AppSettings.getDefaultTimeZone()
                        )
                    )
            ) {
                binding.tabTitleOne.setText(spinnerModel.getGmtName() + "-" + spinnerModel.getGmttime())
                return
            }
        }
    }


}

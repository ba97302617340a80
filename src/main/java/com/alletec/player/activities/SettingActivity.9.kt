package com.alletec.player.activities

import adapters.DeviceListAdapter
import adapters.LanguageSubtitleAdapter
import adapters.SettingAdapter
import android.view.View
import android.widget.PopupWindow
import androidx.core.view.isVisible
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.BaseActivity
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.alletec.player.models.OptionListModel
import app.config.AppConfig
import app.core.PrefKeys
import app.databinding2.MainScreenBinding
import app.navigation.configureVerticalGrid
import app.navigation.TimeFormatKt.formatDate
import app.navigation.orNotAvailable
import app.navigation.setDebouncedClickListener
import com.dorvobex.purplesdk.sdkcallbacks.SettingsCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.Logger2
import app.core.PrefsStore

class SettingActivity : BaseActivity(), View.OnClickListener, SettingsCallback {
    private lateinit var binding: MainScreenBinding
    private var optionList: ArrayList<OptionListModel> = ArrayList()
    private lateinit var settingAdapter: SettingAdapter
    private lateinit var languageAdapter: LanguageSubtitleAdapter

    private var hasPendingChanges = false
    private var isAdapterReady = false
    private var focusRetryCount = 0

    private val viewModel by viewModel<SettingsViewModel>()
    private var pUserModel: PUserModel? = null



    private var popupWindow: PopupWindow? = null
    private var activeDialog: DeviceListAdapter? = null




    /**
     * The order items are added here is the order they appear in the grid. Conditional items are
     * inserted ahead of the fixed master options, and type 14 is always last.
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


        // Type 20 is added only when the current playlist has both a playlistId and a userId and
        // the active profile belongs to that playlist. It carries an empty title and no icon.
        if (AppConfig.isProfilesEnabled() && settings.currentPlaylist().playlistId != null && settings.currentPlaylist().userId != null) {
            val activeProfile = PurpleSDK.activateProfile
            if (activeProfile?.playlistId == settings.currentPlaylist().playlistId) {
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



        // Type 2 needs the remote feature flag and is never offered for M3U playlists.
        if (AppConfig.isFeatureEnabled(settings.remoteConfig()) &&
            settings.currentPlaylist().loginType != PSLoginType.M3U
        ) {
            dynamicOptions.add(OptionListModel(2, resources.getString(R.string.B1), R.drawable.f3))
        }

        // Add all standard master options
        dynamicOptions.addAll(masterOptions)


        dynamicOptions.add(OptionListModel(14, resources.getString(R.string.ia), R.drawable.p3))


        // The list is copied so the removals below act on optionList alone.
        optionList = ArrayList(dynamicOptions)


        // Restricted mode drops type 21 after the list is built, so it never reaches the adapter.
        if(settings.isRestrictedMode()){
            optionList.removeAll { it.type == 21 }
        }

        if (!AppConfig.isProfilesEnabled()) {
            optionList.removeAll { it.type == 17 }
        }
        val isCompact = settings.isProfileLogin()
        settingAdapter = SettingAdapter(
            this,
            isCompact,
            optionList,
            { setting -> handleSettingSelected(setting) },

            )


        binding.vgvSetting.adapter = settingAdapter
        binding.vgvSetting.configureVerticalGrid(this)

        selectTimeZoneOption()
        // The scroll is posted so it runs after the grid has laid out its rows for the new
        // adapter. Calling it directly could target rows that do not exist yet.
        binding.vgvSetting.post {
            scrollToSelectedOption()
        }
        // The listener is attached after the initial selection, and from then on every focus move
        // updates the selected option.
        binding.vgvSetting.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                setSelectedOption(position)
            }
        })

    }

    private fun refreshAccountView() {

        val isXstreamLogin = settings.isCodeLogin(settings.currentPlaylist())
        // Code logins read account details from the stored codeLoginData JSON rather than the
        // database.
        if (isXstreamLogin) {
            val userInfoModel = Gson().fromJson(
                settings.currentPlaylist().codeLoginData,
                ModelServerInfo::class.java
            )
            binding.headerText.text = userInfoModel.userInfo.status.orNotAvailable()
            binding.sectionText.text = "N/A"
            // expDate is in seconds and is scaled to milliseconds before formatting, so
            // "1700000000" becomes 1700000000000. A non-numeric value shows "N/A".
            binding.messageText.text =
                userInfoModel.userInfo.expDate.toLongOrNull()?.times(1000L)?.let { formatDate(it) } ?: "N/A"
            // Code logins never get the switch-playlist row or the DNS controls.
            binding.linearSwitchPlaylist.visibility = View.GONE
            binding.txtViewDNS.visibility = View.GONE
            binding.btnViewDNS.visibility = View.GONE

        } else {
            // The DNS toggle is hidden for code, DNS and activate-device logins and shown for all
            // others.
            if (settings.currentPlaylist().loginType == PSLoginType.LOGIN_WITH_CODE ||
                settings.currentPlaylist().loginType == PSLoginType.DNS_LOGIN ||
                settings.currentPlaylist().loginType == PSLoginType.ACTIVATE_DEVICE
            ) {
                binding.txtViewDNS.visibility = View.GONE
                binding.btnViewDNS.visibility = View.GONE
            } else {
                binding.txtViewDNS.visibility = View.VISIBLE
                binding.btnViewDNS.visibility = View.VISIBLE
            }

            // The result arrives through a callback, and a null result leaves the account fields
            // as they were.
            PurpleSDK.db.xstreamUserInfo().getXstreamUserInfo {

                it?.let { model ->
                    showUserInfo(model)
                }

            }




            binding.linearSwitchPlaylist.setDebouncedClickListener { view -> showConfirmDialog(view) }

            binding.visibleDNS.isVisible =
                settings.currentPlaylist().loginType !=
                        PSLoginType.LOGIN_WITH_CODE &&
                        settings.currentPlaylist().loginType != PSLoginType.DNS_LOGIN &&
                        settings.currentPlaylist().loginType != PSLoginType.ACTIVATE_DEVICE


            // For code, DNS and activate-device logins, multi_profile decides whether the
            // switch-playlist row shows. Every other login type always shows it.
            if (settings.currentPlaylist().loginType == PSLoginType.LOGIN_WITH_CODE ||
                settings.currentPlaylist().loginType == PSLoginType.DNS_LOGIN ||
                settings.currentPlaylist().loginType ==
                PSLoginType.ACTIVATE_DEVICE
            ) {
                if (settings.remoteConfig().multi_profile) {
                    binding.linearSwitchPlaylist.visibility = View.VISIBLE
                } else {
                    binding.linearSwitchPlaylist.visibility = View.GONE
                }

            } else {
                binding.linearSwitchPlaylist.isVisible = true
            }

            // This must run after the block above. It overrides that block, so single-playlist
            // mode hides the switch-playlist row unless multi_profile is set.
            if (AppConfig.isSinglePlaylistMode()) {
                if (!settings.remoteConfig().multi_profile) {
                    binding.linearSwitchPlaylist.visibility = View.GONE

                }
            }


            // The saved state is applied before the listener is attached, so restoring it does not
            // fire onDnsToggled. Attaching the listener first would treat every screen open as a
            // user toggle.
            binding.btnViewDNS.isChecked = PrefsStore
                .getBoolean(PrefKeys.KEY_VIEW_DNS, false)

            binding.btnViewDNS.setOnCheckedChangeListener { buttonView, isChecked ->
                onDnsToggled(buttonView, isChecked)
            }


        }


    }


}

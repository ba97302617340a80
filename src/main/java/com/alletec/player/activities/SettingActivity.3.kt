package com.alletec.player.activities

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import app.dashboard.BaseActivity
import com.dorvobex.purplesdk.sdkcallbacks.SettingsCallback
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.dorvobex.purplesdk.sdkmodels.entity_models.XstreamUserInfoModel
import com.alletec.player.fragments.SettingSpeedTestFragment
import com.alletec.player.models.OptionListModel
import app.core.PrefKeys
import app.databinding2.MainScreenBinding
import de.blinkt.openvpn.core.OpenVPNService
import app.navigation.TimeFormatKt.formatDate
import extensions.launchDashboardThemeSelectionActivity
import extensions.openPlaylistOrConfirm
import app.navigation.orNotAvailable
import extensions.showMessage
import app.core.PrefsStore
import app.core.UtilMethods

class SettingActivity : BaseActivity(), SettingsCallback, View.OnClickListener {

    lateinit var binding: MainScreenBinding
    private var fragmentManager: androidx.fragment.app.Fragment? = null
    val serviceConnection: ServiceConnection
    private var hasPendingReload = false
    private var hasPendingChanges = false
    private var isAdapterReady = false
    private var isVpnServiceBound = false
    private var vpnService: OpenVPNService? = null
    lateinit var selectedVpn: VPN
    private var selectedPosition = 0
    private var focusedPosition = 0

    /**
     * Type codes without a branch, such as 16, 18 and 22, change only the option text.
     */
    private fun handleSettingSelected(settingType: OptionListModel) {
        setupOptionText(settingType)
        when (settingType.type) {
            0 -> {
                showOnlyLayout(binding.cardPanelOne)
                setupAccountClickListeners()
            }

            1 -> {
                showOnlyLayout(binding.cardPanelTwenty)
                applySelectedStreamFormat()
            }

            2 -> launchDashboardThemeSelectionActivity { addFromSettingExtra(this) }

            3 -> {
                // With parental control on, checkParentalControl runs only if
                // openPlaylistOrConfirm calls back. Otherwise it runs at once.
                if (settings.isParentalControlEnabled()) {
                    openPlaylistOrConfirm({
                        checkParentalControl()
                    })
                } else {
                    checkParentalControl()
                }
            }

            4 -> {
                showOnlyLayout(binding.cardPanelFourteen)
                refreshSettingLabels()
            }

            5 -> {
                showOnlyLayout(binding.cardPanelEight)
            }

            6 -> {
                showOnlyLayout(binding.cardPanelTwentyTwo)
                initTimeFormat()
            }

            7 -> {
                showOnlyLayout(binding.cardPanelFive)
                // The listener is set again each time this option is chosen, and the new one
                // replaces the old.
                binding.titleText.setOnClickListener {
                    clearCache()
                }
            }

            8 -> {
                showOnlyLayout(binding.cardPanelThree)
                showLanguageList()
            }

            9 -> {
                showOnlyLayout(binding.cardPanelSixteen)
                binding.webView.settings.javaScriptEnabled = true
                binding.webView.webViewClient = InAppWebViewClient()

                // An empty privacy policy URL shows a toast and the WebView loads nothing.
                if (settings.appConfig().web_privacy_policy.isEmpty()) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.emptyDataMessage),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    binding.webView.loadUrl(settings.appConfig().web_privacy_policy)
                }
                // The WebView must hold focus for the D-pad keys to reach onWebKeyPressed.
                binding.webView.isFocusable = true
                binding.webView.isFocusableInTouchMode = true
                binding.webView.setOnKeyListener { view, i, keyEvent ->
                    onWebKeyPressed(
                        i,
                        keyEvent
                    )
                }
                binding.webView.requestFocus()
            }

            10 -> {
                showOnlyLayout(binding.cardPanelFour)
            }

            11 -> {
                showOnlyLayout(binding.framePanelTwo)
                replaceFragment(SettingSpeedTestFragment.newInstance(), R.id.frame_panelTwo)
            }

            12 -> {
                showOnlyLayout(binding.cardPanelNine)
                setupTabs()
            }

            13 -> {
                showOnlyLayout(binding.cardPanelEighteen)
                // While auto refresh is on, the manual movie, series and all refresh rows are
                // hidden.
                if (settings.isAutoRefreshEnabled()) {
                    binding.genreText.text = resources.getString(R.string.turn_on)
                    binding.iconFour.setBackgroundResource(R.drawable.bg_switch_on)
                    binding.layoutRefreshMovie.visibility = View.GONE
                    binding.layoutRefreshSeries.visibility = View.GONE
                    binding.layoutRefreshAll.visibility = View.GONE
                } else {
                    binding.layoutRefreshMovie.visibility = View.VISIBLE
                    binding.layoutRefreshSeries.visibility = View.VISIBLE
                    binding.layoutRefreshAll.visibility = View.VISIBLE
                }
            }

            14 -> {
                // Opens the system settings of Android TV, Fire TV or the generic settings screen
                try {

                    val intent = Intent()
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    // The Android TV settings package is tried first, then the Fire TV one, and
                    // the generic settings action is the last fallback.
                    if (UtilMethods.isPackageInstalled(
                            this@SettingActivity,
                            "com.android.tv.settings"
                        )
                    ) {
                        intent.setComponent(
                            ComponentName(
                                "com.android.tv.settings",
                                "com.android.tv.settings.MainSettings"
                            )
                        )
                    } else if (UtilMethods.isPackageInstalled(
                            this@SettingActivity,
                            "com.amazon.tv.settings"
                        )
                    ) {
                        intent.setComponent(
                            ComponentName(
                                "com.amazon.tv.settings",
                                "com.amazon.tv.settings.MainSettings"
                            )
                        )
                    } else {
                        intent.setAction(Settings.ACTION_SETTINGS)
                    }
                    // If the chosen component cannot be started, the exception is caught and only
                    // logged, so the screen stays open.
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            15 -> {
                showOnlyLayout(binding.cardPanelSeven)
                applyDeviceType()
            }

            17 -> {
                showOnlyLayout(binding.cardPanelTwentyThree)
                val terms = getString(
                    R.string.consent_terms,
                    "https://sdk.honeygain.com/tos",
                    "https://sdk.honeygain.com/privacy-policy/",
                )

                // Html.fromHtml(String) is deprecated from API 24, so newer devices pass an
                // explicit compact mode.
                val screen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        terms,
                        Html.FROM_HTML_MODE_COMPACT
                    )
                } else {
                    Html.fromHtml(terms)
                }
                // LinkMovementMethod makes the two links in the consent text clickable.
                binding.listTextSix.movementMethod = LinkMovementMethod.getInstance()
                binding.listTextSix.text = screen
                // Consent counts as given when it has never been stored.
                binding.favoriteSwitch.isChecked = PrefsStore.getBoolean(
                    PrefKeys.KEY_USER_CONSENT, true
                )
            }

            19 -> {
                showOnlyLayout(binding.layoutVpn)
                // The VPN panel is hidden again right after showOnlyLayout. The list is fetched
                // only when the app config turns VPN on.
                binding.layoutVpn.visibility = View.GONE

                if (settings.appConfig().is_vpn_on) {
                    cancelRequests()
                    settingsViewModel.fetchVpnList(settings.appConfig().vpn_url)
                } else {
                    showMessage(resources.getString(R.string.vpn_off))
                }
            }

            20 -> {
                showOnlyLayout(binding.cardPanelSeventeen)
                observeActivatedProfile()
            }

            21 -> {
                showOnlyLayout(binding.cardPanelFifteen)
                refreshAccountView()
            }

            23 -> {
                showOnlyLayout(binding.cardPanelTwo)
                applyContinueWatchTimeout()
            }

            24 -> {
                showOnlyLayout(binding.cardPanelSix)
                setupCardPanelSix()
            }

            25 -> {
                showOnlyLayout(binding.cardPanelTwentyOne)
                initSubtitleSettings()
            }
        }
    }

    /**
     * Only ACTION_DOWN scrolls, so one key press moves one page and not two. pageUp and pageDown
     * return false when the page cannot scroll further, and every other key also returns false. In
     * those cases the key goes on to normal handling, such as focus moving or back.
     */
    private fun onWebKeyPressed(i: Int, keyEvent: KeyEvent): Boolean {
        if (keyEvent.action == KeyEvent.ACTION_DOWN) {
            when (i) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    // false means scroll up by half the view height rather than jump to the top.
                    return binding.webView.pageUp(false)
                }

                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    return binding.webView.pageDown(false)
                }

                else -> {

                }
            }
        }
        return false
    }

    /**
     * A null serverInfo leaves every account field as it was.
     */
    private fun showUserInfo(serverInfo: XstreamUserInfoModel?) {
        serverInfo?.let {

            binding.groupText.text =
                settings.currentPlaylist().playlistName.orNotAvailable()
            binding.sourceText.text = it.username.orNotAvailable()

            binding.headerText.text = it.accountStatus.orNotAvailable()
            binding.errorText.text = it.setIsTrial.orNotAvailable()


            binding.footerText.text = it.activeConnection.orNotAvailable()

            // createdAt holds Unix seconds as text, so it is scaled to milliseconds for formatDate
            // (1700000000 becomes 1700000000000). A null or non-numeric value shows "N/A", and the
            // result goes to sectionText.
            val toDateStr = it.createdAt
                ?.toLongOrNull()
                ?.let { ts -> formatDate(ts * 1000) }
                ?: "N/A"
            binding.sectionText.text = toDateStr

            // expiryDate gets the same seconds-to-milliseconds conversion and "N/A" fallback, and
            // is shown in messageText.
            val fromDateStr = it.expiryDate
                ?.toLongOrNull()
                ?.let { ts -> formatDate(ts * 1000) }
                ?: "N/A"

            binding.messageText.text = fromDateStr

            binding.warningText.text = it.maxConnection.orNotAvailable()
        }
    }

    /**
     * Logs in with the entered password when no user password is stored yet;
     * otherwise resets the session.
     *
     * @param password The password entered by the user.
     */
    private fun loginWithPassword(password: String) {

        val email = PrefsStore.getString(PrefKeys.LoginUserEmail)
        // An empty stored password means no user password is set yet, and only then is a login
        // sent.
        val hasUserPassword = PrefsStore.getString(PrefKeys.LoginUserPassword).isNotEmpty()
        if (!hasUserPassword) {
            isAdapterReady = true
            cancelRequests()
            authModel.login(
                UserLoginRequestModel(
                    email,
                    password,
                    PurpleSDK.macAddress,
                    Build.MODEL,
                    if (settings.isTvDevice()) "1" else "2",
                    null,
                    "YOUR_APPLICATION_ID"
                )
            )

        } else {
            resetSessionAndClose()
        }
    }

}

package com.alletec.player.activities

import android.content.Intent
import android.content.ServiceConnection
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import app.core.Logger2
import app.core.PrefsStore
import app.dashboard.BaseActivity
import app.databinding2.MainScreenBinding
import app.navigation.isRtlLayout
import navigation.showToast
import app.vpn.ResourceIds
import adapters.DeviceListAdapter
import com.example.purpleiptv.R2
import com.dorvobex.purplesdk.sdkmodels.VPN
import com.alletec.player.fragments.ParentalControlCategoryFragment
import com.alletec.player.fragments.ThemeSelectionFragment
import de.blinkt.openvpn.core.OpenVPNService
import java.util.concurrent.TimeUnit
import listeners.SettingsListener
import kotlin.Lazy

class SettingActivity : BaseActivity(), View.OnClickListener, SettingsListener {

    internal lateinit var binding: MainScreenBinding

    internal var activeDialog: DeviceListAdapter? = null

    internal lateinit var themeSelectionFragment: ThemeSelectionFragment

    private var focusRetryCount = 0


    internal var fragmentManager: Fragment? = null

    internal val serviceConnection: ServiceConnection

    internal val settingsViewModel: Lazy

    private var hasPendingChanges: Boolean = false
    /**
     * Stays an empty VPN until onResume finds a saved one with a country.
     */
    private var selectedVpn: VPN = VPN()


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        var key = keyCode

        // In right-to-left layouts the horizontal D-pad directions are swapped
        if (isRtlLayout(this)) {
            key = when (keyCode) {
                KeyEvent.KEYCODE_DPAD_LEFT -> KeyEvent.KEYCODE_DPAD_RIGHT
                KeyEvent.KEYCODE_DPAD_RIGHT -> KeyEvent.KEYCODE_DPAD_LEFT
                else -> keyCode
            }
        }

        // Only key-down events are handled here. A null event and key-up events go straight to the
        // default handling with the original key code.
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            when (key) {
                // Back closes the screen directly and is not passed to the default handling.
                KeyEvent.KEYCODE_BACK -> {
                    finish()
                    return true
                }
                KeyEvent.KEYCODE_DPAD_UP -> {

                    // Up from gridThree jumps to countText only while focusRetryCount is below 1.
                    // Otherwise default handling moves focus.
                    if (binding.gridThree.hasFocus() && focusRetryCount < 1) {
                        return binding.innerLayout.countText.requestFocus()
                    }
                }

                // Checks run in order and the first matching focused area returns, so reordering
                // changes which target wins.
                KeyEvent.KEYCODE_DPAD_LEFT -> {

                    if (binding.countText.hasFocus()) {
                        Logger2.instance.logTagMessage(
                            "KEY_CODEE",
                            "onKeyDown:KEYCODE_DPAD_RIGHT1 btnStreamFormatReset"
                        )
                        return binding.gridThree.requestFocus()
                    }
                    if (binding.timeText.hasFocus()) {
                        Logger2.instance.logTagMessage(
                            "KEY_CODEE",
                            "onKeyDown:KEYCODE_DPAD_RIGHT1 btnPlayerReset"
                        )
                        return binding.gridThree.requestFocus()
                    }


                    if (binding.layoutParentalControl.visibility == View.VISIBLE && binding.layoutParentalControl.hasFocus()) {
                        Logger2.instance.logTagMessage(
                            "KEY_CODEE",
                            "onKeyDown:KEYCODE_DPAD_RIGHT1 layoutParentalControl"
                        )
                        // Inside the parental-control fragment, Left leaves to gridThree only from
                        // the Live TV item. Otherwise the fragment moves focus back one step and
                        // the key is consumed.
                        if (fragmentManager is ParentalControlCategoryFragment) {
                            val fragment = fragmentManager as ParentalControlCategoryFragment
                            if (fragment.hasLiveTvFocus()) {
                                return binding.gridThree.requestFocus()
                            } else {
                                fragment.moveFocus(false)
                            }
                            return true
                        }
                        return super.onKeyDown(keyCode, event)
                    }

                    if (binding.layoutGeneralSetting.visibility == View.VISIBLE && binding.layoutGeneralSetting.hasFocus()) {
                        Logger2.instance.logTagMessage(
                            "KEY_CODEE",
                            "onKeyDown:KEYCODE_DPAD_RIGHT1 layoutGeneralSetting"
                        )
                        return super.onKeyDown(keyCode, event)
                    }


                    if (binding.layoutFragmentThemeSelection.visibility == View.VISIBLE &&
                        themeSelectionFragment.hasFocusInContent()
                    ) {
                        Logger2.instance.logTagMessage(
                            "KEY_CODEE",
                            "onKeyDown:KEYCODE_DPAD_RIGHT1 themeSelectionFragment"
                        )
                        return themeSelectionFragment.goToPreviousPage()
                    }

                    if (binding.layoutPlaylistInfo.visibility == View.VISIBLE && (binding.btnViewDNS.hasFocus() || binding.rowLayoutSeventeen.hasFocus())) {


                        // From rowLayoutSeventeen, Left goes to btnViewDNS when it is shown, else
                        // straight to gridThree.
                        if (binding.rowLayoutSeventeen.hasFocus() && binding.btnViewDNS.visibility == View.VISIBLE) {
                            return binding.btnViewDNS.requestFocus()
                        }
                        if (binding.rowLayoutSeventeen.hasFocus() && binding.btnViewDNS.visibility != View.VISIBLE) {
                            return binding.gridThree.requestFocus()
                        }
                        if (binding.btnViewDNS.hasFocus()) {
                            return binding.gridThree.requestFocus()
                        }
                    }

                }

                // As with Left, the first matching visible layout decides the target.
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (binding.innerLayout.countText.hasFocus()) {
                        return binding.innerLayout.durationText.requestFocus()
                    }

                    // Prefers btnViewDNS as the first target in the playlist info panel and falls
                    // back to rowLayoutSeventeen when the button is hidden.
                    if (binding.layoutPlaylistInfo.visibility == View.VISIBLE && binding.gridThree.hasFocus()) {


                        if (binding.btnViewDNS.visibility == View.VISIBLE) {
                            return binding.btnViewDNS.requestFocus()
                        }
                        return binding.rowLayoutSeventeen.requestFocus()

                    }

                    if (binding.layoutRemoveAds.visibility == View.VISIBLE) {
                        if (binding.gridThree.hasFocus()) {
                            Logger2.instance.logTagMessage(
                                "KEY_CODEE",
                                "onKeyDown:KEYCODE_DPAD_RIGHT tabRemoveAds"
                            )
                            return binding.tabLayout.requestFocus()
                        }

                    }

                    if (binding.layoutGeneralSetting.visibility == View.VISIBLE) {
                        if (binding.gridThree.hasFocus()) {
                            Logger2.instance.logTagMessage(
                                "KEY_CODEE",
                                "onKeyDown:KEYCODE_DPAD_RIGHT tabGeneralSetting"
                            )
                            return binding.compatRowOne.requestFocus()
                        }

                    }

                    if (binding.layoutSubtitleSelection.visibility == View.VISIBLE) {
                        if (binding.gridThree.hasFocus()) {
                            Logger2.instance.logTagMessage(
                                "KEY_CODEE",
                                "onKeyDown:KEYCODE_DPAD_RIGHT radioDownloadSubtitle"
                            )
                            return binding.navIconTwo.requestFocus()

                        }

                    }


                    if (binding.layoutParentalControl.visibility == View.VISIBLE) {
                        if (binding.layoutParentalControl.hasFocus()) {
                            Logger2.instance.logTagMessage(
                                "KEY_CODEE",
                                "onKeyDown:KEYCODE_DPAD_RIGHT layoutParentalControl"
                            )
                            if (fragmentManager is ParentalControlCategoryFragment) {
                                val fragment = fragmentManager as ParentalControlCategoryFragment
                                // The fragment's own result decides whether the key counts as
                                // handled.
                                return fragment.moveFocus(true)
                            }
                            return super.onKeyDown(keyCode, event)
                        }

                    }

                    if (binding.layoutFragmentThemeSelection.visibility == View.VISIBLE) {
                        if (themeSelectionFragment.hasFocusInContent()) {
                            Logger2.instance.logTagMessage(
                                "KEY_CODEE",
                                "onKeyDown:KEYCODE_DPAD_RIGHT themeSelectionFragment"
                            )
                            return themeSelectionFragment.goToNextPage()
                        }

                    }
                }
            }

        }

        // Falls back with the original keyCode, not the RTL-swapped key, so the default handling
        // sees the physical direction.
        return super.onKeyDown(keyCode, event)
    }


    override fun onPause() {
        super.onPause()
        // Clearing the flag before unbinding means a second onPause without a new onResume never
        // unbinds twice.
        if (hasPendingChanges) {
            hasPendingChanges = false
            unbindService(serviceConnection)
        }
    }

    override fun onResume() {
        super.onResume()

        setupClock()
        // A saved VPN counts only when its country is non-empty. It is then copied to PrefsStore
        // and shown as country plus city, e.g. "Canada (Toronto)".
        if (settings.currentVpn().country.length > 0) {
            selectedVpn = settings.currentVpn()
            PrefsStore.putVpn(selectedVpn)
            binding.tabTitleTwo.text =
                selectedVpn.country + " (" + selectedVpn.city + ")"
        }

        val intent = Intent(this, OpenVPNService::class.java)
        intent.setAction("de.blinkt.openvpn.START_SERVICE")

        // Flag 1 is Context.BIND_AUTO_CREATE. The result is kept so onPause unbinds only after a
        // successful bind.
        hasPendingChanges = bindService(intent, serviceConnection, 1)
        // A connected state is checked twice, one second apart, on the calling thread. Only if it
        // still holds after the wait is it shown as connected.
        if (isVpnConnectedToServer()) {
            try {
                TimeUnit.SECONDS.sleep(1)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            if (!isVpnConnectedToServer()) {
                // The saved VPN is reset in both settings and PrefsStore, so the next onResume
                // finds an empty country and skips restoring it.
                settings.saveVpn(VPN())
                PrefsStore.putVpn(VPN())
                showVpnStatus(resources.getString(R2.Strings.vpnNotConnected))
                binding.rateTextFifteen.text = resources.getString(ResourceIds.Strings.connect)
            } else {

                showVpnStatus(resources.getString(R2.Strings.vpnConnected))
                binding.rateTextFifteen.text = resources.getString(ResourceIds.Strings.disconnect)
            }
        } else {

            showVpnStatus(resources.getString(R2.Strings.vpnNotConnected))
            binding.rateTextFifteen.text = resources.getString(ResourceIds.Strings.connect)
        }


    }


    fun clearCache() {
        try {
            val dir = this.cacheDir
            // The same toast is shown whether or not deletion fully succeeded. An exception is
            // only printed and shows no toast.
            if (deleteRecursively(dir)) {
                showToast(resources.getString(R2.Strings.cacheCleared))
            } else {
                showToast(resources.getString(R2.Strings.cacheCleared))
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}

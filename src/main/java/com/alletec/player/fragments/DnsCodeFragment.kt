/*
 * Runs the device login screen, either by MAC key or by a typed code. When code mode is off in
 * appData, onViewCreated shows the MAC address and starts a MAC-key login, which a main-thread
 * Handler retries every five seconds until retryCount reaches 30. Tapping the label checks the
 * typed code: six characters go to loginWithCode, other lengths go through
 * PurpleSDK.checkDeviceCode and then activateDeviceLogin. Results arrive through LiveData of the
 * activity-scoped LoginViewModel, observed in observeViewModel, and lead to navigation, dialogs or
 * toasts. The codeLogin and macKeyLogin observers set their mutable sources back to null after
 * handling, so the same value is not handled twice.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.config.AppConfig
import app.core.PrefKeys
import app.core.Logger2
import app.core.PrefsStore
import app.databinding2.InputFormBinding2
import app.dialogs.CommonDialog
import app.navigation.openVpn
import app.navigation.openFetchData
import app.navigation.openShowChannelDetail
import app.navigation.openUserPlaylist
import app.navigation.showTextToast
import app.viewmodels.LoginViewModel
import com.example.purpleiptv.R2
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociated
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociatedError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.utils.AppSettings
import com.alletec.player.utils.refreshSettings
import com.alletec.player.utils_base.BaseFragment
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.util.Calendar

/**
 * Implements View.OnClickListener so the label and the VPN button share one click handler,
 * onClick, which tells them apart by comparing the view.
 */
class DnsCodeFragment : BaseFragment(), View.OnClickListener {

    companion object {

        /**
         * Key under which newInstance stores the flag and from which the lazy isCodeMode reads it
         * back.
         */
        private const val KEY_IS_CODE_MODE = "isCodeMode"
        /**
         * Placed as the first element of the errorInfo pair when the SDK code-mode configuration
         * has activateDevice set; the other branch uses 3 instead.
         */
        private const val MODE_ACTIVATE = 8

        /**
         * Puts the flag in the arguments bundle rather than a field, so it survives recreation,
         * when the system rebuilds the fragment with the no-argument constructor and restores its
         * arguments.
         */
        @JvmStatic
        fun newInstance(isCodeMode: Boolean = false): DnsCodeFragment {
            val fragment = DnsCodeFragment()
            fragment.arguments = bundleOf(KEY_IS_CODE_MODE to isCodeMode)
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: InputFormBinding2

    /**
     * Scoped to the activity, so the same LoginViewModel and its LiveData are shared with other
     * fragments of that activity; it is resolved on the first getViewModel call.
     */
    private val viewModel: Lazy<LoginViewModel> = activityViewModel<LoginViewModel>()

    /**
     * Read lazily, so requireArguments runs on first use; it throws IllegalStateException if the
     * fragment was built without arguments.
     */
    private val isCodeMode: Lazy<Boolean> = lazy {
        requireArguments().getBoolean(KEY_IS_CODE_MODE)
    }

    /**
     * Counts MAC-key login attempts; 0 means no retry chain is active. onViewCreated sets it to 1,
     * each retry adds one, and a failure seen at 30 resets it to 0, so a chain makes at most 30
     * attempts.
     */
    private var retryCount = 0
    /**
     * Bound to the main looper, so the retry runs on the UI thread, where LiveData values and
     * resources can be used.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable instance, so removeCallbacks in onDestroy can cancel exactly the pending
     * retry.
     */
    private val retryRunnable = Runnable { retryCheckCode() }

    private fun getViewModel(): LoginViewModel = viewModel.value

    fun isCodeMode(): Boolean = isCodeMode.value

    // Retries the MAC-key login after 5 seconds while fewer than 30 attempts were made.
    private fun scheduleRetry() {
        // Clears the stored MAC-and-key flag on every call, even when no retry is posted.
        PrefsStore.put(PrefKeys.KEY_LOGIN_WITH_MAC_AND_KEY, false)
        // Repeats the caller's range check, so a call with a count of 0 or 30 and above only
        // clears the flag.
        if (retryCount != 0 && retryCount < 30) {
            handler.postDelayed(retryRunnable, 5000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept for the observers and click handler that run later.
        binding = InputFormBinding2.inflateView(inflater)
        return binding.root
    }

    /**
     * Removes a pending retry, since retryCheckCode reads resources and would throw once the
     * fragment is detached.
     */
    override fun onDestroy() {
        handler.removeCallbacks(retryRunnable)
        super.onDestroy()
    }

    private fun setClickListeners() {
        binding.labelText.setOnClickListener(this)
        binding.btnVPNConnect.setOnClickListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Puts focus on the code field, so it is the first control active on this screen.
        binding.edtLoginCode.requestFocus()

        if (appData.isCodeModeEnabled) {
            setupCodeMode()
        }

        // Returning true consumes the keyboard action: focus stays on the field and the keyboard
        // is hidden instead of the default action running.
        binding.edtLoginCode.setOnEditorActionListener { _, _, _ ->
            binding.edtLoginCode.requestFocus()
            hideKeyboard(requireActivity(), binding.edtLoginCode)
            true
        }

        Logger2.logTagMessage(TAG, "mac key - ${PurpleSDK.getMacAddress()}")

        // MAC-key login runs only when code mode is disabled; the device key views are shown there
        // so the user sees the address sent.
        if (!appData.isCodeModeEnabled) {
            binding.textDeviceKeyLbl.visibility = View.VISIBLE
            binding.textDeviceKey.visibility = View.VISIBLE
            binding.textDeviceKey.text = PurpleSDK.getMacAddress()
            // Raised before the request so the macKeyLogin observer sees 1 and schedules retries
            // on failure.
            retryCount++
            getViewModel().loginWithMacKey("1234", resources.getString(R2.Strings.loginClientName), TAG)
        }

        // Visibility is changed only when AppConfig disallows VPN; then is_vpn_on decides it.
        // Otherwise the layout default stands.
        if (!AppConfig.isVpnAllowed()) {
            binding.btnVPNConnect.visibility = if (!appData.settings.is_vpn_on) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        // Listeners and observers are attached only after the binding is fully set up, since they
        // read its views.
        setClickListeners()
        observeViewModel()
    }

    private fun setupCodeMode() {
    }

    /**
     * Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
     * added again for a new view.
     */
    private fun observeViewModel() {
        // A positive count opens the live channel detail; zero or less starts a full data fetch.
        // In both cases the session flag is then set.
        getViewModel().liveTvCount.observe(viewLifecycleOwner) { totalLiveTv ->
            hideProgress()
            if (totalLiveTv > 0) {
                activity?.openShowChannelDetail(streamType = PSStreamType.LIVE)
            } else {
                // Stores the day of the year, from 1 to 366; for example, 1 February gives 32.
                PrefsStore.put(PrefKeys.CurrentDate, (Calendar.getInstance().get(Calendar.DAY_OF_YEAR)))
                val model = FetchDataModel()
                model.fromMain = true
                model.isJumpToDashboard = true
                model.isRefreshAll = true
                requireActivity().openFetchData(model, false)
            }
            getViewModel().sessionFlagMutable.value = true
        }

        // A value here is either a PSError or a success object; null values, including the resets
        // below, are ignored.
        getViewModel().codeLogin.observe(viewLifecycleOwner) { deviceCodeData ->
            Logger2.logTagMessage(TAG, "dnsCodeData >> it=$deviceCodeData")
            if (deviceCodeData != null) {
                if (deviceCodeData is PSError) {
                    // Error code 3 does not end the login: the result is cleared and the live TV
                    // count is loaded, which continues in the liveTvCount observer.
                    if (deviceCodeData.errorCode == 3) {
                        getViewModel().codeLoginMutable.value = null
                        getViewModel().loadLiveTvCount()
                        return@observe
                    }
                    hideProgress()
                    activity?.showTextToast(resources.getString(R2.Strings.codeLoginFailed), Toast.LENGTH_SHORT)
                    getViewModel().codeLoginMutable.value = null
                    return@observe
                }

                // Settings are refreshed first so the player fields read below reflect the login
                // result.
                appData.refreshSettings()

                // For live TV and, in the next three blocks, for movies, series and catch-up:
                // unless the user chose a player, the server's player name is mapped to a built-in
                // one (Exo to built-in Exo, VLC to built-in, Ijk to built-in Purple). Any other
                // value leaves the preference unchanged.
                if (!PrefsStore.getBoolean(PrefKeys.KEY_USER_SELECTED_PLAYER_LIVETV, false)) {
                    appData.settings.player_live_tv.let {
                        if (it == AppSettings.getPlayerNameExo()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                                AppSettings.getBuiltInExoPlayerName(),
                            )
                        } else if (it == AppSettings.getVlcPlayerName()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                                AppSettings.getBuiltInPlayerName(),
                            )
                        } else if (it == AppSettings.getPlayerNameIjk()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_LIVE_TV,
                                AppSettings.getBuiltInPurplePlayerName(),
                            )
                        }
                    }
                }

                // Same mapping as for live TV, written to the movie player preference.
                if (!PrefsStore.getBoolean(PrefKeys.KEY_USER_SELECTED_PLAYER_MOVIES, false)) {
                    appData.settings.player_vod.let {
                        if (it == AppSettings.getPlayerNameExo()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                                AppSettings.getBuiltInExoPlayerName(),
                            )
                        } else if (it == AppSettings.getVlcPlayerName()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                                AppSettings.getBuiltInPlayerName(),
                            )
                        } else if (it == AppSettings.getPlayerNameIjk()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_MOVIE,
                                AppSettings.getBuiltInPurplePlayerName(),
                            )
                        }
                    }
                }

                // Same mapping, written to the series player preference.
                if (!PrefsStore.getBoolean(PrefKeys.KEY_USER_SELECTED_PLAYER_SERIES, false)) {
                    appData.settings.player_series.let {
                        if (it == AppSettings.getPlayerNameExo()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES,
                                AppSettings.getBuiltInExoPlayerName(),
                            )
                        } else if (it == AppSettings.getVlcPlayerName()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES,
                                AppSettings.getBuiltInPlayerName(),
                            )
                        } else if (it == AppSettings.getPlayerNameIjk()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_SERIES,
                                AppSettings.getBuiltInPurplePlayerName(),
                            )
                        }
                    }
                }

                // Same mapping, written to the catch-up player preference.
                if (!PrefsStore.getBoolean(PrefKeys.KEY_USER_SELECTED_PLAYER_CATCHUP, false)) {
                    appData.settings.player_catch_up.let {
                        if (it == AppSettings.getPlayerNameExo()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                                AppSettings.getBuiltInExoPlayerName(),
                            )
                        } else if (it == AppSettings.getVlcPlayerName()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                                AppSettings.getBuiltInPlayerName(),
                            )
                        } else if (it == AppSettings.getPlayerNameIjk()) {
                            PrefsStore.put(
                                PrefKeys.KEY_SETTINGS_PLAYER_FOR_CATCHUP,
                                AppSettings.getBuiltInPurplePlayerName(),
                            )
                        }
                    }
                }

                hideProgress()
                if (isCodeMode()) {
                    // The !! throws NullPointerException if the SDK has no connection at this
                    // point.
                    appData.setConnectionInfo(PurpleSDK.getConnection()!!)
                    PrefsStore.put(PrefKeys.CurrentDate, (Calendar.getInstance().get(Calendar.DAY_OF_YEAR)))
                    val model = FetchDataModel()
                    model.fromMain = true
                    model.isJumpToDashboard = true
                    model.isRefreshAll = true
                    requireActivity().openFetchData(model, false)
                    getViewModel().sessionFlagMutable.value = true
                } else {
                    // Outside code mode the result goes to errorInfo with the trimmed code; for
                    // example, " 123456 " becomes "123456", paired with 8 or 3.
                    if (PurpleSDK.getCodeModeConfigurations().activateDevice) {
                        getViewModel().errorInfo.value = Pair(
                            MODE_ACTIVATE,
                            binding.edtLoginCode.text?.trim().toString(),
                        )
                    } else {
                        getViewModel().errorInfo.value = Pair(
                            3,
                            binding.edtLoginCode.text?.trim().toString(),
                        )
                    }
                }
                // Clearing the value re-notifies observers with null, which the null check above
                // skips.
                getViewModel().codeLoginMutable.value = null
            }
        }

        // Results arrive while the fragment is at least STARTED are handled; others are dropped,
        // and this value is never cleared here.
        getViewModel().activateDevice.observe(viewLifecycleOwner) { verifyResponse ->
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (verifyResponse != null) {
                    Logger2.logTagMessage(TAG, "verifyDeviceCode set empty >> 2")
                    if (verifyResponse is PSError) {
                        hideProgress()
                        if (verifyResponse.t is CustomException) {
                            // For a CustomException, code 36 shows a dialog whose button sets
                            // loadingFlag; other codes show the exception message, or a generic
                            // text if it has none.
                            if (verifyResponse.errorCode == 36) {
                                CommonDialog.Builder()
                                    .setTitle(getString(R2.Strings.activationDialogTitle))
                                    .setMessage(getString(R2.Strings.activationErrorMessage))
                                    .setButton1(getString(R2.Strings.activationDialogButton)) {
                                        getViewModel().loadingFlag.value = true
                                    }
                                    .create(requireActivity())
                            } else {
                                requireActivity().showTextToast(
                                    verifyResponse.t?.message ?: resources.getString(R2.Strings.genericError),
                                )
                            }
                        } else if (verifyResponse.errorCode == 10) {
                            activity?.showTextToast(
                                resources.getString(R2.Strings.verifyErrorCode10),
                            )
                        } else if (verifyResponse.errorCode == 8) {
                            activity?.showTextToast(
                                resources.getString(R2.Strings.verifyErrorCode8),
                            )
                        } else {
                            activity?.showTextToast(
                                resources.getString(R2.Strings.genericError),
                            )
                        }
                    } else {
                        hideProgress()
                        // A successful result is handled only as a JSON string; JSONObject throws
                        // JSONException if it is not valid JSON.
                        if (verifyResponse is String) {
                            val jsonObject = JSONObject(verifyResponse)
                            if (jsonObject.has("pending_device_limit")) {
                                val limit = jsonObject.getInt("pending_device_limit")
                                // A limit of 0 uses the fixed text; otherwise the plural resource
                                // is chosen and filled with the limit, for example 2 gives the
                                // plural form with 2.
                                val message = if (limit == 0) {
                                    getString(R2.Strings.noPendingDevices)
                                } else {
                                    resources.getQuantityString(R2.Plurals.pendingDevices, limit, limit)
                                }
                                CommonDialog.Builder()
                                    .setTitle(getString(R2.Strings.activationDialogTitle))
                                    .setMessage(message)
                                    .setButton1(getString(R2.Strings.activationDialogButton)) {
                                        // On confirmation, the trimmed code and the activate flag
                                        // are saved before loadingFlag is set.
                                        PrefsStore.put(
                                            PrefKeys.KEY_ACTIVATION_CODE,
                                            binding.edtLoginCode.text?.trim().toString(),
                                        )
                                        PrefsStore.put(PrefKeys.KEY_IS_ACTIVATE_DEVICE, true)
                                        getViewModel().loadingFlag.value = true
                                    }
                                    .create(requireActivity())
                            }
                        }
                    }
                }
            }
        }

        // An Int result counts as success; any other non-null value counts as failure.
        getViewModel().macKeyLogin.observe(viewLifecycleOwner) { error ->
            if (error != null) {
                if (error is Int) {
                    getViewModel().loadingFlag.value = true
                    context?.showTextToast(getString(R2.Strings.macLoginSuccess))
                    requireActivity().openUserPlaylist(false)
                } else {
                    // Failures at count 0 or 30 and above end the chain by resetting to 0; counts
                    // 1 to 29 post another attempt.
                    if (retryCount == 0 || retryCount >= 30) {
                        retryCount = 0
                    } else {
                        scheduleRetry()
                    }
                }
                getViewModel().macKeyLoginMutable.value = null
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the label starts a login; the VPN button is handled in the last branch.
        if (v == binding.labelText) {
            val activationCode = binding.edtLoginCode.text?.trim().toString()
            if (activationCode.isNotEmpty()) {
                // Exactly six characters count as a login code; the code is stored in appData
                // before loginWithCode gets the mode flag.
                if (activationCode.length == 6) {
                    showProgress()
                    appData.setActivationCode(activationCode)
                    getViewModel().loginWithCode(isCodeMode(), activationCode)
                } else {
                    // The log shows only whether an activation code is saved, as an empty string
                    // or "****", never the code itself.
                    Logger2.logTagMessage(
                        TAG,
                        "activate code - ${if (PrefsStore.getString(PrefKeys.KEY_ACTIVATION_CODE, "") == "") "" else "****"}",
                    )
                    // A device check runs only when no activation code is saved; otherwise the
                    // user is told a code is already saved.
                    if (PrefsStore.getString(PrefKeys.KEY_ACTIVATION_CODE, "") == "") {
                        showProgress()
                        // Each callback goes through runOnUiThread, which posts it to the main
                        // thread or runs it at once if already there; activity?. skips it when the
                        // fragment has no activity.
                        PurpleSDK.checkDeviceCode(activationCode, PurpleSDK.getMacAddress())
                            .onResponse { result ->
                                activity?.runOnUiThread {
                                    if (result != null) {
                                        when (result) {
                                            is CheckUserCodeAssociated -> {
                                                // Status 0 with a fresh device activates at once;
                                                // status 0 otherwise asks for confirmation first;
                                                // any other status activates at once.
                                                if (result.status == 0) {
                                                    if (result.is_fresh_device == 1) {
                                                        getViewModel().activateDeviceLogin(
                                                            activationCode,
                                                            resources.getString(R2.Strings.loginClientName),
                                                        )
                                                    } else {
                                                        // Progress is hidden before the dialog; confirming
                                                        // shows it again, cancelling leaves it hidden.
                                                        hideProgress()
                                                        activity?.let { currentActivity ->
                                                            CommonDialog.Builder()
                                                                .setTitle(getString(R2.Strings.associatedDeviceTitle))
                                                                .setMessage(getString(R2.Strings.associatedDeviceMessage))
                                                                .setButton1(getString(R2.Strings.associatedDeviceConfirm)) {
                                                                    showProgress()
                                                                    getViewModel().activateDeviceLogin(
                                                                        activationCode,
                                                                        resources.getString(R2.Strings.loginClientName),
                                                                    )
                                                                }
                                                                .setButton2(getString(R2.Strings.associatedDeviceCancel)) {}
                                                                .create(currentActivity)
                                                        }
                                                    }
                                                } else {
                                                    getViewModel().activateDeviceLogin(
                                                        activationCode,
                                                        resources.getString(R2.Strings.loginClientName),
                                                    )
                                                }
                                            }

                                            is CheckUserCodeAssociatedError -> {
                                                hideProgress()
                                                activity?.showTextToast(result.message.toString(), Toast.LENGTH_SHORT)
                                            }

                                            else -> {
                                                hideProgress()
                                                activity?.showTextToast(
                                                    getString(R2.Strings.checkCodeFailed),
                                                    Toast.LENGTH_SHORT,
                                                )
                                            }
                                        }
                                    } else {
                                        hideProgress()
                                        activity?.showTextToast(getString(R2.Strings.checkCodeFailed), Toast.LENGTH_SHORT)
                                    }
                                }
                            }
                            .onError { error ->
                                activity?.runOnUiThread {
                                    hideProgress()
                                    activity?.showTextToast(error.t?.localizedMessage.toString(), Toast.LENGTH_SHORT)
                                }
                            }
                            .execute()
                    } else {
                        activity?.showTextToast(getString(R2.Strings.activationCodeSaved))
                    }
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    requireActivity().resources.getString(R2.Strings.emptyCodeMessage),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        } else if (v == binding.btnVPNConnect) {
            // Opens the VPN screen with an empty callback, so nothing runs here when it returns.
            requireActivity().openVpn {}
        }
    }

    /**
     * Runs from the handler; it raises the counter before calling loginWithMacKey with the same
     * arguments as the first attempt.
     */
    private fun retryCheckCode() {
        retryCount++
        getViewModel().loginWithMacKey("1234", resources.getString(R2.Strings.loginClientName), TAG)
    }
}

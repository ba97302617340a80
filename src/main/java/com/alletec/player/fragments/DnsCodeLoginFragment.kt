/*
 * Runs a login screen where the user enters a username and password, plus an optional playlist
 * name and DNS entry, and submits them through LoginViewModel; it can also run in edit mode for an
 * existing connection passed in as JSON. On TV devices with QR enabled and no other code mode
 * active, it asks QRLoginViewModel for a session, shows it as a QR code, refreshes it when it
 * expires, and fills and submits the form itself when the QR login payload arrives. Results come
 * back through LiveData observers that pick the next screen: a toast, the dashboard, the
 * fetch-data screen or the add-profile screen. onCreate must read the arguments before
 * onCreateView inflates the binding, and onViewCreated then binds the views before it registers
 * the observers.
 */
package com.alletec.player.fragments

import adapters.DnsAdapter
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.purpleiptv.R
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.DnsModel
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.PUserModel
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.alletec.player.models.FetchDataModel
import com.alletec.player.models.states.QRState
import com.alletec.player.utils_base.BaseFragment
import app.config.AppConfig
import app.core.PrefKeys
import app.core.Logger2
import app.core.PrefsStore
import app.databinding2.InputFormBinding3
import app.download2.DeviceUtils
import app.dialogs.CallbackDialog
import app.navigation.openVpn
import app.navigation.openAddProfile
import app.navigation.openDashboard
import app.navigation.openFetchData
import app.navigation.openUserPlaylist
import app.navigation.setBottomMargin
import app.navigation.setTopMargin
import app.navigation.showResourceToast
import app.navigation.showTextToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodels.LoginViewModel
import app.viewmodels.QRLoginViewModel
import app.viewmodels.SessionViewModel
import java.util.Calendar
import kotlin.time.Duration.Companion.seconds

/**
 * Also acts as the single click listener for the submit, change-code, VPN and DNS dropdown views,
 * telling them apart by identity in onClick.
 */
class DnsCodeLoginFragment : BaseFragment(), View.OnClickListener {

    private val loginViewModel: LoginViewModel by activityViewModel()
    private val qrLoginViewModel: QRLoginViewModel by activityViewModel()
    /**
     * Non-null means edit mode for an existing connection: fields are prefilled and hidden, and
     * submit sends the stored credentials with an update flag.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    private var selectedDns: DnsModel? = null
    /**
     * Comes from the "logincode" argument, the fallback in onCreate, or in edit mode the
     * connection's loginCode, else its resellerCode; it is passed to loginWithDns for new logins.
     */
    private var loginCode: String? = null
    private lateinit var binding: InputFormBinding3
    /**
     * Holds the session id of the QR code currently shown.
     */
    private var sessionId: String? = null
    private var userModel: PUserModel? = null
    /**
     * Stays null until onViewCreated runs; handleLoginResult returns early while it is null, so no
     * QR refresh happens then.
     */
    private var codeModeConfigurations: PSCodeModeConfigurations? = null
    private var pendingFlag = false
    private val sessionViewModel: SessionViewModel by viewModel()

    /**
     * Kept so that a new QR success can cancel the pending refresh timer of the previous code.
     */
    private var qrExpiryJob: Job? = null

    /**
     * Defaults to XSTREAM, which matches rowThree being preselected in setupStreamSelection.
     */
    private var dnsAuthType: PSDnsAuthType = PSDnsAuthType.XSTREAM

    companion object {

        /**
         * Connection info travels as a Gson JSON string because the arguments Bundle holds only
         * simple types; onCreate parses it back.
         */
        @JvmStatic
        fun newInstance(
            connectionInfo: ConnectionInfoModel?,
            loginCode: String?
        ): DnsCodeLoginFragment {
            val fragment = DnsCodeLoginFragment()
            val args = Bundle()
            args.putString(
                "arg_connection_info",
                connectionInfo?.let { Gson().toJson(it) }
            )
            // The key is written only when a code exists, so onCreate can tell that no code was
            // given and apply its own fallback.
            loginCode?.let { args.putString("logincode", it) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registered as a field initializer so it exists before the fragment reaches CREATED, which
     * registerForActivityResult requires.
     */
    private val launcher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Passes RESULT_OK on to the caller of the host activity; the activity finishes in
                // either case, so the add-profile flow always closes this screen.
                activity?.setResult(Activity.RESULT_OK)
            }
            activity?.finish()
        }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keeps the keyboard hidden on entry even though the username field takes focus; onPause
        // puts the mode back.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        binding.edtDnsCodeLoginUsername.requestFocus()

        if (appData.isCodeLogin) {
            applyTextSizes()
        }

        binding.layoutStreamSelection.visibility =
            if (appData.isStreamSelectionEnabled) View.VISIBLE else View.GONE

        // userModel is set only when the stored list has at least one entry, and then to the first
        // one.
        PurpleSDK.getDb().pUser().getAllPUser { list ->
            if (!list.isNullOrEmpty()) {
                userModel = list.first()
            }
        }

        // bindViews needs the configuration before it can decide field visibility and whether to
        // request a QR code.
        val configurations = PurpleSDK.getCodeModeConfigurations()
        codeModeConfigurations = configurations
        bindViews(configurations)

        setClickListeners()
        // Observers are attached after bindViews, which may already have started loginWithCode or
        // generateQR, so those results are delivered after registration.
        setUpObserver()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = InputFormBinding3.inflateInGroup(inflater, container, false)
        return binding.root
    }


    private fun applyTextSizes() {
        binding.txtDnsCodeLogin.setBottomMargin(20)
        binding.btnDnsCodeLoginSubmit.setTopMargin(40)
    }

    private fun setUpObserver() {
        loginViewModel.dnsLogin.observe(viewLifecycleOwner) { handleLoginResult(it) }
        sessionViewModel.profileContentCount.observe(viewLifecycleOwner) { handleCountResult(it) }
        sessionViewModel.authUserData.observe(viewLifecycleOwner) { handleAuthResult(it) }
        loginViewModel.codeLogin.observe(viewLifecycleOwner) { logDnsCodeData(it) }


        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels handling of an older state when a new one arrives, but the
            // expiry timer is its own coroutine, so it has to be cancelled explicitly below.
            qrLoginViewModel.qrStateFlow.collectLatest { state ->
                Logger2.instance.logTagMessage(TAG, "setUpObserver: responses : $state")
                when (state) {
                    is QRState.Idle -> {
                        // no-op
                    }

                    is QRState.Loading -> {
                        binding.progressQr.visibility = View.VISIBLE
                    }

                    is QRState.Error -> {
                        binding.progressQr.visibility = View.GONE
                    }

                    is QRState.Success -> {
                        binding.progressQr.visibility = View.GONE
                        val resp = state.data
                        // With a null response or null sessionId the old QR image stays on screen.
                        resp?.sessionId?.let { sid ->
                            sessionId = sid
                            loadQrImageFromSession(sid)
                        }

                        // Cancel any previous expiry job
                        qrExpiryJob?.cancel()

                        // Start a timer for the new QR expiry
                        val expirySeconds = resp?.expirySeconds ?: 0
                        // Example: expirySeconds = 120 starts a 120-second delay, then
                        // requestLoginCode asks for a new session, whose Success starts the next
                        // timer. A value of 0 or a missing value means no automatic refresh.
                        if (expirySeconds > 0) {
                            // The job is tied to the view lifecycle, so it ends when the view is
                            // destroyed.
                            qrExpiryJob = viewLifecycleOwner.lifecycleScope.launch {
                                delay(expirySeconds.seconds)
                                requestLoginCode() // Call this only after expiry
                            }
                        }
                    }

                    is QRState.LoggedIn -> {
                        // A null payload is ignored; otherwise the payload fills the form and
                        // submits it.
                        state.data?.let { onQrLoggedIn(it) }
                    }
                }
            }

        }

    }

    /**
     * Receives the dnsLogin LiveData: null or a PSError means failure, and any other value means
     * success.
     */
    private fun handleLoginResult(o: Any?) {
        if (o == null) {
            hideLoading()
            activity?.let {
                it.showTextToast(resources.getString(R.string.login_failed)
                )
            }
        } else if (o is PSError) {
            if (o.errorCode == 3) {
                hideLoading()
                activity?.let {
                    it.showTextToast(resources.getString(R.string.login_failed),
                        0
                    )
                }
            } else {
                hideLoading()
                // Only a CustomException's message reaches the user, falling back to the generic
                // text when that message is null; other throwables get the generic text.
                if (o.t is CustomException) {
                    activity?.let {
                        it.showTextToast(o.t?.message
                                ?: resources.getString(R.string.login_failed),
                            0
                        )
                    }
                } else {
                    activity?.let {
                        it.showTextToast(resources.getString(R.string.login_failed),
                            0
                        )
                    }
                }
            }

            // After a failed login the QR code is refreshed, but only under the same conditions
            // bindViews uses to show the QR panel.
            val qrConfig = codeModeConfigurations ?: return
            if (!AppConfig.isQrEnabled()) return
            val context = context ?: return
            if (!DeviceUtils.isTv(context)) return
            if (qrConfig.universal || qrConfig.macKey || qrConfig.activateDevice || qrConfig.loginCode) return
            if (appData.config.ioQrLoginFormBaseUrl.isNotEmpty() && appData.config.ioQrLoginBaseUrl.isNotEmpty()) {
                requestLoginCode()
            }


        } else {
            Logger2.instance.logTagMessage(TAG, "initClickListeners: success")
            hideLoading()
            val connection = PurpleSDK.getConnection()
            // PurpleSDK.getConnection() must be non-null here; the !! throws otherwise.
            appData.saveConnection(connection!!)

            // In edit mode with an attached activity this opens the user playlist screen and
            // stops; the steps below run for new logins only.
            if (connectionInfo != null && activity?.let { it.openUserPlaylist(false) } != null) return

            showLoading()
            // Records the current day of the year, such as 45 for 14 February, under CurrentDate.
            PrefsStore.put(
                PrefKeys.CurrentDate,
                Calendar.getInstance()[Calendar.DAY_OF_YEAR]
            )
            val fetchDataModel = FetchDataModel()
            fetchDataModel.fromMain = true
            fetchDataModel.isJumpToDashboard = true
            fetchDataModel.isRefreshAll = true
            // Selecting the connection by the playlist uid continues the login in
            // SessionViewModel.
            sessionViewModel.selectConnection(appData.currentPlaylist.uid)
        }
    }

    /**
     * A count above zero means the profile already has content, so the app jumps to the dashboard,
     * and finishAffinity closes every activity below it in the task. Zero leads to the playlist
     * prompt.
     */
    private fun handleCountResult(integer: Int) {
        hideLoading()
        if (integer > 0) {
            appData.skipLogin = true
            activity?.let {
                it.openDashboard(true)
            }
            activity?.finishAffinity()
        } else {
            showPlaylistConfirmDialog()
        }
    }

    /**
     * Mirrors handleLoginResult for authUserData: null and PSError fail with a toast, and error
     * codes 2 and 4 each get their own message.
     */
    private fun handleAuthResult(o: Any?) {
        Logger2.instance.logTagMessage(TAG, "authUserData >> $o")
        if (o == null) {
            hideLoading()
            activity?.let {
                it.showTextToast(resources.getString(R.string.auth_failed)
                )
            }
        } else if (o is PSError) {
            hideLoading()
            when (o.errorCode) {
                2 -> {
                    activity?.let {
                        it.showResourceToast(R.string.auth_error_code_two
                        )
                    }
                }

                4 -> {
                    activity?.let {
                        it.showResourceToast(R.string.auth_error_code_four
                        )
                    }
                }

                else -> {
                    activity?.let {
                        it.showTextToast(resources.getString(R.string.auth_failed)
                        )
                    }
                }
            }
        } else {
            val connection = PurpleSDK.getConnection()
            appData.saveConnection(connection!!)
            // With neither playlistId nor userId set, the spinner stays up while
            // checkProfileContent runs, and its count is then handled by handleCountResult.
            if (appData.currentPlaylist.playlistId == null && appData.currentPlaylist.userId == null) {
                sessionViewModel.checkProfileContent()
                return
            } else {
                hideLoading()
                activity?.let {
                    // Passing launcher routes the add-profile result back to the launcher
                    // callback, which finishes this activity.
                    it.openAddProfile(appData.currentPlaylist, launcher
                    )
                }
            }
        }
    }

    private fun logDnsCodeData(o: Any?) {
        Logger2.instance.logTagMessage(TAG, "dnsCodeData >> it=$o")
    }

    private fun showPlaylistConfirmDialog() {
        // When QR login is enabled the prompt is skipped and the playlist opens at once with
        // defaults.
        if (AppConfig.isQrEnabled()) {
            openPlaylistWithDefaults()
            return
        }

        // Only the negative button continues to the playlist; the positive listener is empty.
        activity?.let {
            CallbackDialog.Builder().withIconResId(R.drawable.playlist_dialog_icon)
                .withSubtitle(getString(R.string.playlist_dialog_message))
                .withTitle(getString(R.string.playlist_dialog_title))
                .withPositiveText(getString(R.string.playlist_dialog_positive))
                .withNegativeText(getString(R.string.playlist_dialog_negative))
                .withNegativeListener {
                    openPlaylistWithDefaults()
                }.withPositiveListener { }
                .create(it)
        }
    }

    /**
     * Builds the fetch request: M3U playlists carry their domain URL, and every other type is
     * marked as coming from the main playlist flow.
     */
    private fun openPlaylistWithDefaults() {
        val fetchDataModel = FetchDataModel().apply {
            isJumpToDashboard = true
            isRefreshAll = true
        }
        if (appData.currentPlaylist.playlistType == PSPlaylistType.M3U) {
            fetchDataModel.isM3u = true
            fetchDataModel.isM3uUrl = appData.currentPlaylist.domainUrl
        } else {
            fetchDataModel.fromMain = true
            fetchDataModel.isFromPlayList = true
        }

        activity?.let {
            it.openFetchData(fetchDataModel, true)
        }
    }

    private fun loadQrImageFromSession(sessionId: String) {
        // The session id is appended with no separator, so base "B" and session "s1" give "Bs1".
        val url = appData.config.ioQrLoginFormBaseUrl + sessionId
        val options = QrVectorOptions.Builder()
            .setPadding(0.1f)
            .setColors(
                QrVectorColors(
                    dark = QrVectorColor.Solid(-16777216),
                    ball = QrVectorColor.Solid(-16777216)
                )
            )
            .build()
        // The QR code is drawn as a vector drawable built from the URL, so no bitmap size has to
        // be chosen.
        val drawable: Drawable = QrCodeDrawable(QrData.Url(url), options)
        binding.clearIcon.setImageDrawable(drawable)
    }

    /**
     * Expects a JSON object with optional "username", "password" and a nested "dns" object holding
     * "dns_title"; missing keys become empty strings, and blank values leave the fields unchanged.
     */
    private fun onQrLoggedIn(payloadJson: String) {
        try {
            val obj = JSONObject(payloadJson)
            val username = obj.optString("username", "")
            val password = obj.optString("password", "")

            val dnsObj = obj.optJSONObject("dns")
            val dnsTitle = dnsObj?.optString("dns_title", "") ?: ""

            if (username.isNotBlank()) binding.edtDnsCodeLoginUsername.setText(username)
            if (password.isNotBlank()) binding.edtDnsCodeLoginPwd.setText(password)

            val qrConfig = codeModeConfigurations
            // The DNS is matched only when DNS selection is enabled, by exact title in dnsArray;
            // if no title matches, the current selection stays.
            if (qrConfig?.dnsSelection == true && dnsTitle.isNotBlank()) {
                val matchedDns = appData.config.dnsArray.firstOrNull { it.mDnsTitle == dnsTitle }
                if (matchedDns != null) {
                    selectedDns = matchedDns
                    binding.dnsDropDown.text = matchedDns.mDnsTitle
                }
            }

            // The DNS title fills the playlist name only when that field is shown and still blank,
            // so a name the user typed is kept.
            if (binding.txtDnsCodeLoginPlaylistName.visibility == View.VISIBLE) {
                if (binding.edtDnsCodeLoginPlaylistName.text.isNullOrBlank() && dnsTitle.isNotBlank()) {
                    binding.edtDnsCodeLoginPlaylistName.setText(dnsTitle)
                }
            }

            // Submits through the normal onClick path, so the same empty-field checks and
            // loginWithDns branches apply to QR logins.
            binding.btnDnsCodeLoginSubmit.performClick()
        } catch (e: Exception) {
            Logger2.instance.logTagMessage(TAG, "onQrLoggedIn: ${e.message}")
            hideLoading()
            activity?.let {
                it.showTextToast(resources.getString(R.string.login_failed)
                )
            }
        }
    }

    private fun bindPlaylistName(shouldShowPlaylistName: Boolean) {
        binding.txtDnsCodeLoginPlaylistName.visibility =
            if (shouldShowPlaylistName) View.VISIBLE else View.GONE
        // Clears the playlist name even when the field is hidden, so a stale value cannot be sent
        // on submit.
        binding.edtDnsCodeLoginPlaylistName.setText("")
    }

    private fun setClickListeners() {
        binding.btnDnsCodeLoginChangeCode.setOnClickListener(this)
        binding.btnVPNConnect.setOnClickListener(this)
        binding.dnsDropDown.setOnClickListener(this)
        binding.btnDnsCodeLoginSubmit.setOnClickListener(this)
    }

    private fun setupStreamSelection() {
        // rowThree starts selected, matching the XSTREAM default of dnsAuthType; the two rows work
        // as a pair of radio choices.
        binding.rowThree.isSelected = true

        binding.rowOne.setOnClickListener {
            selectOneStream(it)
        }

        binding.rowThree.setOnClickListener {
            selectXstream(it)
        }
    }

    private fun selectOneStream(row: View) {
        binding.rowThree.isSelected = false
        binding.rowOne.isSelected = true
        dnsAuthType = PSDnsAuthType.ONE_STREAM
    }

    private fun selectXstream(row: View) {
        binding.rowOne.isSelected = false
        binding.rowThree.isSelected = true
        dnsAuthType = PSDnsAuthType.XSTREAM
    }

    /**
     * Decides which controls appear from the code-mode configuration, starts QR or edit-mode work,
     * and wires the editor and stream-selection listeners.
     */
    fun bindViews(codeModeConfigurations: PSCodeModeConfigurations) {
        Logger2.instance.logTagMessage(TAG, "bindViews: ${Gson().toJson(codeModeConfigurations)}")


        // With DNS-code mode on, the change-code button is always shown and the VPN button's
        // visibility is left as it is.
        if (AppConfig.isDnsCodeEnabled()) {
            binding.btnDnsCodeLoginChangeCode.visibility = View.VISIBLE
        } else {
            binding.btnDnsCodeLoginChangeCode.visibility =
                if (codeModeConfigurations.loginCode) View.VISIBLE else View.GONE
            binding.btnVPNConnect.visibility =
                if (appData.config.is_vpn_on) View.VISIBLE else View.GONE
        }

        // The QR panel is only shown on TV devices when no other code mode is active
        val context = context

        // All of these must hold for the QR panel: QR enabled, a TV device, none of universal,
        // macKey, activateDevice or loginCode set, and both QR base URLs present.
        if (AppConfig.isQrEnabled() && context != null && DeviceUtils.isTv(context)
            && !codeModeConfigurations.universal && !codeModeConfigurations.macKey && !codeModeConfigurations.activateDevice && !codeModeConfigurations.loginCode
            && appData.config.ioQrLoginFormBaseUrl.isNotEmpty() && appData.config.ioQrLoginBaseUrl.isNotEmpty()
        ) {
            requestLoginCode()
        } else {
            // With no QR panel, rowFour's bottom is constrained again and the panel and divider
            // are hidden, so the form does not leave empty space.
            val params =
                binding.rowFour.layoutParams as ConstraintLayout.LayoutParams
            params.bottomToBottom = 0
            binding.rowFour.layoutParams = params
            binding.qrPanel.visibility = View.GONE
            binding.verticalDivider.visibility = View.GONE
        }

        if (connectionInfo != null) {
            binding.edtDnsCodeLoginUsername.setText(connectionInfo?.username)
            binding.edtDnsCodeLoginPwd.setText(connectionInfo?.password)
            binding.edtDnsCodeLoginPlaylistName.setText(connectionInfo?.playlistName)

            binding.txtDnsCodeLoginUsername.visibility = View.GONE
            binding.txtDnsCodeLoginPwd.visibility = View.GONE
            binding.dnsDropDown.visibility = View.GONE
            binding.btnDnsCodeLoginChangeCode.visibility = View.GONE
            binding.txtDnsCodeLoginPlaylistName.visibility = View.VISIBLE

            // The two lookups differ in precedence: with loginCode "L" and resellerCode "R",
            // loginCode becomes "L" while loginWithCode is sent "R".
            loginCode = if (connectionInfo?.loginCode != null) connectionInfo?.loginCode else connectionInfo?.resellerCode
            binding.btnDnsCodeLoginSubmit.setText(R.string.update_playlist)
            loginViewModel.loginWithCode(
                false, connectionInfo?.resellerCode ?: connectionInfo?.loginCode ?: ""
            )
        } else {
            bindPlaylistName(codeModeConfigurations.playlistName)
            bindDnsSelection(codeModeConfigurations.dnsSelection)
        }

        // Returning true consumes the IME action, so the field keeps focus and the keyboard is
        // reopened instead of focus moving on.
        binding.edtDnsCodeLoginPlaylistName.setOnEditorActionListener { _, _, _ ->
            binding.edtDnsCodeLoginPlaylistName.requestFocus()
            showSoftKeyboard(requireActivity(), binding.edtDnsCodeLoginPlaylistName)
            true
        }
        binding.edtDnsCodeLoginUsername.setOnEditorActionListener { _, _, _ ->
            binding.edtDnsCodeLoginUsername.requestFocus()
            showSoftKeyboard(requireActivity(), binding.edtDnsCodeLoginUsername)
            true
        }
        binding.edtDnsCodeLoginPwd.setOnEditorActionListener { _, _, _ ->
            binding.edtDnsCodeLoginPwd.requestFocus()
            showSoftKeyboard(requireActivity(), binding.edtDnsCodeLoginPwd)
            true
        }

        setupStreamSelection()
    }

    /**
     * When the list is shown, the first DNS entry is preselected; if dnsArray is empty, the
     * selection and text stay as they were.
     */
    fun bindDnsSelection(shouldShowDnsList: Boolean) {
        binding.dnsDropDown.visibility =
            if (shouldShowDnsList) View.VISIBLE else View.GONE
        if (shouldShowDnsList) {
            if (appData.config.dnsArray.isNotEmpty()) {
                selectedDns = appData.config.dnsArray[0]
                binding.dnsDropDown.text = selectedDns!!.mDnsTitle
            }
        } else {
            // Hiding the list also clears the selection, so submit then sends a null DNS title.
            selectedDns = null
            binding.dnsDropDown.text = ""
        }
    }

    fun requestLoginCode() {
        // The reseller code is preferred over the login code, with the literal used when neither
        // exists, for example outside edit mode.
        val code =
            connectionInfo?.resellerCode ?: connectionInfo?.loginCode ?: "BCJ0EI"


        // The device model string is sent with the request as device information.
        val deviceInfo = Build.MODEL
        qrLoginViewModel.generateQR(code, deviceInfo)
    }

    override fun onClick(v: View?) {
        when {
            // Only sets loginViewModel.errorInfo; this fragment does not observe errorInfo itself.
            v === binding.btnDnsCodeLoginChangeCode -> loginViewModel.errorInfo.value = Pair(2, "")
            v === binding.btnDnsCodeLoginSubmit -> {//dns
                // Each value is trimmed first, so input made only of spaces counts as empty.
                val userName = binding.edtDnsCodeLoginUsername.text?.trim().toString()
                val password = binding.edtDnsCodeLoginPwd.text?.trim().toString()
                val playlistName = binding.edtDnsCodeLoginPlaylistName.text?.trim().toString()

                PrefsStore.put(PrefKeys.UserName, userName)
                PrefsStore.put(PrefKeys.Password, password)

                // In edit mode the stored credentials are used and the typed username and password
                // are ignored.
                val will_do_user_name: String =
                    if (connectionInfo != null) connectionInfo?.username.toString() else userName
                val will_do_password: String =
                    if (connectionInfo != null) connectionInfo?.password.toString() else password

                if (will_do_user_name.isEmpty() || will_do_password.isEmpty()) {
                    activity?.let {
                        it.showTextToast(resources.getString(R.string.fill_all_fields)
                        )
                    }
                    return
                }

                // The spinner is shown before branching; each branch that rejects the input hides
                // it again.
                showLoading()

                if (connectionInfo != null) {
                    if (binding.txtDnsCodeLoginPlaylistName.visibility == View.VISIBLE) {
                        if (playlistName.isNotEmpty()) {
                            // The update call uses the connection's loginCode, else its
                            // resellerCode, else ""; it sends an empty DNS title and the update
                            // flag true, and requires a non-null uid.
                            loginViewModel.loginWithDns(
                                will_do_user_name,
                                will_do_password,
                                if (connectionInfo?.loginCode != null) connectionInfo?.loginCode else if (connectionInfo?.resellerCode != null) connectionInfo?.resellerCode else "",
                                playlistName,
                                "",
                                true,
                                connectionInfo?.playlistId,
                                connectionInfo?.uid!!,
                                dnsAuthType
                            )
                        } else {
                            hideLoading()
                            activity?.let {
                                it.showTextToast(resources.getString(R.string.fill_all_fields)
                                )
                            }
                        }
                    }

                } else {
                    if (binding.txtDnsCodeLoginPlaylistName.visibility == View.VISIBLE) {
                        if (playlistName.isNotEmpty()) {
                            if (connectionInfo != null) {
                                loginViewModel.loginWithDns(
                                    will_do_user_name,
                                    will_do_password,
                                    loginCode,
                                    playlistName,
                                    selectedDns?.mDnsTitle,
                                    true,
                                    connectionInfo?.playlistId,
                                    connectionInfo?.uid!!,
                                    dnsAuthType
                                )
                            } else {
                                // A new login sends the selected DNS title, or null when none is
                                // chosen, with the update flag false and no playlist id or uid.
                                loginViewModel.loginWithDns(
                                    will_do_user_name,
                                    will_do_password,
                                    loginCode,
                                    playlistName,
                                    selectedDns?.mDnsTitle,
                                    false,
                                    "",
                                    null,
                                    dnsAuthType
                                )
                            }
                        } else {
                            hideLoading()
                            activity?.let {
                                it.showTextToast(resources.getString(R.string.fill_all_fields),
                                    0
                                )
                            }
                        }
                    } else {
                        if (connectionInfo != null) {
                            loginViewModel.loginWithDns(
                                will_do_user_name,
                                will_do_password,
                                loginCode,
                                playlistName,
                                selectedDns?.mDnsTitle,
                                true,
                                connectionInfo?.playlistId,
                                connectionInfo?.uid!!,
                                dnsAuthType
                            )
                        } else {
                            // When the playlist name field is hidden, the name is sent as it is,
                            // which may be empty, without a check.
                            loginViewModel.loginWithDns(
                                will_do_user_name,
                                will_do_password,
                                loginCode,
                                playlistName,
                                selectedDns?.mDnsTitle,
                                false,
                                "",
                                null,
                                dnsAuthType
                            )
                        }
                    }
                }

            }

            v === binding.dnsDropDown -> {
                val dnsList = appData.config.dnsArray

                val inflater =
                    requireActivity().applicationContext
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Inflated with no parent because the view belongs to the PopupWindow and not to
                // this layout.
                val popUpView = inflater.inflate(R.layout.popup_dns_list, null)
                val rvRecycler = popUpView.findViewById<View>(R.id.rvDnsList) as RecyclerView

                rvRecycler.layoutManager = LinearLayoutManager(requireActivity())
                // The popup matches the dropdown's width, and focusable true lets it take D-pad
                // and key focus while it is open.
                val popupWindow = PopupWindow(
                    popUpView, binding.dnsDropDown.width, ViewGroup.LayoutParams.WRAP_CONTENT, true
                )

                rvRecycler.adapter =
                    DnsAdapter(dnsList) { model -> onDnsModelSelected(popupWindow, model) }
                // The popup opens right under the dropdown with no offset.
                popupWindow.showAsDropDown(binding.dnsDropDown, 0, 0)
            }

            v === binding.btnVPNConnect -> {
                requireActivity().openVpn { }

            }
        }
    }

    /**
     * Closes the popup, then shows and stores the chosen entry, which submit later reads through
     * selectedDns.
     */
    private fun onDnsModelSelected(popupWindow: PopupWindow, spinnerModel: DnsModel) {
        popupWindow.dismiss()
        binding.dnsDropDown.text = spinnerModel.mDnsTitle
        selectedDns = spinnerModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val connectionInfoJson = arguments?.getString("arg_connection_info")
        if (connectionInfoJson != null) {
            // An empty JSON string is treated like a missing one and leaves connectionInfo null.
            connectionInfo = if (connectionInfoJson.isNotEmpty()) {
                Gson().fromJson(connectionInfoJson, ConnectionInfoModel::class.java)
            } else null
        }

        // If a loginCode was passed as an argument, prefer that.
        arguments?.getString("logincode")?.let {
            loginCode = it
            // This return leaves onCreate, so the fallback below runs only when no "logincode"
            // argument was given.
            return
        }

        // Otherwise, fall back to the default login code.
        if (loginCode == null && AppConfig.isQrEnabled() && "BCJ0EI".isNotBlank()) {
            // The fallback applies only when QR is enabled.
            loginCode = "BCJ0EI"
        }
    }

    override fun onPause() {
        super.onPause()
        // Undoes the always-hidden soft-input mode set in onViewCreated, so other screens in the
        // same window get the default behaviour.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
    }
}

/*
 * Shows a login form for a playlist account (name, server URL, username and password) and sends it
 * to the activity-scoped LoginViewModel, either to add a new playlist or to update the one passed
 * in. newInstance stores the optional connection as JSON plus a playlist type in the arguments,
 * and onCreate reads them back. onViewCreated prefills and wires the form. onClick validates the
 * input and starts a login, and the streamLogin observer turns the result into an error toast or a
 * move to the playlist screen. The playlist type picks between the Xstream and OneStream login
 * calls.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.models.UpdateConnection
import com.alletec.player.utils_base.BaseFragment
import app.config.AppConfig
import app.databinding2.LoginFormBinding3
import app.navigation.openVpn
import app.navigation.openUserPlaylist
import app.navigation.ColorExtKt.setBackgroundTint
import app.navigation.setBottomMargin
import app.navigation.setTopMargin
import app.navigation.showResourceToast
import app.core.Logger2
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodels.LoginViewModel

class XstreamLoginFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: LoginFormBinding3
    private val viewModel: LoginViewModel by activityViewModel()

    /**
     * Null means add mode. Non-null means edit mode, which prefills the form, relabels the submit
     * button and makes onClick pass the stored playlistId and uid.
     */
    private var connectionInfo: ConnectionInfoModel? = null
    /**
     * The value 10 selects the OneStream title and login call; every other value uses the Xstream
     * path.
     */
    private var playlistType: Int? = 0

    companion object {
        @JvmStatic
        fun newInstance(
            connectionInfoModel: ConnectionInfoModel?,
            playlistType: Int = 0
        ): XstreamLoginFragment {
            val arguments = Bundle()
            // A null model stores a null string, so onCreate leaves connectionInfo null and the
            // fragment opens in add mode.
            val connection = connectionInfoModel?.let { Gson().toJson(it) }
            arguments.putString("arg_connection_info", connection)
            arguments.putInt("playlist_type", playlistType)
            val fragment = XstreamLoginFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.getString("arg_connection_info")?.let { connectionString ->
            connectionInfo = if (connectionString.isNotEmpty()) {
                Gson().fromJson(connectionString, ConnectionInfoModel::class.java)
            } else {
                null
            }
        }

        // Bundle.getInt returns 0 for a missing key, so a fragment built without the argument
        // falls back to the Xstream path.
        arguments?.getInt("playlist_type")?.let {
            playlistType = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        binding = LoginFormBinding3.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtXstreamPlaylistName.requestFocus()

        if (appData.isLargeLayout) applyTextSizes()

        setupViews()
        observeAuthState()
        onPostSetup()
        setClickListeners()
    }

    private fun setupViews() {
        val isVpnAvailable = AppConfig.isVpnAvailable()
        // When AppConfig reports no VPN, the VPN button's visibility follows the saved is_vpn_on
        // setting. Otherwise it keeps its inflated visibility.
        if (!isVpnAvailable) {
            binding.btnVPNConnect.apply {
                isVisible = appData.settings.is_vpn_on
            }
        }

        if (playlistType == 10) {
            binding.txtTitleM3u.apply {
                text = getString(R.string.onestream_login_title)
            }
        }

        // Editing an existing playlist: prefill the form
        if (connectionInfo != null) {
            binding.edtXstreamPlaylistName.setText(connectionInfo?.playlistName)
            binding.edtXstreamUsername.setText(connectionInfo?.username)
            binding.edtXstreamPwd.setText(connectionInfo?.password)
            binding.edtXstreamUrl.setText(connectionInfo?.domainUrl)
            binding.btnXstreamSubmit.setText(resources.getString(R.string.update_playlist))
        }

        // Each field handles its IME action by keeping focus and hiding the keyboard. Returning
        // true consumes the action, so the keyboard's default next or done handling does not run.
        binding.edtXstreamPlaylistName.setOnEditorActionListener { _, _, _ ->
            binding.edtXstreamPlaylistName.requestFocus()
            hideKeyboard(requireActivity(), binding.edtXstreamPlaylistName)
            true
        }

        binding.edtXstreamUsername.setOnEditorActionListener { _, _, _ ->
            binding.edtXstreamUsername.requestFocus()
            hideKeyboard(requireActivity(), binding.edtXstreamUsername)
            true
        }

        binding.edtXstreamPwd.setOnEditorActionListener { _, _, _ ->
            binding.edtXstreamPwd.requestFocus()
            hideKeyboard(requireActivity(), binding.edtXstreamPwd)
            true
        }

        binding.edtXstreamUrl.setOnEditorActionListener { _, _, _ ->
            binding.edtXstreamUrl.requestFocus()
            hideKeyboard(requireActivity(), binding.edtXstreamUrl)
            true
        }
    }

    private fun applyTextSizes() {
        binding.txtTitleM3u.setBottomMargin(20)
        binding.btnXstreamSubmit.setTopMargin(40)
    }

    private fun observeAuthState() {
        // The observer is bound to the view lifecycle, so it stops receiving results once the
        // fragment's view is destroyed.
        viewModel.streamLogin.observe(viewLifecycleOwner) {
            Logger2.logTagMessage(TAG, "setObserver: authUserData   ---------------------------->>>>>  it=$it")

            if (it != null) {
                when (it) {
                    is PSError -> {
                        hideProgress()
                        // Codes 3 and 35 both report invalid credentials, and any unlisted code
                        // falls back to the generic login failure message.
                        when (it.errorCode) {
                            1 -> activity?.showResourceToast(R.string.login_failed)
                            2 -> activity?.showResourceToast(R.string.invalid_login_data)
                            3 -> activity?.showResourceToast(R.string.invalid_credentials)
                            6 -> activity?.showResourceToast(R.string.fill_all_fields)
                            35 -> activity?.showResourceToast(R.string.invalid_credentials)
                            else -> activity?.showResourceToast(R.string.login_failed)
                        }
                    }

                    else -> {
                        // Every non-error result first clears the stored xstream user info without
                        // waiting for it to finish. Only an UpdateConnection result then leads on
                        // to finishLogin.
                        PurpleSDK.db.xstreamUserInfo().deleteAllOnMainThread { }

                        when (it) {
                            is UpdateConnection -> {
                                if (it.connectionUpdated) {
                                    // When the connection changed, the cached content tables for
                                    // that connection id are cleared first, and navigation waits
                                    // for that callback.
                                    PurpleSDK.db.clearContentTables(it.connectionId) {
                                        finishLogin()
                                    }
                                } else {
                                    finishLogin()
                                }
                            }
                        }
                    }
                }
            } else {
                // A null result counts as a failed login.
                hideProgress()
                activity?.showResourceToast(R.string.login_failed)
            }
        }
    }

    private fun onPostSetup() {
    }

    /** The submit button takes the app's accent colour. */
    private fun getSubmitTint(): Int = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.accent)

    /**
     * The accent tint is applied only when AppConfig reports no VPN. In other cases the button
     * keeps its current background.
     */
    fun updateSubmitButton() {
        if (!AppConfig.isVpnAvailable()) {
            setBackgroundTint(binding.btnXstreamSubmit, getSubmitTint())
        }
    }

    private fun finishLogin() {
        // Progress is hidden before navigating, so the spinner does not stay on screen when the
        // playlist screen opens.
        hideProgress()

        activity?.let {
            it.openUserPlaylist(false)
        }
    }

    private fun setClickListeners() {
        binding.btnXstreamSubmit.setOnClickListener(this)
        binding.btnVPNConnect.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view == binding.btnXstreamSubmit) {

            // Values are trimmed, so a field holding only spaces counts as empty and fails the
            // all-fields check below.
            val name = binding.edtXstreamPlaylistName.text?.trim().toString()
            val url = binding.edtXstreamUrl.text?.trim().toString()
            val user = binding.edtXstreamUsername.text?.trim().toString()
            val pass = binding.edtXstreamPwd.text?.trim().toString()

            if (name.isNotEmpty() && url.isNotEmpty() && user.isNotEmpty() && pass.isNotEmpty()) {
                if (!Patterns.WEB_URL.matcher(url).matches()) {
                    Toast.makeText(requireActivity(), getString(R.string.invalid_url), Toast.LENGTH_SHORT).show()
                    return
                }

                showProgress()
                // The shared flag is set before the request goes out, alongside the progress
                // indicator.
                appData.preparingApps = true
                if (playlistType != 10) {
                    // Edit mode passes true with the existing playlistId and uid so the view model
                    // updates that connection. Add mode below passes false, an empty id and 0L
                    // instead.
                    if (connectionInfo != null) {
                        viewModel.loginWithXstream(
                            url, name, user, pass,
                            true, connectionInfo?.playlistId, connectionInfo?.uid!!
                        )
                    } else {
                        viewModel.loginWithXstream(url, name, user, pass, false, "", 0L)
                    }
                } else {
                    if (connectionInfo != null) {
                        viewModel.loginWithOneStream(
                            url, name, user, pass,
                            true, connectionInfo?.playlistId, connectionInfo?.uid!!
                        )
                    } else {
                        viewModel.loginWithOneStream(url, name, user, pass, false, "", 0L)
                    }
                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    requireActivity().resources.getString(R.string.fill_all_fields),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else if (view == binding.btnVPNConnect) {
            // The VPN button opens the VPN screen with an empty completion callback, so nothing on
            // this form changes afterward.
            requireActivity().openVpn { }
        }
    }
}

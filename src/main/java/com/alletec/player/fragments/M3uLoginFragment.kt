/*
 * Shows a form for adding or editing an M3U playlist, with a name, a playlist URL and an optional
 * EPG URL. newInstance stores an optional ConnectionInfoModel as JSON in the arguments, and
 * onCreate parses it back. When a model is present, the form is prefilled and submits in update
 * mode. Submitting validates the fields, shows progress and calls loginWithM3u on the
 * activity-scoped LoginViewModel. The outcome arrives through the observed m3uLogin LiveData, and
 * handleLoginResult turns it into an error toast or navigation to the user playlist screen.
 */
package com.alletec.player.fragments

import android.os.Bundle
import app.navigation.showActivityToast
import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.config.AppConfig
import app.databinding2.EditFormBinding2
import app.navigation.openVpn
import app.navigation.openUserPlaylist
import app.navigation.setBottomMargin
import app.navigation.setTopMargin
import app.navigation.showResourceToast
import app.core.Logger2
import app.viewmodels.LoginViewModel
import com.example.purpleiptv.R2
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.alletec.player.models.UpdateConnection
import com.alletec.player.utils_base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class M3uLoginFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: EditFormBinding2

    /**
     * Null means a new playlist is being added. A non-null value means an existing one is being
     * edited, and it supplies the prefill values plus the playlistId and uid sent on update.
     */
    private var connectionInfo: ConnectionInfoModel? = null

    /**
     * Scoped to the host activity, so this fragment shares one LoginViewModel instance with
     * anything else in that activity.
     */
    private val viewModel: LoginViewModel by activityViewModel()


    companion object {
        // Matches the value of View.GONE, so the VPN button is removed from layout rather than
        // just made invisible.
        private const val HIDDEN_VISIBILITY = 8

        @JvmStatic
        fun newInstance(connectionInfo: ConnectionInfoModel?): M3uLoginFragment {
            val fragment = M3uLoginFragment()
            val args = Bundle()
            // A null model is stored as a null string, which onCreate skips, leaving
            // connectionInfo null and the form in add mode.
            val json = if (connectionInfo != null) Gson().toJson(connectionInfo) else null
            args.putString("arg_connection_info", json)
            fragment.arguments = args
            return fragment
        }

        // The three editor-action handlers re-focus their own field and pass it to hideKeyboard.
        // Returning true marks the IME action as handled, so any default action for that key is
        // not also run.
        private fun M3uLoginFragment.onPlaylistNameAction(
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            binding.edtPlayListName.requestFocus()
            val activity = requireActivity()
            val input = binding.edtPlayListName
            hideKeyboard(activity, input)
            return true
        }

        private fun M3uLoginFragment.onPlaylistUrlAction(
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            binding.edtPlaylistUrl.requestFocus()
            val activity = requireActivity()
            val input = binding.edtPlaylistUrl
            hideKeyboard(activity, input)
            return true
        }

        private fun M3uLoginFragment.onEpgUrlAction(
            v: TextView,
            actionId: Int,
            event: KeyEvent?
        ): Boolean {
            binding.edtEpgUrl.requestFocus()
            val activity = requireActivity()
            val input = binding.edtEpgUrl
            hideKeyboard(activity, input)
            return true
        }

        // Always hides progress first. PSError code 2 shows already_exists, 3 shows
        // data_fetch_failed, and 1 or any other code shows login_failed. A null result also shows
        // login_failed. Results that are neither a PSError nor an UpdateConnection only hide
        // progress.
        private fun M3uLoginFragment.handleLoginResult(res: Any?) {
            Logger2.instance.logTagMessage(
                TAG,
                "login res=$res"
            )
            hideProgress()

            if (res != null) {
                if (res is PSError) {
                    when (res.errorCode) {
                        2 -> activity?.let {
                            it.showResourceToast(R2.Strings.already_exists
                            )
                        }

                        1 -> activity?.let {
                            it.showResourceToast(R2.Strings.login_failed
                            )
                        }

                        3 -> activity?.let {
                            it.showResourceToast(R2.Strings.data_fetch_failed
                            )
                        }

                        else -> activity?.let {
                            it.showResourceToast(R2.Strings.login_failed
                            )
                        }
                    }
                } else if (res is UpdateConnection) {
                    if (res.connectionUpdated) {
                        // Navigation is placed in the completion callback, so the playlist screen
                        // opens only after the content tables for this connection id have been
                        // cleared.
                        PurpleSDK.db.clearContentTables(res.connectionId) {
                            activity?.let { it.openUserPlaylist(true) }
                        }
                    } else {
                        activity?.let { it.openUserPlaylist(true) }
                    }
                }
            } else {
                activity?.let { showActivityToast(it, R2.Strings.login_failed) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val json = it.getString("arg_connection_info")
            if (json != null) {
                // An empty string is treated the same as a missing one, leaving connectionInfo
                // null.
                connectionInfo = json.takeIf { it.isNotEmpty() }
                    ?.let { Gson().fromJson(it, ConnectionInfoModel::class.java) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EditFormBinding2.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtPlayListName.requestFocus()
        // The margin tweaks are applied only when isPremiumInactive() is false. Otherwise the
        // layout's own margins remain.
        if (!appData.isPremiumInactive()) {
            applyTextSizes()
        }
        setupFields()
        setupOptionalUi()
        setClickListeners()
        observeLoginResult()
    }

    private fun setupFields() {
        val isTv = AppConfig.isTv()

        // On TV the VPN button keeps whatever visibility the layout gives it. Elsewhere it is
        // shown only when the config's is_vpn_on flag is set.
        if (!isTv) {
            binding.btnVPNConnect.visibility = if (appData.config.is_vpn_on) {
                View.VISIBLE
            } else {
                HIDDEN_VISIBILITY
            }
        }

        // Editing an existing playlist: prefill the form
        if (connectionInfo != null) {
            binding.edtPlayListName.setText(connectionInfo?.playlistName)
            binding.edtPlaylistUrl.setText(connectionInfo?.domainUrl)
            binding.edtEpgUrl.setText(connectionInfo?.epgUrl)
            binding.btnAddPlaylistSubmit.text = resources.getString(R2.Strings.update_playlist)
        }
        // Every field gets its own handler, but each behaves the same: keep focus on the field and
        // dismiss the keyboard.
        binding.edtPlayListName.setOnEditorActionListener { v, actionId, event ->
            onPlaylistNameAction(
                v,
                actionId,
                event
            )
        }

        binding.edtPlaylistUrl.setOnEditorActionListener { v, actionId, event ->
            onPlaylistUrlAction(
                v,
                actionId,
                event
            )
        }

        binding.edtEpgUrl.setOnEditorActionListener { v, actionId, event ->
            onEpgUrlAction(
                v,
                actionId,
                event
            )
        }
    }

    fun setupOptionalUi() {

    }

    private fun setClickListeners() {
        binding.btnAddPlaylistSubmit.setOnClickListener(this)
        binding.btnVPNConnect.setOnClickListener(this)
    }

    private fun applyTextSizes() {
        binding.txtTitleM3u.setBottomMargin(20)

        binding.btnAddPlaylistSubmit.setTopMargin(40)
    }

    fun observeLoginResult() {
        // Tied to viewLifecycleOwner, so this must run after onCreateView, and the observer is
        // dropped when the view is destroyed.
        viewModel.m3uLogin.observe(viewLifecycleOwner, Observer { res ->
            handleLoginResult(res)
        })
    }

    override fun onClick(v: View?) {
        if (v == binding.btnAddPlaylistSubmit) {
            // All three fields are trimmed before checking, so input made only of spaces counts as
            // empty.
            val playlistName = binding.edtPlayListName.text?.trim().toString()
            val url = binding.edtPlaylistUrl.text?.trim().toString()
            val epgUrl =
                binding.edtEpgUrl.text?.trim().toString()
            // Checks run in order: both required fields must be non-empty, then the playlist URL
            // must match WEB_URL, then the EPG URL is checked only if given. For example, name
            // "Home" with URL "abc" stops at invalid_playlist_url. Name "Home" with a valid URL
            // and an empty EPG URL goes on to submit.
            if (playlistName.isNotEmpty() && url.isNotEmpty()) {
                if (!Patterns.WEB_URL.matcher(url).matches()) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R2.Strings.invalid_playlist_url),
                        Toast.LENGTH_SHORT
                    ).show()

                } else if (epgUrl.isNotEmpty() && !Patterns.WEB_URL.matcher(epgUrl).matches()) {
                    Toast.makeText(
                        requireActivity(),
                        getString(R2.Strings.invalid_epg_url),
                        Toast.LENGTH_SHORT
                    ).show()

                } else {
                    // Progress is hidden again only by handleLoginResult, once the view model
                    // publishes a result.
                    showProgress()
                    // In edit mode the call passes true with the existing playlistId and uid. In
                    // add mode it passes false with "" and 0L in those positions.
                    if (connectionInfo != null) {
                        val playlistId = connectionInfo?.playlistId
                        viewModel.loginWithM3u(
                            url, epgUrl, playlistName, true,
                            playlistId,
                            connectionInfo?.uid
                        )
                    } else {
                        viewModel.loginWithM3u(
                            url, epgUrl, playlistName, false,
                            "", 0L
                        )
                    }

                }
            } else {
                Toast.makeText(
                    requireActivity(),
                    requireActivity().resources.getString(R2.Strings.fill_required_fields),
                    Toast.LENGTH_SHORT
                ).show()

            }

        } else if (v == binding.btnVPNConnect) {

            // Opens the VPN flow with an empty completion callback, so nothing on this form
            // changes afterward.
            requireActivity().openVpn {}

        }
    }
}

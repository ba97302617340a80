/*
 * Lists the saved playlist connections in a leanback vertical grid and sends the user on once one
 * is chosen. After the first layout pass it wires the header buttons and the LiveData observers.
 * It then asks the SDK for the login types to pick between activation-code login, MAC-key login or
 * a direct requestLoad(1). Each list from the session view model rebuilds the adapter through
 * setupAdapter, whose flag switches the grid between picking a playlist and restoring deleted
 * ones. A good authUserData reply saves the connection and checks profile content, and that count
 * opens live channels, the dashboard or the fetch-data screen.
 */
package com.alletec.player.activities

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.recyclerview.widget.RecyclerView
import adapters.PlaylistAdapter
import app.core.eventTracker
import app.dashboard.BaseActivity
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.FetchDataModel
import app.config.AppConfig
import app.core.PrefKeys
import app.core.Logger2
import app.core.PrefsStore
import app.databinding2.SkyLayoutBinding
import app.dialogs.CommonDialog
import app.navigation.configureVerticalGrid
import app.navigation.openDashboard
import app.navigation.openFetchData
import app.navigation.openShowChannelDetail
import app.navigation.openLogin
import app.navigation.openLoginOption
import app.navigation.scaleHeight
import app.navigation.scaleWidth
import app.navigation.setEndMargin
import app.navigation.setStartMargin
import app.navigation.showResourceToast
import app.navigation.showTextToast
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.viewmodels.LoginViewModel
import app.viewmodels.SessionViewModel

class PlaylistActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: SkyLayoutBinding

    /**
     * Replaced on every setupAdapter call and null until the first list arrives, so the callbacks
     * and the expiry dialog reach it through safe calls.
     */
    private var playlistAdapter: PlaylistAdapter? = null
    private val playlistViewModel: SessionViewModel by viewModel()
    private val authViewModel: LoginViewModel by viewModel()

    /**
     * Set only when a playlist is picked in normal mode; the device-expired dialog removes this
     * entry from the adapter.
     */
    private var selectedConnection: ConnectionInfoModel? = null
    /**
     * Read from the launching intent and passed on to the login-option and fetch-data screens, so
     * they know where the flow began.
     */
    private var isFromSetting = false
    private var isValidateCode = false

    /**
     * Last grid position reported by the selection listener, and -1 until a child is selected;
     * onKeyDown uses it when the grid has no focused child.
     */
    private var focusedPosition = -1
    /**
     * Column count of the grid: 1 for fewer than five playlists, 2 otherwise; onKeyDown treats
     * positions below it as the first row.
     */
    private var spanCount = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SkyLayoutBinding.inflate(layoutInflater)
        binding.root.also { rootView ->
            setupLogo(rootView)
            PurpleSDK.countly.eventTracker("PLAYLIST")
            setupHeaderStyle()
        }

        cancelRequests()
        // Large layouts get scaled margins and padding here, before the grid is filled.
        if (settings.isLargeLayout) {
            binding.imgView.setStartMargin(30)
            binding.guideLinePlaylist.setEndMargin(30)
            binding.vgvPlaylist.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).also { params ->
                    params.topMargin = scaleHeight(10); params.bottomMargin = scaleWidth(25)
                }
                val padding = scaleHeight(5)
                setPadding(padding, padding, padding, padding)
            }
        }
        // Kept hidden until setupAdapter or the nonEmptyPlaylists observer shows it.
        binding.vgvPlaylist.visibility = View.INVISIBLE
        PrefsStore.put(PrefKeys.KEY_IS_LAUNCH_PLAYLIST, true)
        intent?.takeIf { it.hasExtra("isFromSetting") }?.also {
            isFromSetting = it.getBooleanExtra("isFromSetting", false)
        }
        intent?.takeIf { it.hasExtra("isValidateCode") }?.also {
            isValidateCode = it.getBooleanExtra("isValidateCode", false)
        }

        // The setup waits for the first layout of the content, and the listener removes itself
        // first because global layout fires again on every later pass. Observers are registered
        // before any login or load starts, so no reply is missed.
        binding.contentLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.contentLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                initClickListeners()
                initObservers()
                // ACTIVATE_DEVICE wins over MAC_KEY when both are listed: for [MAC_KEY,
                // ACTIVATE_DEVICE], activateDeviceLogin runs. A null list or one with neither type
                // goes straight to requestLoad(1).
                PurpleSDK.db.connection().getLoginTypes { types ->
                    if (types != null && types.contains(PSLoginType.ACTIVATE_DEVICE)) {
                        authViewModel.activateDeviceLogin(
                            PrefsStore.getString(PrefKeys.KEY_ACTIVATION_CODE),
                            resources.getString(R.string.StandardLogin)
                        )
                    } else if (types != null && types.contains(PSLoginType.MAC_KEY)) {
                        authViewModel.loginWithMacKey(
                            PrefsStore.getString(PrefKeys.KEY_LOGIN_WITH_MAC_DEVICE_KEY),
                            resources.getString(R.string.StandardLogin),
                            "Playlist"
                        )
                    } else {
                        playlistViewModel.requestLoad(1)
                    }
                }
            }
        })
    }

    /**
     * All three header buttons share this activity as listener, so onClick tells them apart by
     * view identity.
     */
    private fun initClickListeners() = binding.apply {
        btnRestore.setOnClickListener(this@PlaylistActivity)
        btnAddPlaylist.setOnClickListener(this@PlaylistActivity)
        btnBackToPlaylist.setOnClickListener(this@PlaylistActivity)
    }

    private fun initObservers() {
        // Count above zero opens live channels for an M3U login and the dashboard otherwise; zero
        // opens the fetch-data screen with refresh flags. Either way this activity finishes
        // afterwards.
        playlistViewModel.profileContentCount.observe(this) { count ->
            hideLoader()
            if (count > 0) {
                if (settings.getCurrentConnection().loginType == PSLoginType.M3U) {
                    openShowChannelDetail(PSStreamType.LIVE)
                } else {
                    openDashboard(true)
                }
            } else {
                openFetchData(
                    FetchDataModel().also { model ->
                        model.isJumpToDashboard = true
                        model.isRefreshAll = true
                        // An M3U playlist passes its domain URL so the fetch screen can load it;
                        // other types are flagged as coming from the main flow and from the
                        // playlist screen.
                        if (settings.getCurrentConnection().playlistType == PSPlaylistType.M3U) {
                            model.isM3u = true
                            model.isM3uUrl = settings.getCurrentConnection().domainUrl
                        } else {
                            model.fromMain = true
                            model.isFromPlayList = true
                        }
                    },
                    isFromSetting
                )
            }
            finish()
        }
        // A null reply gives a toast and a PSError maps to a message by code. Any other reply
        // counts as success: it clears the pending activate profile, saves the SDK's current
        // connection and asks for the profile content count that the observer above handles.
        playlistViewModel.authUserData.observe(this) { response ->
            Logger2.d(TAG, "authUserData >> $response")
            if (response != null) {
                if (response is PSError) {
                    hideLoader()
                    when (response.errorCode) {
                        // Code 14 opens the device-expired dialog, and its OK button removes the
                        // selected connection from the grid; codes 2 and 4 and any other code show
                        // toasts only.
                        14 -> {
                            CommonDialog.Builder()
                                .setTitle(resources.getString(R.string.Error))
                                .setMessage(resources.getString(R.string.DeviceIsExpired))
                                .setButton1(resources.getString(R.string.Ok)) {
                                    playlistAdapter?.removePlaylist(selectedConnection)
                                }
                                .create(this)
                        }
                        2 -> {
                            showResourceToast(R.string.LoginLimitReached)
                        }
                        4 -> {
                            showResourceToast(R.string.AccountExperied)
                        }
                        else -> {
                            val msg = resources.getString(R.string.PleaseTryAgainLater)
                            showTextToast(msg)
                        }
                    }
                } else {
                    PurpleSDK.activateProfile = null
                    settings.saveConnection(PurpleSDK.connection!!)
                    playlistViewModel.checkProfileContent()
                }
            } else {
                hideLoader()
                Toast.makeText(this, resources.getString(R.string.PleaseTryAgainLater), Toast.LENGTH_SHORT).show()
            }
        }
        // An error here only adds a toast, because the playlist load with requestLoad(2) still
        // follows in every non-String case.
        authViewModel.activateDevice.observe(this) {
            if (it is String) return@observe // the verify reply; the playlist's result follows
            if (it is PSError) {
                val msg = resources.getString(R.string.PleaseTryAgainLater)
                showTextToast(msg, 0)
            }
            playlistViewModel.requestLoad(2)
        }
        // Same pattern as device activation: failure shows a toast, yet requestLoad(3) runs either
        // way.
        authViewModel.macKeyLogin.observe(this) {
            if (it is PSError) {
                val msg = resources.getString(R.string.PleaseTryAgainLater)
                showTextToast(msg, 0)
            }
            playlistViewModel.requestLoad(3)
        }
        // The add button is shown; the other header buttons are hidden first, then shown again
        // from this list and from the deleted connections.
        playlistViewModel.playlists.observe(this) { list ->
            hideLoader()
            setupAdapter(list, false)
            binding.btnAddPlaylist.visibility = View.VISIBLE
            binding.btnBackToPlaylist.visibility = View.GONE
            binding.btnRestore.visibility = View.GONE
            binding.txtNoPlaylist.visibility = View.GONE
            // With an empty list the grid has nothing to focus, so focus goes to the restore
            // button.
            if (list.isEmpty()) {
                binding.txtNoPlaylist.text = resources.getString(R.string.NoPlaylistFound)
                binding.txtNoPlaylist.visibility = View.VISIBLE
                binding.btnRestore.requestFocus()
            }
            // This query answers asynchronously. The restore button only appears when deleted
            // connections exist, and it takes focus only while the no-playlist message shows, so a
            // filled grid keeps focus.
            PurpleSDK.db.connection().getDeletedConnections { deletedList ->
                if (!deletedList.isNullOrEmpty()) {
                    binding.btnRestore.visibility = View.VISIBLE
                    if (binding.txtNoPlaylist.visibility == View.VISIBLE)
                        binding.btnRestore.requestFocus()
                }
            }
        }
        // Restore mode: only the back button stays in the header, and the adapter is built with
        // removeOnClick set, so a click restores instead of selecting.
        playlistViewModel.playlistsWithBack.observe(this) { list ->
            binding.btnAddPlaylist.visibility = View.GONE
            binding.btnRestore.visibility = View.GONE
            binding.txtNoPlaylist.visibility = View.GONE
            binding.btnBackToPlaylist.visibility = View.VISIBLE
            setupAdapter(list, true)
            if (list.isEmpty()) {
                binding.txtNoPlaylist.text = resources.getString(R.string.OopsNoPlaylistFound)
                binding.txtNoPlaylist.visibility = View.VISIBLE
                binding.btnBackToPlaylist.requestFocus()
            }
        }
        // This list only refills the grid and leaves the header buttons as they are.
        playlistViewModel.nonEmptyPlaylists.observe(this) { list ->
            hideLoader()
            setupAdapter(list, false)
            binding.vgvPlaylist.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a fresh adapter over a mutable copy of the list. The first callback handles a click,
     * restoring in restore mode or selecting otherwise. The second runs after a delete. It then
     * sizes the grid and installs a listener that records the selected position.
     */
    fun setupAdapter(list: List<ConnectionInfoModel>, removeOnClick: Boolean) {
        var mainItems: ArrayList<ConnectionInfoModel> = ArrayList(list)
        Logger2.d("PLAYLIST_SIZE", "setAdapter: ${mainItems.size} And List $list")
        playlistAdapter = PlaylistAdapter(
            this,
            removeOnClick,
            settings.isLargeLayout,
            mainItems,
            { connection ->
                if (removeOnClick) {
                    PurpleSDK.db.connection().restoreConnection(connection.uid)
                    showResourceToast(R.string.PlaylistRestored)
                    if (playlistAdapter?.itemCount == 0) {
                        binding.txtNoPlaylist.text = resources.getString(R.string.OopsNoPlaylistFound)
                        binding.txtNoPlaylist.visibility = View.VISIBLE
                        binding.btnBackToPlaylist.requestFocus()
                    }
                } else {
                    // Pending requests are cancelled before the new selection. The connection is
                    // kept for the expiry dialog and its uid is handed to the session view model.
                    cancelRequests()
                    selectedConnection = connection
                    playlistViewModel.selectConnection(connection.uid)
                }
            },
            { connection ->
                showResourceToast(R.string.PlaylistDeletedSuccessfully)
                // When the adapter has no items after the delete, the no-playlist message shows
                // and focus goes to the restore button.
                if (playlistAdapter?.itemCount == 0) {
                    binding.txtNoPlaylist.text = resources.getString(R.string.NoPlaylistFound)
                    binding.txtNoPlaylist.visibility = View.VISIBLE
                    binding.btnRestore.requestFocus()
                }
                // The deleted playlists are read once the mark is written, so this one is among them.
                PurpleSDK.db.connection().deleteConnectionLocal(connection.uid) {
                    PurpleSDK.db.connection().getDeletedConnections { deletedList ->
                        if (!deletedList.isNullOrEmpty()) {
                            binding.btnRestore.visibility = View.VISIBLE
                            if (binding.txtNoPlaylist.visibility == View.VISIBLE)
                                binding.btnRestore.requestFocus()
                        }
                    }
                }
            })
        // For example, 4 playlists give one column and 5 give two, which also changes which
        // positions onKeyDown counts as the first row.
        spanCount = if (list.size < 5) 1 else 2
        binding.vgvPlaylist.configureVerticalGrid(this, spanCount)
        binding.vgvPlaylist.visibility = View.VISIBLE
        binding.vgvPlaylist.adapter = playlistAdapter
        // Keeps focusedPosition current as D-pad selection moves, for the first-row test in
        // onKeyDown.
        binding.vgvPlaylist.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                focusedPosition = position
            }
        })
        binding.vgvPlaylist.requestFocus()
    }

    /**
     * Opens the login screen with the "splash" value and the option chosen in onClick.
     */
    private fun restartApp(option: Int) {
        val value = "splash"
        openLogin(false, false, option, value)
    }

    /**
     * Back never simply closes this screen. It asks to exit, and Yes stores the launch flag,
     * finishes every activity in the task and ends the process.
     */
    override fun onBackPressed() {
        CommonDialog.Builder()
            .setTitle(resources.getString(R.string.ExitAppTitle))
            .setMessage(resources.getString(R.string.ExitApp))
            .setButton1(resources.getString(R.string.Yes)) {
                PrefsStore.put(PrefKeys.KEY_IS_LAUNCH_PLAYLIST, true)
                finishAffinity()
                System.exit(0)
            }
            .setButton2(resources.getString(R.string.No)) {}
            .create(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnAddPlaylist, binding.buttonRow -> {
                // Without standard login, a universal code mode opens login options. Otherwise the
                // first enabled mode among MAC key, device activation and login code picks the
                // login option, and 3 is used when none is enabled. The activity finishes in every
                // branch.
                if (!AppConfig.isStandardLogin()) {
                    val codeModeConfigurations = PurpleSDK.codeModeConfigurations
                    if (codeModeConfigurations.universal) {
                        openLoginOption(true, isFromSetting)
                    } else {
                        if (codeModeConfigurations.macKey) {
                            restartApp(5)
                        } else if (codeModeConfigurations.activateDevice) {
                            restartApp(8)
                        } else if (codeModeConfigurations.loginCode) {
                            restartApp(9)
                        } else {
                            restartApp(3)
                        }
                    }
                } else {
                    openLoginOption(true, isFromSetting)
                }
                finish()
            }
            // Its result arrives in playlistsWithBack, which switches the grid to restore mode.
            binding.btnRestore -> playlistViewModel.loadDeletedPlaylists()
            // Returns to the normal list, whose result arrives in the playlists observer.
            binding.btnBackToPlaylist -> playlistViewModel.requestLoad(1)

            else -> Unit
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Moving up from the first grid row focuses the visible header button
        if (event?.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            // Uses the focused child's adapter position, or focusedPosition when there is no
            // focused child. With spanCount 2, position 1 moves focus to the header and position 2
            // takes the default handling.
            if (binding.vgvPlaylist.hasFocus() && (binding.vgvPlaylist.focusedChild?.let { binding.vgvPlaylist.getChildAdapterPosition(it) } ?: focusedPosition) < spanCount) {
                // The add button is tried before the back button. If neither is visible, the key
                // goes to the default handling below.
                if (binding.btnAddPlaylist.visibility == View.VISIBLE) {
                    return binding.btnAddPlaylist.requestFocus()
                } else if (binding.btnBackToPlaylist.visibility == View.VISIBLE) {
                    return binding.btnBackToPlaylist.requestFocus()
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}

/*
 * Lists VPN servers for an OpenVPN connection, lets the user pick a server and a credential mode,
 * and starts or stops the tunnel. On create it asks the view model for servers and registers a
 * receiver for status broadcasts. The observed result fills the screen and wires the buttons.
 * Connecting runs a permission check, downloads the config on the IO dispatcher, then calls
 * VpnStarter with credentials chosen by mode, after which status broadcasts drive the connect
 * button and status text. The chosen server is kept in both PrefsStore and settings, and onResume
 * binds to OpenVPNService and rechecks after a second whether that server is still connected.
 */
package com.alletec.player.activities

import android.content.ActivityNotFoundException
import app.navigation.showToast
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.VpnAdapter
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.VPN
import app.core.Logger2
import app.core.PrefsStore
import app.dashboard.BaseActivity
import app.databinding2.BaseDataBinding
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus
import app.dialogs.InputDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.navigation.showTextToast
import app.navigation.setTextSize
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.core.PrefKeys
import app.viewmodels.CloudAccountViewModel
import app.vpn.VpnStarter
import com.example.purpleiptv.R as VpnR
import de.blinkt.openvpn.core.ConnectionStatus
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * The connect button's text doubles as state: onConnectClick compares it with the connect string
 * to choose between starting and stopping, and showStatus is the only place here that sets that
 * text.
 */
class VPNActivity : BaseActivity() {
    /**
     * These extension functions are declared inside the class body, so they can reach private
     * members such as binding and selectedVpn.
     */
    companion object {
        private fun VPNActivity.onServerButtonClick(vpnList: ArrayList<VPN>) {
            // The list passed in is the one already filtered in handleVpnServers, and an empty
            // list shows a toast instead of an empty popup.
            if (vpnList.isEmpty().not())
                showServerPopup(vpnList)
            else
                showToast(getString(R.string.vpn_servers_not_found))
        }
        private fun VPNActivity.onAutoModeClick() {
            // Mode 1 selects the auto button. handleVpnServers reads this key back: 1 and 2 select
            // a button, and any other value leaves both unselected.
            PrefsStore.put(PrefKeys.KEY_VPN_MODE, 1)
            binding.btnAutoMode.setSelected(true)
            binding.btnManualMode.setSelected(false)
        }
        private fun VPNActivity.onManualModeClick() {
            // Mode 2 and the credentials are stored only inside the submit listener, so closing
            // the dialog without submitting keeps the earlier mode and button state.
            InputDialog.Builder()
                .withOnSubmitListener { user, pass ->
                    PrefsStore.put(PrefKeys.KEY_VPN_MODE, 2)
                    binding.btnAutoMode.setSelected(false)
                    binding.btnManualMode.setSelected(true)
                    PrefsStore.put(PrefKeys.KEY_VPN_MANUAL_USERNAME, user)
                    PrefsStore.put(PrefKeys.KEY_VPN_MANUAL_PASSWORD, pass)
                }
                .create(this)
        }
        private fun VPNActivity.onAutoConnectClick() {
            // Toggles the current selection: an unselected button becomes selected and true is
            // stored, and the reverse.
            val enabled = binding.btnAutoConnect.isSelected.not()
            binding.btnAutoConnect.setSelected(enabled)
            PrefsStore.put(PrefKeys.KEY_VPN_AUTO_CONNECT, enabled)
        }
        private fun VPNActivity.onConnectClick() {
            // A mode is required because startVpnConnection picks its credentials by the manual
            // button's state.
            if (binding.btnAutoMode.isSelected || binding.btnManualMode.isSelected) {
                // An empty status swaps the button for the progress spinner until a status
                // broadcast or a failure sets text again.
                showStatus("")
                // Text equal to the connect string means start; any other text, such as the
                // disconnect string set by applyVpnState, means stop.
                if (binding.btnConnect.text == getString(R.string.vpn_connect)) {
                    // The server is stored before permission is asked, so isVpnRunning can match
                    // it when status broadcasts arrive.
                    PrefsStore.putVpn(selectedVpn)
                    settings.setCurrentVpn(selectedVpn)
                    requestVpnPermission()
                } else
                    stopVpn()
            } else
                showToast(getString(R.string.vpn_select_mode))
        }
        private fun VPNActivity.onBackClick() {
            onBackPressedDispatcher.onBackPressed()
        }
        private fun VPNActivity.onPermissionResult(result: ActivityResult) {
            // Only RESULT_OK continues to the download; any other result code does nothing here.
            if (result.resultCode == RESULT_OK) {
                loadVpnConfigFile(selectedVpn.url)
            }
        }
    }

    private val viewModel by viewModel<CloudAccountViewModel>()
    /**
     * Set while bound in onResume and cleared on disconnect. stopVpn uses it through a safe call,
     * so a stop while unbound skips the management call.
     */
    private var vpnService: OpenVPNService? = null
    private var statusReceiver: BroadcastReceiver? = null
    /**
     * True only when bindService succeeded, so onPause unbinds just what was bound.
     */
    private var serviceBound = false
    private var connected = false
    private lateinit var binding: BaseDataBinding
    private var popupWindow: PopupWindow? = null

    /**
     * Filled by downloadConfig on the IO dispatcher and read on Main afterwards; empty means the
     * last download produced nothing.
     */
    private var configContent: String = ""
    /**
     * Server used for connecting: the stored server, the first list entry or the popup choice.
     */
    private var selectedVpn: VPN = VPN()

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            vpnService = (service as OpenVPNService.LocalBinder).service
        }

        override fun onServiceDisconnected(name: ComponentName) {
            vpnService = null
        }
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val vpnPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPermissionResult(it) }

    private fun VPNActivity.applyVpnState(detailstatus: ConnectionStatus) {
        // Example: LEVEL_CONNECTED sets the button to the disconnect text so the next click stops,
        // LEVEL_NOTCONNECTED offers connect, and any other level, such as waiting for user input,
        // shows the spinner.
        when (detailstatus) {
            ConnectionStatus.LEVEL_CONNECTED -> {
                connected = true
                showStatus(resources.getString(R.string.vpn_disconnect))
            }
            ConnectionStatus.LEVEL_NOTCONNECTED -> {
                showStatus(resources.getString(R.string.vpn_connect))
            }
            else -> {
                connected = false
                showStatus("")
            }
        }
    }


    /**
     * True only if a stored server exists (non-empty country), it has the same country and city as
     * selectedVpn, and VpnStatus.isVPNActive() returns true. A connection to a different server does not count.
     */
    private val isVpnRunning: Boolean
        get() = settings.currentVpn().country.isNotEmpty() && settings.currentVpn().country == selectedVpn.country && settings.currentVpn().city == selectedVpn.city && VpnStatus.isVPNActive()


    private fun VPNActivity.requestVpnPermission() {
        // VpnService.prepare returns an Intent when the user must grant VPN consent, and null when
        // this app is already prepared, in which case the download starts at once.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            // Publishes a waiting-for-user state to VpnStatus listeners before the consent screen
            // opens.
            VpnStatus.updateStateString("USER_VPN_PERMISSION", "", VpnR.string.state_user_vpn_permission, ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT)
            try {
                vpnPermissionLauncher.launch(intent)
            } catch (ane: ActivityNotFoundException) {
                // If no activity handles the consent Intent, the error is only logged and nothing
                // is downloaded.
                VpnStatus.logError(VpnR.string.vpn_permission_unavailable)
            }
        } else
            loadVpnConfigFile(selectedVpn.url)
    }


    private fun VPNActivity.loadVpnConfigFile(url: String) {
        // downloadConfig blocks on the network, so it runs on the IO dispatcher. The result is
        // checked back on Main, where views may be touched.
        lifecycleScope.launch(Dispatchers.IO) {
            downloadConfig(url)
            withContext(Dispatchers.Main) {
                if (configContent.isNotEmpty())
                    startVpnConnection()
                else {
                    showToast(getString(R.string.vpn_config_failed))
                    showStatus(getString(R.string.vpn_connect))
                }
            }
        }
    }


    private fun VPNActivity.showServerPopup(vpnList: ArrayList<VPN>) {
        // Dismissing any earlier popup keeps only one on screen.
        popupWindow?.dismiss()
        val layoutInflater =
            applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.popup_vpn_servers, null)


        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_vpn_servers)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The popup takes the selector's width so the list lines up under it when shown as a
        // dropdown.
        val width: Int = binding.txtSelectedServer.width

        popupWindow = PopupWindow(view, width, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        // A row click goes to selectVPNServer, which also closes the popup.
        recyclerView.adapter = VpnAdapter(vpnList) { selectVPNServer(it) }
        popupWindow?.showAsDropDown(binding.txtSelectedServer, 0, 0)
    }


    private fun VPNActivity.selectVPNServer(selctedVpn: VPN) {
        popupWindow?.dismiss()
        selectedVpn = selctedVpn
        // The label is the country followed by the city in parentheses, e.g. country X and city Y
        // show "X (Y)".
        binding.txtSelectedServer.text = selectedVpn.country + " (" + selectedVpn.city + ")"
    }


    private fun VPNActivity.resetVpnState() {
        connected = false
        showStatus(resources.getString(R.string.vpn_connect))
        binding.txtVpnStatus.setText(resources.getString(VpnR.string.vpn_status_disconnected))
        // Replaces the stored server in both PrefsStore and settings with a default VPN(), so
        // later reads no longer return the last server.
        PrefsStore.putVpn(VPN())
        settings.setCurrentVpn(VPN())
    }


    /**
     * Status extras are applied only while isVpnRunning holds, so broadcasts for another server
     * leave this screen alone. The status must be an exact ConnectionStatus name, since valueOf
     * throws on anything else.
     */
    private fun VPNActivity.onStatusIntent(intent: Intent) {
        if (isVpnRunning) {
            val status: String? = intent.getStringExtra("status")
            if (status != null) {
                // For example, an extra of LEVEL_CONNECTED maps to that enum constant and flips
                // the button to disconnect; the status line then shows the latest cleaned log
                // message.
                applyVpnState(ConnectionStatus.valueOf(status))
                binding.txtVpnStatus.setText(VpnStatus.getLastCleanLogMessage(this))
            }
        }
        // This check runs whether or not isVpnRunning held. After one second, if VpnStatus.isVPNActive() is still
        // false, the stored server is cleared.
        if (intent.getStringExtra("detailstatus") == "NOPROCESS")
            lifecycleScope.launch {
                // Because the state is rechecked after the delay, a process that comes back within
                // a second does not clear the stored server.
                delay(TimeUnit.SECONDS.toMillis(1))
                if (VpnStatus.isVPNActive().not()) {
                    resetVpnState()
                }
            }
    }


    private fun VPNActivity.handleVpnServers(value: Any?) {
        // Runs first, so every branch below, whether a toast or a list, ends the loader.
        hideLoader()
        // Anything other than an ArrayList, including null, is treated as no servers.
        if (value is ArrayList<*>) {
            if (value.isEmpty()) {
                showToast(getString(R.string.vpn_servers_not_found))
            } else {
                binding.layoutVpn.setVisibility(View.VISIBLE)
                // Elements are checked one by one because the list's type argument is erased;
                // items that are not VPN are dropped.
                val vpnList = ArrayList<VPN>().apply {
                    for (item in value) {
                        if (item is VPN) {
                            add(item)
                        }
                    }
                }
                // A stored server with a country wins over the list, so a reopened screen shows
                // the last server; otherwise the first entry is preselected. If filtering left
                // nothing, selectedVpn keeps its earlier value.
                if (settings.currentVpn().country.isNotEmpty()) {
                    selectedVpn = settings.currentVpn()
                    PrefsStore.putVpn(selectedVpn)
                    binding.txtSelectedServer.text = (selectedVpn.country + " (" + selectedVpn.city + ")")
                } else if (vpnList.isNotEmpty()) {
                    selectedVpn = vpnList[0]
                    binding.txtSelectedServer.text = (selectedVpn.country + " (" + selectedVpn.city + ")")
                }
                if (PrefsStore.getInt(PrefKeys.KEY_VPN_MODE, 0) == 1) {
                    binding.btnAutoMode.setSelected(true)
                    binding.btnManualMode.setSelected(false)
                } else if (PrefsStore.getInt(PrefKeys.KEY_VPN_MODE, 0) == 2) {
                    binding.btnAutoMode.setSelected(false)
                    binding.btnManualMode.setSelected(true)
                } else {
                    binding.btnAutoMode.setSelected(false)
                    binding.btnManualMode.setSelected(false)
                }
                binding.btnAutoConnect.setSelected(PrefsStore.getBoolean(PrefKeys.KEY_VPN_AUTO_CONNECT, false))


                // Listeners are wired only here, after a non-empty list arrives, so the buttons do
                // nothing before that.
                binding.txtSelectedServer.setOnClickListener { onServerButtonClick(vpnList) }


                binding.btnAutoMode.setOnClickListener { onAutoModeClick() }


                binding.btnManualMode.setOnClickListener { onManualModeClick() }


                binding.btnAutoConnect.setOnClickListener { onAutoConnectClick() }


                binding.btnConnect.setOnClickListener { onConnectClick() }
            }
        } else {
            showToast(getString(R.string.vpn_servers_not_found))
        }
    }


    private fun VPNActivity.startVpnConnection() {
        // Stored again so a broadcast arriving during start already matches isVpnRunning.
        settings.setCurrentVpn(selectedVpn)
        // The loader stays until showStatus receives non-empty text, from a status broadcast or
        // from the missing-credentials branch below.
        showLoader(getString(R.string.please_wait))
        // Read but not used here.
        settings.appConfig().vpn_user_name
        settings.appConfig().vpn_password
        try {

            // Credential order: manual mode uses the dialog values from PrefsStore even if the
            // server has its own; otherwise the server's pair, then the app config pair. A server
            // with a username but an empty password falls through to the app config.
            if (binding.btnManualMode.isSelected) {
                VpnStarter.start(
                    this,
                    configContent,
                    PrefsStore.getString(
                        PrefKeys.KEY_VPN_MANUAL_USERNAME,
                        ""
                    ),
                    PrefsStore.getString(
                        PrefKeys.KEY_VPN_MANUAL_PASSWORD,
                        ""
                    )
                )
                return
            }


            if (selectedVpn.password.isNotEmpty() && selectedVpn.username.isNotEmpty()) {
                Logger2.logTagMessage("vpn12345_", "form VPN username=" + selectedVpn.username)
                Logger2.logTagMessage("vpn12345_", "form VPN password=***")
                VpnStarter.start(this, configContent, selectedVpn.username, selectedVpn.password)
                return
            }
            if (settings.appConfig().vpn_user_name.isNotEmpty() && settings.appConfig().vpn_password.isNotEmpty()) {
                VpnStarter.start(this, configContent, settings.appConfig().vpn_user_name, settings.appConfig().vpn_password)
                return
            }
            // Reached only when no pair has both parts non-empty; the status call puts the connect
            // button back.
            showToast(getString(R.string.vpn_credentials_missing))
            showStatus(getString(R.string.vpn_connect))
        } catch (ex: Exception) {
            showToast(getString(R.string.vpn_connection_failed))
        }


    }


    private fun stopVpn() {
        // Marks the connected profile disconnected and then asks the management interface to stop.
        // This method does not touch the views; the button updates through status broadcasts.
        ProfileManager.setConntectedVpnProfileDisconnected(this)
        vpnService?.management?.stopVPN(false)
    }


    private fun VPNActivity.showStatus(status: String) {
        // An empty status means busy: the button goes INVISIBLE, keeping its space, and the
        // spinner shows. Any other text hides the loader, shows the button with that text and
        // removes the spinner.
        if (status.length == 0) {
            binding.btnConnect.setVisibility(View.INVISIBLE)
            binding.progressVpn.setVisibility(View.VISIBLE)
        } else {
            hideLoader()
            binding.btnConnect.setVisibility(View.VISIBLE)
            binding.progressVpn.setVisibility(View.GONE)
            binding.btnConnect.setText(status)
        }
    }


    private fun VPNActivity.downloadConfig(url: String?) {
        // Cleared first, so a failed or non-200 download leaves it empty and loadVpnConfigFile
        // reports the failure.
        configContent = ""
        try {
            // A null or malformed url throws MalformedURLException, a subclass of IOException, so
            // it lands in the outer catch.
            val u = URL(url)
            val urlConnection = u.openConnection() as HttpURLConnection
            try {
                urlConnection.connect()
                if (urlConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    val `in`: InputStream = BufferedInputStream(urlConnection.inputStream, 8192)
                    val reader = BufferedReader(InputStreamReader(`in`))
                    reader.use {
                        var line: String?
                        while (reader.readLine().also { line = it } != null) {
                            // Each line gets " \n" appended, e.g. the lines "client" and "dev tun"
                            // give "client \ndev tun \n".
                            configContent += line + " \n"
                        }
                    }
                }
            } finally {
                // Runs even when reading throws, before the IOException reaches the outer catch.
                urlConnection.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The server request goes out only when the app config enables VPN, but the receiver is
     * registered in both cases, so status broadcasts still update the screen.
     */
    fun registerStatusReceiver() {
        if (settings.appConfig().is_vpn_on) {
            cancelRequests()
            viewModel.loadVpnList(settings.appConfig().vpn_url)
        } else {
            showToast(resources.getString(R.string.vpn_not_enabled))
        }
        statusReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onStatusIntent(intent)
            }
        }
        // From API 33 on, the flag overload with RECEIVER_NOT_EXPORTED keeps out broadcasts sent
        // by other apps; earlier levels use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                statusReceiver,
                IntentFilter(settings.vpnStatusAction()),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(statusReceiver, IntentFilter(settings.vpnStatusAction()));
        }
    }

    private fun VPNActivity.observeServers() {
        // The server list arrives through the view model's error LiveData, and handleVpnServers
        // checks whether the value is a list.
        viewModel.error.observe(this) { handleVpnServers(it) }
    }

    fun setupBackButton() {
        binding.layoutHeader.imgSettingBack.setOnClickListener { onBackClick() }
    }

    private fun VPNActivity.setupVpnHeaderViews() {
        binding.layoutHeader.run {
            imgSettingBack.setVisibility(View.VISIBLE)
            txtHeaderVersionName.setVisibility(View.GONE)
            txtHeaderLayoutTitle.setVisibility(View.VISIBLE)
            imgSetting.setVisibility(View.GONE)
            imgWifi.setVisibility(View.GONE)
            imgHeaderSwitchProfile.setVisibility(View.GONE)
            imgAnnouncement.setVisibility(View.GONE)
            txtAnnouncementCount.setVisibility(View.GONE)
            imgHeaderAppIcon.setVisibility(View.GONE)
            imgHeaderParentalLock.setVisibility(View.GONE)
        }
        // The compact header shrinks the title to 15.
        if (settings.useCompactHeader())
            binding.layoutHeader.txtHeaderLayoutTitle.setTextSize(15)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BaseDataBinding.inflate(layoutInflater)
        setupLogo(binding.root)
        setTitleText(getString(R.string.vpn_title))
        setupHeaderViews()
        setupVpnHeaderViews()
        // This also starts the server request before observeServers attaches. LiveData still
        // delivers its latest value to an observer added later.
        registerStatusReceiver()
        observeServers()
        setupBackButton()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver registered in onCreate.
        statusReceiver?.let(::unregisterReceiver)
    }

    override fun onPause() {
        super.onPause()
        // onResume binds each time, so unbinding here keeps one binding per visible period.
        if (serviceBound) {
            serviceBound = false
            unbindService(serviceConnection)
        }
    }


    override fun onResume() {
        super.onResume()
        // Restores the stored server as the selection each time the screen returns.
        if (settings.currentVpn().country.isNotEmpty()) {
            selectedVpn = settings.currentVpn()
            PrefsStore.putVpn(selectedVpn)
            binding.txtSelectedServer.text = (selectedVpn.country + " (" + selectedVpn.city + ")")
        }
        val intent = Intent(this, OpenVPNService::class.java)
        intent.setAction("de.blinkt.openvpn.START_SERVICE")
        // BIND_AUTO_CREATE creates the service if needed; the returned flag decides whether
        // onPause unbinds.
        serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE)

        // If the stored server looks active, the state is rechecked after one second. If it no
        // longer holds, the stored server is cleared and connect is offered; otherwise the
        // disconnect button and the connected text are shown.
        if (isVpnRunning) {
            lifecycleScope.launch {
                delay(TimeUnit.SECONDS.toMillis(1))
                if (isVpnRunning.not()) {
                    settings.setCurrentVpn(VPN())
                    PrefsStore.putVpn(VPN())
                    showStatus(resources.getString(R.string.vpn_connect))
                    binding.txtVpnStatus.setText(resources.getString(VpnR.string.vpn_status_disconnected))
                } else {
                    showStatus(resources.getString(R.string.vpn_disconnect))
                    binding.txtVpnStatus.setText(resources.getString(VpnR.string.vpn_status_connected))
                }
            }
        } else {
            showStatus(resources.getString(R.string.vpn_connect))
            binding.txtVpnStatus.setText(resources.getString(VpnR.string.vpn_status_disconnected))
        }
    }
}

/*
 * Runs a screen that switches between a login fragment and a register fragment in one container.
 * On TV devices it also shows the device key as text and as a QR code, and it polls the server to
 * see whether that device has been linked to an account. The "loginType" extra picks the first
 * tab: 6 means login and any other value means register. Focus changes and debounced clicks on the
 * two panels switch tabs, and currentTab stops the same tab from being loaded twice. Polling runs
 * in one lifecycleScope job. Its results arrive through the view model's verifyUserLogin LiveData,
 * and a linked email opens a confirmation dialog.
 */
package com.alletec.player.activities

import android.graphics.Color
import app.navigation.showToast
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.dashboard.BaseActivity
import app.databinding2.ContentLayoutBinding
import app.core.Logger2
import app.core.PrefsStore
import app.dialogs.LoginConfirmationDialog
import app.download2.DeviceUtils
import app.navigation.openUserPlaylist
import app.navigation.setDebouncedClickListener
import app.navigation.showTextToast
import app.core.PrefKeys
import app.viewmodels.LoginViewModel
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.fragments.PurpleLoginFragment
import com.alletec.player.fragments.PurpleRegisterFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.QrVectorOptions

class PurpleLoginActivity : BaseActivity() {
    private lateinit var binding: ContentLayoutBinding
    /**
     * Holds the value 6 by default, which selects the login tab; any other value selects the
     * register tab.
     */
    private var loginType: Int = 6
    /**
     * This is null whenever no polling loop is kept, which lets onResume start a new one.
     */
    private var deviceVerificationJob: Job? = null


    private val viewModel: LoginViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentLayoutBinding.inflate(layoutInflater)
        setupLogo(binding.root)

        // The extra is read only when present, so a missing extra keeps the default 6.
        if (intent.hasExtra("loginType")) {
            this.loginType = intent.getIntExtra("loginType", 6)
        }

        // On other devices the dividers are hidden and the guideline is moved to the far edge
        // (1.0), so the QR side is not used.
        if (DeviceUtils.isTv(this)) {
            val deviceKey = PurpleSDK.getMacAddress()
            showDeviceLogo(deviceKey)
            Logger2.instance.d(TAG, "deviceKey: $deviceKey")
            startDeviceVerification(deviceKey)
            binding.infoText.text = deviceKey
        } else {
            binding.dividerTop.isVisible = false
            binding.dividerMiddle.isVisible = false
            binding.guideline.setGuidelinePercent(1.0f)
        }

        if (loginType == 6) {
            if (DeviceUtils.isTv(this)) {
                // The post defers requestFocus until the view is attached, and the panel's focus
                // listener then applies the selected background.
                binding.leftPanel.post { binding.leftPanel.requestFocus() }
                replaceFragment(PurpleLoginFragment.newInstance())
            } else {
                showLoginTab()
            }
        } else {
            if (DeviceUtils.isTv(this)) {
                binding.rightPanel.post { binding.rightPanel.requestFocus() }
                replaceFragment(PurpleRegisterFragment.newInstance())
            } else {
                showRegisterTab()
            }
        }

        setupFocusListeners()
        setupClickListeners()

        observeLoginResult()

    }

    /**
     * Starts empty, so the first showLoginTab or showRegisterTab call always loads a fragment.
     */
    private var currentTab: String = ""


    override fun onResume() {
        super.onResume()
        // onCreate has already started a job, so the first resume skips this. After onStop clears
        // the job, the next resume starts a fresh loop with a new 5 second delay.
        if (deviceVerificationJob == null && DeviceUtils.isTv(this)) {
            startDeviceVerification(PurpleSDK.getMacAddress())
        }
    }

    override fun onStop() {
        super.onStop()
        stopDeviceVerification()
    }

    private fun showDeviceLogo(macAddress: String) {
        // The QR payload joins the key, the formatted device name and the package string with
        // commas.
        val mac = "$macAddress, ${formatDeviceName()}, com.sprplxtwo.easyplayer.purple"
        val model = QrData.Text(mac)
        val options = QrVectorOptions.Builder()
            .setLogo(
                QrVectorLogo(
                    drawable = ContextCompat.getDrawable(this, R.drawable.su_logo),
                    size = 0.25f,
                    padding = QrVectorLogoPadding.Natural(0.2f),
                    shape = QrVectorLogoShape.Circle,
                    backgroundColor = QrVectorColor.Solid(Color.BLACK)
                )
            )
            .setPadding(0.1f)
            .setColors(
                QrVectorColors(
                    dark = QrVectorColor.Solid(Color.BLACK),
                    ball = QrVectorColor.Solid(Color.BLACK)
                )
            )
            .build()
        val image = QrCodeDrawable(model, options)
        binding.logoImage.setImageDrawable(image)
    }

    /**
     * For example, manufacturer "acme" with model "Box 2" gives "Acme Box 2", while model "acme
     * box" already starts with the maker, so it gives "Acme box".
     */
    fun formatDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL

        return if (model.startsWith(manufacturer, ignoreCase = true)) {
            model.replaceFirstChar { it.uppercase() }
        } else {
            "${manufacturer.replaceFirstChar { it.uppercase() }} $model"
        }
    }

    fun setupFocusListeners() {
        binding.leftPanel.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // The fragment is replaced only on a real tab change, but the other panel is
                // always reset to unselected.
                if (currentTab != "Login") {
                    binding.leftPanel.background = context?.run {
                        getDrawable(R.drawable.bg_tab_selected)
                    }
                    replaceFragment(PurpleLoginFragment.newInstance())
                    currentTab = "Login"
                }
                binding.rightPanel.background = getDrawable(R.drawable.bg_tab_unselected)
            } else if (binding.rightPanel.hasFocus()) {
                binding.leftPanel.background = getDrawable(R.drawable.bg_tab_unselected)
            }
        }

        binding.rightPanel.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (currentTab != "Register") {
                    binding.rightPanel.background = getDrawable(R.drawable.bg_tab_selected)
                    replaceFragment(PurpleRegisterFragment.newInstance())
                    currentTab = "Register"
                }
                binding.leftPanel.background = getDrawable(R.drawable.bg_tab_unselected)
            } else if (binding.leftPanel.hasFocus()) {
                binding.rightPanel.background = getDrawable(R.drawable.bg_tab_unselected)
            }
        }
    }

    fun showLoginTab() {
        if (currentTab != "Login") {
            binding.leftPanel.background = context?.run {
                getDrawable(R.drawable.bg_tab_selected)
            }
            replaceFragment(PurpleLoginFragment.newInstance())
            currentTab = "Login"
        }
        binding.rightPanel.background = getDrawable(R.drawable.bg_tab_unselected)
    }

    fun showRegisterTab() {
        if (currentTab != "Register") {
            binding.rightPanel.background = getDrawable(R.drawable.bg_tab_selected)
            replaceFragment(PurpleRegisterFragment.newInstance())
            currentTab = "Register"
        }
        binding.leftPanel.background = getDrawable(R.drawable.bg_tab_unselected)
    }

    private fun replaceFragment(fragment: Fragment) {
        // Skips the transaction for an activity that is already going away. The fragment's simple
        // class name is used as its tag.
        if (isFinishing || isDestroyed) return

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment, fragment.javaClass.simpleName)
            commit()
        }
    }

    fun deleteLoginDevice() {
        cancelRequests()
        PurpleSDK.deleteLoginDevice(
            PurpleSDK.getMacAddress(),
            "com.sprplxtwo.easyplayer.purple"
        )
            .onSuccessResponse { requestId, error ->
                Logger2.instance.d(TAG, "deleteLoggedDevice: $error")
                // After the server drops the link, the cloud user is logged out, the saved
                // credentials and stored user info are cleared, and polling restarts so a new link
                // can be picked up.
                PurpleSDK.db.logoutCloudUser(false, true) {
                    PrefsStore.put(PrefKeys.LoginUserEmail, "")
                    PrefsStore.put(PrefKeys.LoginUserPassword, "")

                    hideLoader()

                    PurpleSDK.db.xstreamUserInfo().deleteAllOnMainThread {}

                    startDeviceVerification(PurpleSDK.getMacAddress())
                }

            }
            .onErrorResponse { error ->
                Logger2.instance.d(TAG, "deleteLoggedDevice: error $error")
                // Uses the default error string when the error carries no message.
                showToast(
                    error.errorMsg ?: getString(R.string.default_error)
                )
            }
            .execute()
    }


    fun startDeviceVerification(deviceKey: String) {
        // This guard keeps at most one active loop. If the job was cancelled but not cleared, a
        // new loop still starts.
        if (deviceVerificationJob?.isActive == true) return
        deviceVerificationJob = lifecycleScope.launch {
            // The first check runs about 5 seconds after the start, then checks repeat every 10
            // seconds (about 15 s, 25 s and so on). The loop ends when the job is cancelled or the
            // lifecycle scope ends.
            delay(5000)
            while (isActive) {
                viewModel.verifyUserLogin(deviceKey, null, "com.sprplxtwo.easyplayer.purple")
                delay(10000)
            }
        }
    }

    fun stopDeviceVerification() {
        // Clearing the reference lets onResume and deleteLoginDevice start polling again.
        deviceVerificationJob?.cancel()
        deviceVerificationJob = null
    }

    fun setupClickListeners() {
        binding.leftPanel.setDebouncedClickListener {
            showLoginTab()
        }
        binding.rightPanel.setDebouncedClickListener {
            showRegisterTab()
        }
    }

    private fun observeLoginResult() {
        // PSCloudError results are ignored, so polling just continues.
        viewModel.verifyUserLogin.observe(this) { response ->
            if (response != null) {
                Logger2.instance.d(TAG, "response:  $response")
                when (response) {
                    is PSCloudError -> {

                    }

                    else -> {
                        // The email comes from the SDK's stored login model, not from the
                        // response. If it is null, nothing happens and polling keeps running.
                        val email = PurpleSDK.getPUserLoginCModel().email

                        if (email != null) {
                            // Polling stops before the dialog opens, so further results cannot
                            // open more dialogs while it is shown.
                            stopDeviceVerification()
                            LoginConfirmationDialog(
                                this,
                                email,
                                {
                                    // On confirmation, the email is saved before the playlist
                                    // opens.
                                    PrefsStore.put(
                                        PrefKeys.LoginUserEmail,
                                        email
                                    )
                                    openUserPlaylist(false)
                                },
                                {
                                    // Declining removes the device link. On success, that path
                                    // restarts polling.
                                    deleteLoginDevice()
                                }
                            ).show()
                        }
                    }
                }
            }
        }
    }

}

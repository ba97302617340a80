/*
 * Shows a QR code for signing in and polls the shared LoginViewModel until the code is accepted or
 * the retries run out. On view creation it requests a registration; handleRegisterResult saves the
 * returned config, loads the QR image from qrUrl plus qrCode and starts polling. Each poll posts
 * pollRunnable on the main-thread handler, calls loginWithQrCode, and handleLoginResult either
 * finishes the login or schedules the next poll. retryCount is the shared state: 0 means idle, and
 * polling stops at 30. Pending polls are cancelled on success, on back navigation and in
 * onDestroyView.
 */
package com.alletec.player.fragments

import android.graphics.drawable.Drawable
import app.navigation.showToast
import app.navigation.showResourceToast
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding2.EpgCardBinding
import app.navigation.scaleHeight
import app.navigation.scaleWidth
import app.navigation.setScaledWidth
import app.navigation.setTextSize
import app.viewmodels.LoginViewModel
import app.core.PrefsStore
import app.core.Logger2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.utils_base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.core.PrefKeys
import java.util.Calendar

class QrCodeLoginFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: EpgCardBinding
    /**
     * Scoped to the host activity, so loadingFlag and the LiveData results are shared with the
     * activity's other screens.
     */
    private val viewModel: LoginViewModel by activityViewModel()
    private var qrUrl: String = ""
    private var qrCode: String = ""
    /**
     * Set to 1 when a round starts and raised by each requestQrCode; a round ends once it reaches
     * 30.
     */
    private var retryCount = 0

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so removeCallbacks(pollRunnable) can cancel a pending poll.
     */
    private val pollRunnable = Runnable {
        requestQrCode()
    }



    /**
     * subtitleText acts as the retry button; it is dimmed and disabled while a polling round runs.
     */
    private fun setButtonState(enabled: Boolean) {

        if (enabled) {
            binding.subtitleText.alpha = 1f

            binding.subtitleText.isEnabled = true
        } else {
            binding.subtitleText.alpha = 0.3f
            binding.subtitleText.isEnabled = false
        }
    }

    private fun requestQrCode() {
        // Raised before the request, so handleLoginResult sees the count that includes this
        // attempt.
        retryCount++
        viewModel.loginWithQrCode(qrCode)
    }

    // Polls the login status every 5 seconds until 30 attempts are reached.
    private fun schedulePoll(delaySeconds: Int) {
        // Example: after registration retryCount is 1, so a poll is posted; once requestQrCode has
        // raised it to 30 the round ends and retry is enabled again.
        if (retryCount == 0 || retryCount >= 30) {
            setButtonState(true)
            return
        }

        setButtonState(false)

        handler.postDelayed(pollRunnable, 5000L)
    }



    private fun setClickListeners() {
        binding.titleText.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
    }

    private fun applyLayoutSizes() {
        binding.txtSteps.setTextSize(11)
        binding.txtScanQr.setTextSize(17)
        binding.txtScanQrMsg.setTextSize(12)
        binding.txtSteps.setScaledWidth(750)
        val divider = binding.divider
        val dividerParams = divider.layoutParams as ViewGroup.MarginLayoutParams
        dividerParams.topMargin = (scaleHeight(140))
        dividerParams.bottomMargin = (scaleWidth(135))
        divider.layoutParams = dividerParams


    }

    /**
     * Retry stays disabled until the first round finishes.
     */
    private fun showStepText() {

        binding.txtSteps.text = appData.config.qr_step

        setButtonState(false)
    }


    private fun observeViewModel() {
        viewModel.qrCodeLogin.observe(viewLifecycleOwner) { handleLoginResult(it) }
        viewModel.qrCodeRegister.observe(viewLifecycleOwner) { handleRegisterResult(it) }
    }

    private fun handleRegisterResult(it: Any?) {
        Logger2.logTagMessage(TAG, "qrCodeRegister >> it=${it}")
        if (it != null) {
            // Any error result hides the loading indicator and shows a toast; no polling is
            // started.
            if (it is PSError) {
                hideLoading()
                if (it.errorCode == 2) {
                    activity?.showToast(R.string.qr_code_error)
                } else {
                    activity?.showToast(R.string.error_message)
                }
            } else {
                // A successful registration stores the new config, and the QR data is read from
                // it.
                retryCount = 0
                appData.saveConfig(PurpleSDK.getConfig()!!)
                qrUrl = appData.config.qrUrl
                qrCode = appData.config.qrCode

                Logger2.logTagMessage(TAG, "setObserver: qr code :: $qrCode :: $qrUrl")

                Glide.with(binding.logoImage)
                    .load("https://api.qrserver.com/v1/create-qr-code/?size=250x250&data=$qrUrl$qrCode")
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean)
                                : Boolean = false

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean)
                                : Boolean {
                            binding.run {
                                iconImage.visibility = View.VISIBLE
                                logoImage.visibility = View.VISIBLE
                            }
                            return false
                        }
                    }).into(binding.logoImage)

                binding.qrCodeText.text = qrCode

                // Moves retryCount from 0 to 1 so that schedulePoll actually posts the first poll.
                retryCount++
                schedulePoll(2)
            }
        } else {
            hideLoading()
            Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.error_message), Toast.LENGTH_SHORT).show()
        }
    }

    /** Clears the delivered login result so the observer does not replay it. */
    private fun clearLoginState() {
        viewModel.qrCodeLoginMutable.value = null
    }

    private fun handleLoginResult(it: Any?) {
        if (it != null) {
            // An Int result means the login succeeded: polling stops, the current day of the year
            // is stored under CurrentDate, and the screen closes.
            if (it is Int) {
                retryCount = 0
                clearLoginState()
                PrefsStore.put(PrefKeys.CurrentDate, Calendar.getInstance().get(Calendar.DAY_OF_YEAR))
                handler.removeCallbacks(pollRunnable)
                requireActivity().onBackPressed()
                viewModel.loadingFlag.value = true

            } else {
                // Any other result continues the round. Example: a failed result at count 12 posts
                // another poll, and a failed result at count 30 resets the count and re-enables
                // retry, giving 29 requests per round.
                if (!(retryCount == 0 || retryCount >= 30)) {
                    schedulePoll(1)
                } else {
                    retryCount = 0
                    setButtonState(true)
                }
            }
            // The null this emits reaches the observer again and is ignored by the null check
            // above.
            viewModel.qrCodeLoginMutable.value = null
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EpgCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the back button the initial focus.
        binding.titleText.requestFocus()

        if (appData.isQrEnabled) {
            applyLayoutSizes()
        }
        showStepText()
        setClickListeners()
        observeViewModel()
        // Starts the flow; the result arrives through the qrCodeRegister observer.
        viewModel.registerWithQrCode()
    }

    override fun onClick(v: View?) {
        when (v) {
            // Back cancels any pending poll before leaving the screen.
            binding.titleText -> {
                clearLoginState()
                handler.removeCallbacks(pollRunnable)
                requireActivity().onBackPressed()
                viewModel.loadingFlag.value = true

            }
            binding.subtitleText -> {
                // Retry reuses the current qrCode and does not register again.
                retryCount = 1
                setButtonState(false)
                schedulePoll(3)
            }
        }
    }

    override fun onDestroyView() {
        // Cancels a pending poll so it cannot run after the view is gone.
        handler.removeCallbacks(pollRunnable)
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): QrCodeLoginFragment = QrCodeLoginFragment()
    }
}

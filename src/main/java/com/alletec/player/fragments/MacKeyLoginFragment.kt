/*
 * Runs a MAC-address login screen. It shows the device MAC and a stored four-digit key, and polls
 * the shared LoginViewModel with them. onViewCreated sends the first request, and each non-Int
 * result from macKeyLogin goes to handleViewModelEvent. That method either has sendKeyRequest post
 * retryRunnable five seconds later or, once thirty attempts are reached, ends the round and
 * enables Next. The attempts counter links these steps: retryRunnable raises it, the other two
 * read it, and Next resets it to 1.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.utils_base.BaseFragment
import app.config.AppConfig
import app.core.PrefKeys
import app.core.PrefsStore
import app.databinding2.StatsBinding
import app.navigation.scaleHeight
import app.navigation.scaleWidth
import app.navigation.setScaledWidth
import app.navigation.setTextSize
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodels.LoginViewModel
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class MacKeyLoginFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: StatsBinding
    /**
     * Main-looper handler, so retries run on the UI thread where views and the view model are
     * touched. The same instance is needed to cancel them.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Requests sent in the current round. 0 means no round is active, and 30 is the cap checked in
     * two places.
     */
    private var attempts = 0
    private var deviceKey: String = ""

    companion object {
        @JvmStatic
        fun newInstance(): MacKeyLoginFragment {
            return MacKeyLoginFragment()
        }
    }

    /**
     * Scoped to the activity, so its LiveData values outlive this fragment's view.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = StatsBinding.inflateView(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnMacKeySkip.requestFocus()

        if (appData.isTvDevice()) {
            binding.txtSteps.setTextSize(11)
            binding.txtDeviceId.setTextSize(17)
            binding.txtDeviceIdTitle.setTextSize(13)
            binding.txtDeviceKey.setTextSize(17)
            binding.txtDeviceKeyTitle.setTextSize(13)
            binding.txtSteps.setScaledWidth(750)
            val params = binding.divider.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = scaleHeight(140)
            params.bottomMargin = scaleWidth(135)
            binding.divider.layoutParams = params
        }
        binding.txtSteps.text = appData.config.mackey_step
        if (PrefsStore.getString(PrefKeys.KEY_LOGIN_WITH_MAC_DEVICE_KEY).isEmpty()) {
            // The range 1001..9999 is inclusive, so the key always has four digits. It is made
            // once and reused while the preference is non-empty.
            PrefsStore.put(PrefKeys.KEY_LOGIN_WITH_MAC_DEVICE_KEY, (1001..9999).random(SecureRandom().asKotlinRandom()).toString())
        }
        binding.txtDeviceKey.text = PrefsStore.getString(PrefKeys.KEY_LOGIN_WITH_MAC_DEVICE_KEY)
        binding.txtDeviceId.text = PurpleSDK.macAddress
        if (!AppConfig.showMacKeySkip()) binding.btnMacKeySkip.isVisible = false
        // Next stays disabled until a round of attempts runs out.
        setNextEnabled(false)

        binding.btnMacKeySkip.setOnClickListener(this)
        binding.btnNext.setOnClickListener(this)

        viewModel.macKeyLogin.observe(viewLifecycleOwner) {
            handleViewModelEvent(this, it)
        }

        // Store the deviceKey locally
        deviceKey = PrefsStore.getString(PrefKeys.KEY_LOGIN_WITH_MAC_DEVICE_KEY)

        // Send the request to the backend and increment the attempts counter
        attempts++

        // first try
        val apiKey = resources.getString(R.string.api_key)
        viewModel.loginWithMacKey(deviceKey, apiKey, "MacKey2")
    }

    // Runnable to handle retrying logic
    private val retryRunnable = Runnable {
        // The count rises when a retry is sent, not when it is scheduled. So the value
        // handleViewModelEvent sees equals the requests sent so far.
        attempts++
        viewModel.loginWithMacKey(deviceKey, resources.getString(R.string.api_key), "MacKey1")
    }

    private fun handleViewModelEvent(mackeyFragment: MacKeyLoginFragment, eventOrError: Any?) {
        // Events are handled whenever the view is at least started, which is when LiveData
        // delivers them, so none is dropped.
        if (mackeyFragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && eventOrError != null) {
            when (eventOrError) {
                is Int -> {
                    viewModel.loadingFlag.value = true
                }
                else -> {
                    // Example: the first request leaves attempts at 1. Each failed response
                    // schedules a retry that raises it, until the response to request 30 lands
                    // here and ends the round.
                    if (mackeyFragment.attempts == 0 || mackeyFragment.attempts >= 30) {
                        // All attempts used up: reset the counter and re-enable the button
                        attempts = 0
                        setNextEnabled(true)
                    } else mackeyFragment.sendKeyRequest(1)
                }
            }
            // Clearing the value stops LiveData from replaying this event to a new observer after
            // the view is recreated. The resulting null is ignored by the check above.
            viewModel.macKeyLoginMutable.value = null
        }
    }

    fun setNextEnabled(flag: Boolean){
        if(flag) {
            binding.btnNext.alpha = 1F
            binding.btnNext.isEnabled = true
        } else {
            binding.btnNext.alpha = .3F
            binding.btnNext.isEnabled = false
        }
    }

    // Schedules a retry while attempts remain, otherwise re-enables the button
    fun sendKeyRequest(type: Int){
        // Cleared before every retry decision, in both branches.
        PrefsStore.put(PrefKeys.KEY_LOGIN_WITH_MAC_AND_KEY, false)
        if (attempts == 0 || attempts >= 30) {
            setNextEnabled(true)
            return
        } else {
            setNextEnabled(false)
            // Five seconds between requests, so 29 retries take roughly two and a half minutes
            // plus response time.
            handler.postDelayed(retryRunnable, 5 * 1000L)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.btnMacKeySkip -> {
                hideKeyboard()
                // The pending retry is removed before leaving, so no request fires after the back
                // press.
                handler.removeCallbacks(retryRunnable)
                requireActivity().onBackPressed()
                viewModel.loadingFlag.value = true
            }
            binding.btnNext -> {
                // Starts a new round. sendKeyRequest sees 1 and schedules a retry that sends with
                // attempts 2, so this round sends at most 29 requests.
                attempts = 1
                setNextEnabled(false)
                sendKeyRequest(3)
            }
        }
    }

    override fun onDestroy() {
        // Otherwise a queued retry could still run after the fragment is destroyed.
        handler.removeCallbacks(retryRunnable) // Remove any pending callbacks
        super.onDestroy()
    }

}

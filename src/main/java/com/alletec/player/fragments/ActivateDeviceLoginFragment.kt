/*
 * Drives a device-activation screen in which the user types a code that is checked and then
 * submitted for activation. A click on one view starts the check through PurpleSDK: depending on
 * the returned status, the code goes straight to the shared LoginViewModel or first waits for the
 * user to confirm in a dialog. The fragment watches the view model's activateDevice LiveData for
 * the result. Errors become toasts or dialogs. On success, the code and an activated marker are
 * stored in PrefsStore and loadingFlag is set. onViewCreated must run layout, UI setup, click
 * wiring and observing in that order, after onCreateView has created the binding.
 */
package com.alletec.player.fragments

import android.os.Bundle
import app.navigation.showToast
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkexception.CustomException
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociated
import com.dorvobex.purplesdk.sdkmodels.CheckUserCodeAssociatedError
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.utils_base.BaseFragment
import app.config.AppConfig
import app.core.PrefKeys
import app.core.Logger2
import app.core.PrefsStore
import app.databinding2.DetailBinding
import app.dialogs.CommonDialog
import app.navigation.scaleHeight
import app.navigation.scaleWidth
import app.navigation.setScaledWidth
import app.navigation.setTextSize
import app.navigation.showTextToast
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodels.LoginViewModel

class ActivateDeviceLoginFragment : BaseFragment() , View.OnClickListener {

    /**
     * Scoped to the host activity through Koin, so activateDevice and loadingFlag are the same
     * instances that the activity and its other fragments see.
     */
    private val  viewModel: LoginViewModel by activityViewModel()
    /**
     * Assigned in onCreateView; every helper and the observer read it, so none of them may run
     * before the view exists.
     */
    private lateinit var binding: DetailBinding
    companion object {
        @JvmStatic
        fun newInstance() = ActivateDeviceLoginFragment()
    }

    /**
     * Reads activation text and toggles visibility from appData.settings and AppConfig; when login
     * skip is enabled, visibility is left as the layout defines it.
     */
    private fun updateUi()
    {
        if(!AppConfig.isLoginSkipEnabled())
        {
            // With login skip disabled, genreText shows only when settings.is_vpn_on is true.
            binding.genreText.visibility=if(appData.settings.is_vpn_on) View.VISIBLE else View.GONE

        }

        binding.directorText.text=appData.settings.activation_step
        binding.plotText.text=appData.settings.qrData



        if(!AppConfig.isLoginSkipEnabled())
        {
            binding.yearText.visibility=View.GONE

            // Takes focus from yearText, which onViewCreated focused just before calling this
            // method.
            binding.searchInput.requestFocus()
        }
    }

    private fun bindClickListeners()
    {
        binding.yearText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)
        binding.genreText.setOnClickListener(this)
    }


    /**
     * Applies only on large layouts; sizes go through the scale helpers, so the literal numbers
     * are base units rather than final pixels.
     */
    private fun applyResponsiveLayout() {

        binding.directorText.setTextSize(11)
        binding.ratingText.setTextSize(17)
        binding.searchLayout.setScaledWidth( 750)
        val divider = binding.divider.layoutParams as ViewGroup.MarginLayoutParams

        divider.topMargin = scaleHeight(140)
        divider.bottomMargin = scaleWidth( 135)
        // The params must be reassigned for the changed margins to take effect on the view.
        binding.divider.layoutParams = divider


    }

    /**
     * The observer is tied to viewLifecycleOwner, so it is removed with the view and does not
     * touch a destroyed binding.
     */
    private fun observeVerifyResult()
    {
        viewModel.activateDevice.observe(viewLifecycleOwner) {
            // LiveData delivers from STARTED onward, so a value that arrives before the fragment
            // is RESUMED is handled here as well.
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                if (it != null) {

                    Logger2.logTagMessage(TAG,"verifyDeviceCode set empty >> 2")

                    // A PSError is a failed activation; progress is hidden before any message is
                    // shown.
                    if (it is PSError) {
                        hideProgress()
                        Logger2.logTagMessage(TAG,"it "+it)



                        if (it.t is CustomException) {
                            // Only errorCode 36 opens a dialog, and its OK button sets
                            // loadingFlag; any other CustomException shows its own message, or a
                            // generic string if that message is null.
                            if (it.errorCode == 36) {
                                CommonDialog.Builder().setTitle(getString(com.example.purpleiptv.R.string.device_activation_title))
                                    .setMessage(getString(com.example.purpleiptv.R.string.activation_failed_message))
                                    .setButton1(getString(com.example.purpleiptv.R.string.ok_text)) {

                                    viewModel.loadingFlag.value=true
                                }.create(requireActivity())


                            } else {
                                requireActivity().showTextToast(it.t?.message?:resources.getString(com.example.purpleiptv.R.string.something_went_wrong))
                            }

                        } else {
                            // Non-CustomException errors pick a toast by code: 10 and 8 have their
                            // own strings, and every other code gets the generic one.
                            if(it.errorCode==10)
                            {
                                activity?.showTextToast( resources.getString(com.example.purpleiptv.R.string.activation_error_code_10))

                            }else if(it.errorCode==8)
                            {
                                activity?.showTextToast( resources.getString(com.example.purpleiptv.R.string.activation_error_code_8))
                            }
                            else
                            {
                                activity?.showTextToast( resources.getString(com.example.purpleiptv.R.string.something_went_wrong))
                            }
                        }

                    } else {
                        // A String result is treated as a JSON body; no dialog appears unless it
                        // has a pending_device_limit key.
                        if (it is String) {

                            val jsonObject = JSONObject(it)


                            if(jsonObject.has("pending_device_limit")) {
                                val remainingDevices = jsonObject.getInt("pending_device_limit")
                                // For example, 0 gives the no-pending-devices string, while 3
                                // gives the plural form formatted with 3.
                                val message = if (remainingDevices == 0) {
                                    getString(com.example.purpleiptv.R.string.no_pending_devices_left)
                                } else {
                                    resources.getQuantityString(
                                        com.example.purpleiptv.R.plurals.pending_devices_left,
                                        remainingDevices,
                                        remainingDevices
                                    )
                                }

                                CommonDialog.Builder()
                                    .setTitle(getString(com.example.purpleiptv.R.string.device_activation_title))
                                    .setMessage(message)
                                    .setButton1(getString(com.example.purpleiptv.R.string.ok_text)) {
                                        // Saved only when the user confirms, so a dismissed dialog
                                        // leaves both preferences unchanged.
                                        PrefsStore.put(
                                            PrefKeys.KEY_ACTIVATION_CODE,
                                            binding.searchInput.text?.trim().toString()
                                        )
                                        PrefsStore.put(
                                            PrefKeys.KEY_IS_ACTIVATE_DEVICE,
                                            true
                                        )

                                        viewModel.loadingFlag.value = true
                                    }.create(requireActivity())
                            }

                        }
                        // Runs for every non-PSError value, including Strings without the key, so
                        // the spinner never stays up on success.
                        hideProgress()
                    }
                }

            }


        }
    }


    override fun onClick(v: View?) {
        // Each branch matches the clicked view against the binding views by equality.
        when (v) {
            binding.yearText -> {
                showProgress()
                // Shows progress and sets the shared flag; no device code is checked on this path.
                viewModel.loadingFlag.value =
                    true
            }

            binding.titleText -> {
                val code = binding.searchInput.text?.trim().toString()
                if (code.isNotEmpty()) {
                    // The check starts only while the stored activation code still equals the
                    // default; once a code has been saved, the toast below is shown instead.
                    if (PrefsStore.getString(
                            PrefKeys.KEY_ACTIVATION_CODE,
                            ""
                        ) == ""
                    ) {
                        showProgress()
                        // The SDK callbacks are moved onto the UI thread with runOnUiThread; if
                        // the fragment has detached, activity is null and the callback does
                        // nothing.
                        PurpleSDK.checkDeviceCode(code, PurpleSDK.macAddress)
                            .onResponse { device ->
                                activity?.runOnUiThread {
                                    if (device is CheckUserCodeAssociated) {
                                        when {
                                            // For example, status 5 or null activates at once,
                                            // status 0 with is_fresh_device 1 also activates, and
                                            // status 0 with any other is_fresh_device value asks
                                            // for confirmation first.
                                            device.status == null || device.status != 0 -> viewModel.activateDeviceLogin(
                                                code,
                                                resources.getString(com.example.purpleiptv.R.string.activation_device_name)
                                            )
                                            device.is_fresh_device == 1 -> viewModel.activateDeviceLogin(
                                                code,
                                                resources.getString(com.example.purpleiptv.R.string.activation_device_name)
                                            )
                                            else -> {
                                                // Progress is hidden while the dialog waits; on
                                                // confirm, retryDeviceCodeCheck shows it again.
                                                hideProgress()
                                                activity?.let { activity ->
                                                    CommonDialog.Builder()
                                                        .setTitle(getString(com.example.purpleiptv.R.string.confirm_activation_title))
                                                        .setMessage(getString(com.example.purpleiptv.R.string.confirm_activation_message))
                                                        .setButton1(getString(com.example.purpleiptv.R.string.continue_text)) {
                                                            retryDeviceCodeCheck(code)
                                                        }
                                                        .setButton2(getString(com.example.purpleiptv.R.string.cancel_text)) {
                                                            ignoreCancel()
                                                        }
                                                        .create(activity)
                                                }
                                            }
                                        }
                                    } else if (device is CheckUserCodeAssociatedError) {
                                        hideProgress()
                                        activity?.showTextToast(device.message.toString(), 0)
                                    } else {
                                        hideProgress()
                                        activity?.showTextToast("Something went wrong while checking device code", 0)
                                    }
                                }
                            }
                            .onError { error ->
                                activity?.runOnUiThread {
                                    hideProgress()
                                    // If the error has no throwable, toString on the null message
                                    // shows the text "null".
                                    activity?.showTextToast(error.t?.localizedMessage.toString(), 0)
                                }
                            }
                            .execute()

                    } else {
                        activity?.showToast("You have already used an activation code on this device.")
                    }

                } else {
                    activity?.showTextToast(resources.getString(com.example.purpleiptv.R.string.enter_activation_code), 0)
                }
            }

            binding.genreText -> {
            }
        }
    }

    /**
     * Submits the code without a second SDK check; the result still arrives through the
     * activateDevice observer.
     */
    private fun retryDeviceCodeCheck(code: String) {
        showProgress()
        viewModel.activateDeviceLogin(
            code,
            resources.getString(com.example.purpleiptv.R.string.activation_device_name)
        )
    }

    private fun ignoreCancel() {}




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // Inflated without a parent; the returned root becomes the fragment view.
        binding =DetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // This is the default focus; updateUi may move it to searchInput.
        binding.yearText.requestFocus()
        if(appData.isLargeLayout)
        {
            applyResponsiveLayout()

        }
        updateUi()
        bindClickListeners()
        // Registered last, so a value already held by the shared LiveData is delivered only after
        // the binding and listeners are ready.
        observeVerifyResult()
    }

}

/*
 * A screen where the user sets a parental-control PIN by typing it twice, then presses a text view
 * that acts as the save button. At view creation it reads the active profile from PurpleSDK. With
 * a profile, the PIN goes to ProfileViewModel, and the answer comes back through
 * parentalPinLiveData into handleResult. Without one, the PIN is written to PrefsStore at once.
 * Either path reports success by posting 1 to CloudAccountViewModel.mutableResultCode, which is
 * shared across the activity.
 */
package com.alletec.player.fragments

import android.os.Bundle
import app.navigation.showErrorToast
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.utils_base.BaseFragment
import app.core.PrefKeys
import app.databinding2.LoginFormBinding
import app.navigation.setTextChangeListener
import app.navigation.showTextToast
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.core.PrefsStore
import app.viewmodels.CloudAccountViewModel
import app.viewmodels.ProfileViewModel

class ParentalControlSetPasswordFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: LoginFormBinding
    val viewModel: ProfileViewModel by activityViewModel()
    private val sharedViewModel: CloudAccountViewModel by activityViewModel()
    /**
     * Read once in onViewCreated; whether it is null decides between the cloud path and the
     * local-preference path on save.
     */
    var profile: UserProfileModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LoginFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtPCSetPwd.requestFocus()
        profile = PurpleSDK.activateProfile
        setupListeners()
        observeViewModel()
    }

    private fun setupListeners() {
        // The login button only posts a logout signal, while subtitleText is the submit control.
        binding.login.setOnClickListener(this)
        binding.subtitleText.setOnClickListener(this)
        binding.edtPCSetPwd.setTextChangeListener { onPasswordEntered(it) }
        binding.edtPCSetConfirmPwd.setTextChangeListener { onConfirmPasswordEntered(it) }
    }

    // Once a 4-digit PIN is typed, close the keyboard and move focus on
    private fun onPasswordEntered(text: String) {
        if (text.length == 4) {
            hideKeyboard(requireActivity(), binding.edtPCSetPwd)
            binding.edtPCSetConfirmPwd.requestFocus()
        }
    }

    /**
     * After four characters focus jumps to subtitleText, so a single further press submits the
     * form.
     */
    private fun onConfirmPasswordEntered(text: String) {
        if (text.length == 4) {
            hideKeyboard(requireActivity(), binding.edtPCSetConfirmPwd)
            binding.subtitleText.requestFocus()
        }
    }

    private fun observeViewModel() {
        viewModel.parentalPinLiveData.observe(viewLifecycleOwner) { handleResult(it) }
    }

    /**
     * Any non-null value that is not a PSCloudError counts as success; a null value only clears
     * the loading indicator.
     */
    private fun handleResult(result: Any?) {
        if (result != null) {
            if (result is PSCloudError) {
                hideLoading()
                result.errorCode
                requireActivity().showErrorToast(resources.getString(R.string.something_went_wrong), 0)
                return
            }
            hideLoading()
            requireActivity().showTextToast(requireActivity().resources.getString(R.string.password_set_successfully))
            // Reports success to whatever observes the activity-scoped view model, the same signal
            // the local path sends.
            sharedViewModel.mutableResultCode.postValue(1)
            return
        }
        hideLoading()
    }

    fun focusInput() {
        binding.edtPCSetPwd.requestFocus()
    }
    override fun onClick(v: View?) {
        if(v == binding.login){
            sharedViewModel.mutableLoggedOut.postValue(true)
        }else if (v == binding.subtitleText) {
            // Both fields are trimmed before checking, so surrounding spaces neither count toward
            // length nor break the match.
            val password = binding.edtPCSetPwd.text?.trim().toString()
            val confirmPassword = binding.edtPCSetConfirmPwd.text?.trim().toString()

            when {
                password.isEmpty() -> {
                    activity?.showTextToast(getString(R.string.enter_password))
                    return
                }

                confirmPassword.isEmpty() -> {
                    activity?.showTextToast(getString(R.string.enter_confirm_password))
                    return
                }

                // Only the first field is length-checked; the match check that follows means the
                // confirmation ends up at least four long too. For example, "12"/"12" stops here,
                // while "1234"/"1235" passes this check and fails the match.
                password.length < 4 -> {
                    activity?.showTextToast(getString(R.string.password_too_short))
                    return
                }

                password != confirmPassword -> {
                    activity?.showTextToast(getString(R.string.password_not_match))
                    return
                }

                else -> {
                    // Loading is shown only here, and it is hidden later in handleResult; the
                    // local branch never shows it.
                    profile?.let {
                        showLoading()
                        viewModel.changeParentalPin(password, it.profileId, it.uid)
                    } ?: run {
                        PrefsStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, password)
                        requireActivity().showTextToast(requireActivity().resources.getString(R.string.password_set_successfully))
                        sharedViewModel.mutableResultCode.postValue(1)
                    }
                }
            }
        }

    }
    /**
     * Takes no arguments, because the fragment gets its profile from PurpleSDK rather than from a
     * bundle.
     */
    companion object {
        @JvmStatic
        fun create(
        ): ParentalControlSetPasswordFragment {
            return ParentalControlSetPasswordFragment()
        }
    }
}

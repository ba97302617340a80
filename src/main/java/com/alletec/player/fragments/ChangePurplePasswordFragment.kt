/*
 * Lets the user change their cloud account password. validateAndSubmit checks the three fields,
 * shows progress and asks CloudAccountViewModel to make the change. observeResult then reacts to
 * whatever passwordResult emits. A PSCloudError gives a toast chosen by its error code, and a null
 * value gives a generic failure toast. Any other value saves the new password in PrefsStore and
 * finishes the activity. The observer is tied to viewLifecycleOwner, so it stops when this
 * fragment's view is destroyed.
 */
package com.alletec.player.fragments

import android.os.Bundle
import app.navigation.showToast
import app.navigation.showResourceToast
import app.navigation.showTextToast
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.alletec.player.utils_base.BaseFragment
import app.core.PrefsStore
import app.databinding2.ChangePasswordBinding
import app.navigation.setDebouncedClickListener
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.core.PrefKeys
import app.viewmodels.CloudAccountViewModel

class ChangePurplePasswordFragment : BaseFragment() {
    lateinit var binding: ChangePasswordBinding
    /**
     * Scoped to the hosting activity, so this fragment shares the instance and its passwordResult
     * with other fragments of the same activity.
     */
    private val viewModel: CloudAccountViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.currentPassword.requestFocus()
        binding.btnSubmit.setDebouncedClickListener { validateAndSubmit() }
        observeResult()
    }

    private fun observeResult() {
        // Every branch calls hideProgress, which ends the progress that validateAndSubmit started
        // before the request.
        viewModel.passwordResult.observe(viewLifecycleOwner) {
            if (it != null) {
                hideProgress()
                if (it is PSCloudError) {
                    activity?.let { act ->
                        when (it.errorCode) {
                            1 -> act.showToast(R.string.change_password_failed)
                            2 -> act.showToast(R.string.cloud_error_code_2)
                            3 -> act.showToast(R.string.cloud_error_code_3)
                            6 -> act.showToast(R.string.cloud_error_code_6)
                            else -> act.showToast(it.errorMsg ?: "")
                        }
                    }
                } else {
                    // The new password is read again from the field when the result arrives,
                    // trimmed as in validateAndSubmit, so the field must still hold the submitted
                    // text.
                    PrefsStore.put(PrefKeys.LoginUserPassword, binding.newPassword.text.toString().trim())
                    hideProgress()
                    activity?.showToast(getString(R.string.password_changed_successfully))
                    activity?.finish()
                }
            } else {
                hideProgress()
                activity?.showToast(getString(R.string.change_password_failed))
            }
        }
    }

    /**
     * All fields are trimmed, so input made only of spaces counts as empty. The checks run in
     * order and stop at the first failure, each with its own toast. For example, new password
     * "abc" with confirmation "abd" passes the empty checks, fails the match check and sends no
     * request.
     */
    private fun validateAndSubmit() {
        val currentpass = binding.currentPassword.text.toString().trim()
        val newpass = binding.newPassword.text.toString().trim()
        val confirm = binding.confirmPassword.text.toString().trim()

        if (currentpass.isEmpty()) {
            activity?.showToast(getString(R.string.enter_current_password))
            return
        }
        if (newpass.isEmpty()) {
            activity?.showToast(getString(R.string.enter_new_password))
            return
        }
        if (confirm.isEmpty()) {
            activity?.showToast(getString(R.string.enter_confirm_password))
            return
        }
        if (confirm != newpass) {
            activity?.showToast(getString(R.string.passwords_do_not_match))
            return
        }
        showProgress()
        viewModel.changePassword(currentpass, newpass)
    }

    companion object {
        @JvmStatic
        fun newInstance(): ChangePurplePasswordFragment {
            return ChangePurplePasswordFragment()
        }
    }
}

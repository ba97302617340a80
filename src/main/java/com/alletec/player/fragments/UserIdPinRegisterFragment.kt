/*
 * Lets the user register with a user ID and a PIN. When the view is created, the fragment focuses
 * the ID field, wires keyboard actions and buttons, and starts observing the registration result.
 * The register button validates the three fields, saves the ID and PIN to PrefsStore, shows
 * loading and asks the shared LoginViewModel to register. The observer hides loading, then shows
 * an error toast or, on success, posts the same errorInfo value that the back button posts.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.utils_base.BaseFragment
import app.databinding2.FragmentUserIdPinRegisterBinding
import app.core.PrefKeys
import app.navigation.showTextToast
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.core.PrefsStore
import app.viewmodels.LoginViewModel

class UserIdPinRegisterFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: FragmentUserIdPinRegisterBinding

    /**
     * Scoped to the host activity, so writes to errorInfo and rememberMeMutable reach anything
     * else observing that same activity-level view model.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    private fun setupPlaceholder() {
    }

    private fun bindEditorActions() {
        // Returning true consumes the editor action, so the IME action keeps focus on this field
        // and only hides the keyboard.
        binding.edtLoginId.setOnEditorActionListener { textView, i, keyEvent ->
            binding.edtLoginId.requestFocus()
            hideKeyboard(requireActivity(), binding.edtLoginId)
            true
        }

        binding.edtLoginPwd.setOnEditorActionListener { textView, i, keyEvent ->
            binding.edtLoginPwd.requestFocus()
            hideKeyboard(requireActivity(), binding.edtLoginPwd)
            true
        }
    }

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
        binding.btnRememberMe.setOnClickListener(this)
    }

    private fun observeResponse() {
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed; every
        // branch calls hideLoading to undo the showLoading from onClick.
        viewModel.userIdPinRegister.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                if (response is PSError) {
                    hideLoading()
                    // Only error code 2 gets the registration-specific message; any other PSError
                    // code falls back to the generic one.
                    if (response.errorCode == 2) {
                        activity?.let { it.showTextToast(requireActivity().resources.getString(R.string.register_error), Toast.LENGTH_SHORT) }
                    } else {
                        activity?.let { it.showTextToast(requireActivity().resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT) }
                    }
                } else {
                    hideLoading()
                    // A non-error response posts the same errorInfo pair as the back button.
                    viewModel.errorInfo.value = 6 to ""
                }
            } else {
                hideLoading()
                activity?.let { it.showTextToast(requireActivity().resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT) }
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.btnRememberMe) {
            viewModel.rememberMeMutable.value = true
            return
        }

        if (view == binding.btnRegister) {
            val userId = binding.edtLoginId.text?.trim().toString()
            val pin = binding.edtLoginPwd.text?.trim().toString()
            val confirmPin = binding.edtConfirmPin.text?.trim().toString()

            // Values are trimmed first, so a field holding only spaces counts as empty.
            if (userId.isEmpty() || pin.isEmpty() || confirmPin.isEmpty()) {
                Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show()
                return
            }

            // The mismatch check runs only after all fields are known to be non-empty; for
            // example, "1234" against "1243" shows the mismatch toast and sends no request.
            if (pin != confirmPin) {
                Toast.makeText(requireActivity(), resources.getString(R.string.pin_mismatch), Toast.LENGTH_SHORT).show()
                return
            }

            // Both values are saved before the request is sent, so they are already stored when
            // the response arrives.
            PrefsStore.put(PrefKeys.LoginUserIdTemp, userId)
            PrefsStore.put(PrefKeys.LoginUserPinTemp, pin)
            showLoading()
            viewModel.registerWithUserIdPin(userId, pin)
            return
        }

        if (view == binding.btnBack) {
            viewModel.errorInfo.value = 6 to ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentUserIdPinRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtLoginId.requestFocus()
        bindEditorActions()
        observeResponse()
        setupPlaceholder()
        bindClickListeners()
    }

    companion object {
        @JvmStatic
        fun newInstance(): UserIdPinRegisterFragment {
            return UserIdPinRegisterFragment()
        }
    }
}

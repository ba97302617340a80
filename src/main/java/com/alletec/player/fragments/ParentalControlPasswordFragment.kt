/*
 * Gates access behind a four-digit parental PIN and reports the outcome through the
 * activity-scoped CloudAccountViewModel, not through a callback. The expected PIN is the active
 * PurpleSDK profile's parentalPin when a profile is active, otherwise the value stored in
 * PrefsStore. Typing checks the PIN on its own once four characters are entered, while the submit
 * button checks it again and shows toasts for empty, malformed or wrong input. Back sets
 * mutableSuccess, a correct PIN sets result code 4, and confirming the forgot-PIN dialog sets 5.
 * Whatever observes those values decides where to go next.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.utils_base.BaseFragment
import app.core.PrefKeys
import app.databinding2.FragmentParentalControlPasswordBinding
import app.dialogs.PinDialog
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.core.PrefsStore
import app.viewmodels.CloudAccountViewModel

/**
 * Use the [ParentalControlPasswordFragment.createInstance] factory method to
 * create an instance of this fragment.
 */
class ParentalControlPasswordFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, so it must not be touched before then, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentParentalControlPasswordBinding

    /**
     * Scoped to the activity, so values set here reach observers in the activity and in sibling
     * fragments that share this view model.
     */
    private val viewModel by activityViewModel<CloudAccountViewModel>()

    /**
     * Snapshot taken in onViewCreated and used by the submit path, whereas the typing path reads
     * PurpleSDK.activateProfile afresh on each check.
     */
    private var activeProfile : UserProfileModel? = null

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ParentalControlPasswordFragment.
         */
        @JvmStatic
        fun createInstance() = ParentalControlPasswordFragment()
    }

    private fun setClickListeners() {
        binding.btnSubmit.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.btnForgetParental.setOnClickListener(this)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activeProfile = PurpleSDK.activateProfile
        // The forgot-PIN button is only switched to visible here, and otherwise keeps the
        // visibility set by the layout.
        val showForgot = canShowForgotPin()
        if (showForgot) {
            binding.btnForgetParental.visibility = View.VISIBLE
        }

        binding.edtPCPwd.requestFocus()
        setClickListeners()
        binding.edtPCPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                if (s!= null) {
                    // The check runs only when the length is exactly 4. For example, "123" does
                    // nothing, "1234" checks, and a fifth character does not check again.
                    if (s.length == 4) {
                        hideKeyboard(requireActivity(), binding.edtPCPwd)

                        // With an active profile its PIN is used, otherwise the stored one
                        val userPin: String? = if (PurpleSDK.activateProfile != null) {
                            // A profile whose parentalPin is null falls back to "", which can
                            // never equal four typed characters, so it counts as a mismatch.
                            PurpleSDK.activateProfile?.parentalPin ?: ""
                        } else {
                            PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD)
                        }

                        // A mismatch shows no message here and moves focus to submit, where
                        // pressing it shows the invalid-PIN toast.
                        if (userPin == s.toString()) {
                            viewModel.mutableResultCode.setValue(4)
                        } else {
                            binding.btnSubmit.requestFocus()
                        }
                    }
                }
            }
        })
    }

    /** A forgotten PIN can be reset only through a signed-in cloud account. */
    private fun canShowForgotPin(): Boolean = appData.isSignedIn()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentParentalControlPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onCancel() {
    }

    override fun onClick(v: View?) {
        if (v == binding.btnBack) {
            viewModel.mutableSuccess.setValue(true)
            return
        }
        if (v == binding.btnSubmit) {
            // Surrounding whitespace is trimmed, so " 1234 " is compared as "1234".
            val pin = binding.edtPCPwd.text?.trim().toString()

            // The profile branch only checks for empty input and equality, and applies no
            // four-digit format check.
            if (activeProfile != null) {
                if (pin.isEmpty()) {
                    // PIN is empty
                    Toast.makeText(
                        requireActivity(),
                        resources.getString(R.string.txt_enter_pin),
                        Toast.LENGTH_SHORT
                    )
                        .show()

                    return
                }

                // A null parentalPin never equals a non-empty pin, so it is reported as invalid.
                if (pin != activeProfile!!.parentalPin) {
                    Toast.makeText(
                        requireActivity(),
                        resources.getString(R.string.txt_invalid_pin),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                    return
                }

                viewModel.mutableResultCode.setValue(4)

            } else {
                if (pin.isEmpty()) {
                    // PIN is empty
                    Toast.makeText(requireActivity(), resources.getString(R.string.txt_enter_pin), Toast.LENGTH_SHORT)
                        .show()

                    return
                }

                // Exactly four ASCII digits are required. For example, "0123" passes, while "123"
                // or "12a4" shows the pin-not-valid toast.
                if (!pin.matches("^[0-9]{4}$".toRegex())) {
                    // PIN is not four digits
                    Toast.makeText(requireActivity(), resources.getString(R.string.txt_pin_not_valid), Toast.LENGTH_SHORT)
                        .show()

                    return
                }

                val savedPin = PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD)

                // If no PIN is stored and getString yields null, this comparison is always unequal
                // and the PIN is rejected.
                if (savedPin != pin) {
                    // Compare with saved pin
                    Toast.makeText(requireActivity(), resources.getString(R.string.txt_invalid_pin), Toast.LENGTH_SHORT)
                        .show()

                    return
                }

                viewModel.mutableResultCode.setValue(4)
            }
            return
        }
        if (v == binding.btnForgetParental) {
            // Confirming the dialog posts result code 5 for the observer to handle, while
            // cancelling routes to onCancel.
            PinDialog.PinDialogBuilder().onCancel {
                onCancel()
            }.onConfirm {
                viewModel.mutableResultCode.setValue(5)
            }.create(requireActivity())
        }
    }
}

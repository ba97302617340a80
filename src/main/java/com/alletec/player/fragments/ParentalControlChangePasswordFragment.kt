/*
 * Lets the user set a new parental-control PIN, either by changing it with the old PIN or, when
 * opened after a forgotten PIN, by setting it without the old one. Save checks the three fields on
 * screen and then does one of two things. If an active profile was loaded, it sends the PIN
 * through cloudViewModel and reports the outcome when parentalPinLiveData emits. If not, it writes
 * the PIN straight to PrefsStore. In every case the result goes back to the host through
 * settingsViewModel: mutableResultCode set to 1 on success, mutableSuccess set to true on cancel.
 */
package com.alletec.player.fragments

import android.os.Bundle
import app.navigation.showErrorToast
import app.navigation.showToast
import app.navigation.setTextChangeListener
import app.navigation.showTextToast
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import app.core.PrefsStore
import app.databinding2.ParentalControlChangePasswordBinding
import app.viewmodels.CloudAccountViewModel
import app.viewmodels.ProfileViewModel
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import com.alletec.player.utils_base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.core.PrefKeys

class ParentalControlChangePasswordFragment : BaseFragment(), View.OnClickListener {

    /**
     * Both view models are activity-scoped, so the host activity and other fragments see the same
     * parentalPinLiveData, mutableResultCode and mutableSuccess.
     */
    val cloudViewModel: ProfileViewModel by activityViewModel()
    private val settingsViewModel: CloudAccountViewModel by activityViewModel()

    companion object {
        @JvmStatic
        fun newInstance(fromForget: Boolean): ParentalControlChangePasswordFragment {
            val fragment = ParentalControlChangePasswordFragment()
            fragment.arguments = bundleOf("fromForget" to fromForget)
            return fragment
        }
    }

    /**
     * Set in onCreateView. Reading it before then, for example through requestOldPinFocus, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ParentalControlChangePasswordBinding
    /**
     * Stays null until the getActivateProfile callback sets it. While it is null, Save checks and
     * stores the PIN locally in PrefsStore instead of calling the cloud.
     */
    var profile: UserProfileModel? = null
    val fromForget: Boolean by lazy {
        requireArguments().getBoolean("fromForget")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ParentalControlChangePasswordBinding.inflate(inflater, container, false).also { binding = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The old-PIN field and the starting focus are only adjusted off mobile. On mobile the
        // layout's own visibility is left as it is.
        if (!appData.isMobile()) {
            // After a forgotten PIN the old PIN is not asked for
            if (fromForget) {
                binding.txtOldPwd.visibility = View.GONE
                binding.edtNewPwd.requestFocus()
            } else {
                binding.txtOldPwd.visibility = View.VISIBLE
                binding.edtOldPwd.requestFocus()
            }
        }

        PurpleSDK.db.userProfile().getActivateProfile { profile ->
            this.profile = profile
        }
        setupListeners()
        observeResults()
    }

    /**
     * Lets the host move focus back to the old-PIN field. Only valid once the view exists.
     */
    fun requestOldPinFocus() {
        binding.edtOldPwd.requestFocus()
    }

    private fun setupListeners() {
        binding.btnCancel.setOnClickListener(this)
        binding.btnSave.setOnClickListener(this)

        // Move to the next field once a 4-digit PIN is entered
        binding.edtOldPwd.setTextChangeListener { text ->
            if (text.length == 4) {
                hideKeyboard(requireActivity(), binding.edtOldPwd)
                binding.edtNewPwd.requestFocus()
            }
        }

        // Focus moves old, then new, then confirm, then Save. It moves only when a field reaches
        // exactly 4 characters, so pasting 5 characters does not advance it.
        binding.edtNewPwd.setTextChangeListener { text ->
            if (text.length == 4) {
                hideKeyboard(requireActivity(), binding.edtNewPwd)
                binding.edtConfirmNewPwd.requestFocus()
            }
        }

        binding.edtConfirmNewPwd.setTextChangeListener { text ->
            if (text.length == 4) {
                hideKeyboard(requireActivity(), binding.edtConfirmNewPwd)
                binding.btnSave.requestFocus()
            }
        }
    }

    private fun observeResults() {
        cloudViewModel.parentalPinLiveData.observe(viewLifecycleOwner) { result ->
            if (lifecycle.currentState == Lifecycle.State.RESUMED && result != null) {
                // Any non-null result that is not a PSCloudError counts as success.
                if (result is PSCloudError) {
                    hideProgress()
                    result.errorCode
                    requireActivity().showErrorToast(resources.getString(R.string.change_pin_failed), 0)
                } else {
                    hideProgress()
                    requireActivity().showToast(getString(R.string.pin_changed_successfully))
                    settingsViewModel.mutableResultCode.value = 1
                }
            } else {
                hideProgress()
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.btnCancel) {
            settingsViewModel.mutableSuccess.value = true
        } else if (view == binding.btnSave) {
            // Each field is trimmed, so "12 34 " is compared as "12 34" and a field of only spaces
            // counts as empty.
            val oldPwd = binding.edtOldPwd.text?.trim().toString()
            val newPwd = binding.edtNewPwd.text?.trim().toString()
            val confirmPwd = binding.edtConfirmNewPwd.text?.trim().toString()

            // In the forgotten-PIN flow the old PIN is neither read nor checked.
            if (fromForget) {
                profile?.let {
                    if (newPwd.isEmpty() || confirmPwd.isEmpty()) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.please_fill_all_fields), Toast.LENGTH_SHORT).show()
                    } else if (newPwd != confirmPwd) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.pin_not_match), Toast.LENGTH_SHORT).show()
                    } else {
                        showProgress()
                        cloudViewModel.changeParentalPin(newPwd, it.profileId, it.uid)
                    }
                } ?: run {
                    if (newPwd.isEmpty() || confirmPwd.isEmpty()) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.please_fill_all_fields), Toast.LENGTH_SHORT).show()
                    } else if (newPwd != confirmPwd) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.pin_not_match), Toast.LENGTH_SHORT).show()
                    } else {
                        PrefsStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, newPwd)
                        settingsViewModel.mutableResultCode.value = 1
                    }
                }
            } else {
                profile?.let {
                    // Checks run in this order and only the first failure is shown. For example,
                    // with a stored PIN of 1234, entering old 1234, new 1234 and confirm 5678
                    // gives "same as old" rather than "not match".
                    if (oldPwd.isEmpty() || newPwd.isEmpty() || confirmPwd.isEmpty()) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.please_fill_all_fields), Toast.LENGTH_SHORT).show()
                    } else if (oldPwd != profile?.parentalPin) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.old_pin_incorrect), Toast.LENGTH_SHORT).show()
                    } else if (newPwd == it.parentalPin) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.new_pin_same_as_old), Toast.LENGTH_SHORT).show()
                    } else if (newPwd != confirmPwd) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.pin_not_match), Toast.LENGTH_SHORT).show()
                    } else {
                        showProgress()
                        // Progress stays visible until parentalPinLiveData emits a result.
                        cloudViewModel.changeParentalPin(newPwd, it.profileId, it.uid)
                    }
                } ?: run {
                    if (oldPwd.isEmpty() || newPwd.isEmpty() || confirmPwd.isEmpty()) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.please_fill_all_fields), Toast.LENGTH_SHORT).show()
                    } else if (oldPwd != PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD)) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.old_pin_incorrect), Toast.LENGTH_SHORT).show()
                    } else if (newPwd == PrefsStore.getString(PrefKeys.KEY_PARENTAL_CONTROL_PWD)) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.new_pin_same_as_old), Toast.LENGTH_SHORT).show()
                    } else if (newPwd != confirmPwd) {
                        Toast.makeText(requireActivity(), requireActivity().resources.getString(R.string.pin_not_match), Toast.LENGTH_SHORT).show()
                    } else {
                        // The local path reports success through mutableResultCode alone. No
                        // success toast is shown here, unlike the cloud path.
                        PrefsStore.put(PrefKeys.KEY_PARENTAL_CONTROL_PWD, newPwd)
                        settingsViewModel.mutableResultCode.value = 1
                    }
                }
            }
        }
    }
}

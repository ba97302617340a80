/*
 * Collects a user ID and PIN, sends them through the activity-scoped LoginViewModel and reacts to
 * the login result. A click on the title text checks both fields, saves them to PrefsStore, shows
 * loading and starts the login. The observer then either records today's day of year and goes
 * back, or hides loading and shows an error toast. Clicks on the hint and error texts only set
 * view model values. The binding must be created in onCreateView before any other method runs.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkmodels.PSError
import com.alletec.player.utils_base.BaseFragment
import app.core.PrefKeys
import app.databinding2.LoginFormBinding2
import app.navigation.showTextToast
import java.util.Calendar
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.core.PrefsStore
import app.viewmodels.LoginViewModel

class UserIdPinLoginFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: LoginFormBinding2
    /**
     * Scoped to the activity, so loadingFlag, errorInfo and rememberMeMutable are shared with the
     * host and any other fragment that uses the same view model.
     */
    private val viewModel: LoginViewModel by activityViewModel()

    companion object {
        @JvmStatic
        fun create(): UserIdPinLoginFragment = UserIdPinLoginFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Every other method reads this lateinit binding, so it must be set before onViewCreated
        // runs.
        binding = LoginFormBinding2.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.edtLoginId.requestFocus()
        bindEditorActions()
        observeLoginResult()
        setupOptions()
        bindClickListeners()
    }

    private fun bindEditorActions() {
        binding.edtLoginId.setOnEditorActionListener { _, actionId, event ->
            hideKeyboard(requireActivity(), binding.edtLoginId)
            // Returning false leaves the action unconsumed, so the default editor handling still
            // runs after the keyboard is hidden.
            false
        }
        binding.edtLoginPwd.setOnEditorActionListener { _, actionId, event ->
            hideKeyboard(requireActivity(), binding.edtLoginPwd)
            false
        }
    }

    private fun setupOptions() = Unit

    private fun observeLoginResult() {
        viewModel.userIdPinLogin.observe(viewLifecycleOwner) { result ->
            if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (result != null) {
                    if (result !is PSError) {
                        // Stores only the day of the year, from 1 to 366, not a full date.
                        val day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)
                        PrefsStore.put(PrefKeys.CurrentDate, day)
                        requireActivity().onBackPressed()
                        // On success loading is not hidden here; instead loadingFlag is set on the
                        // shared view model after the back navigation.
                        viewModel.loadingFlag.value = true
                    } else {
                        hideLoading()
                        // Error code 8 shows the subscription-expiry message, and any other
                        // PSError shows the generic invalid-details message.
                        if (result.errorCode == 8) {
                            activity?.let {
                                it.showTextToast(resources.getString(R.string.subscription_will_expire_in_10days),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        } else {
                            activity?.let {
                                it.showTextToast(resources.getString(R.string.invalid_login_details),
                                    Toast.LENGTH_SHORT
                                )
                            }
                        }
                    }
                } else {
                    // A null result is treated as a failed login.
                    hideLoading()
                    Toast.makeText(
                        requireActivity(),
                        resources.getString(R.string.invalid_login_details),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    private fun bindClickListeners() {
        binding.titleText.setOnClickListener(this)
        binding.errorText.setOnClickListener(this)
        binding.hintText.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Matches the clicked view by identity, so a click from any view not registered in
        // bindClickListeners does nothing.
        when {
            view == binding.hintText -> {
                viewModel.rememberMeMutable.value = true
            }
            view == binding.errorText -> {
                viewModel.errorInfo.value = 7 to ""
            }
            view == binding.titleText -> {
                // Trimming means input made only of spaces counts as empty and is rejected below.
                val userId = binding.edtLoginId.text?.trim().toString()
                val pin = binding.edtLoginPwd.text?.trim().toString()
                if (userId.isNotEmpty() && pin.isNotEmpty()) {
                    // The credentials are saved before the request is sent, so they stay stored
                    // even if the login fails.
                    PrefsStore.put(PrefKeys.LoginUserId, userId)
                    PrefsStore.put(PrefKeys.LoginUserPin, pin)
                    showLoading()
                    viewModel.loginWithUserIdPin(userId, pin)
                } else {
                    Toast.makeText(
                        requireActivity(),
                        requireActivity().resources.getString(R.string.empty_login_fields),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}

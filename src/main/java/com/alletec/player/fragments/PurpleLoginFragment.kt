package com.alletec.player.fragments

import android.os.Bundle
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.core.PrefKeys
import app.core.PrefsStore
import app.navigation.isValidEmail
import app.navigation.openUserPlaylist
import app.navigation.showResourceToast
import app.navigation.showTextToast
import app.viewmodels.LoginViewModel
import com.alletec.player.utils_base.BaseFragment
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdkmodels.UserLoginRequestModel
import com.example.purpleiptv.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The login tab of the cloud account screen: signs in with email and password for this device, then
 * opens the account's playlists. The password can be reset by email.
 */
class PurpleLoginFragment : BaseFragment() {

    private val viewModel: LoginViewModel by activityViewModel()

    private lateinit var edtEmail: EditText
    private lateinit var edtPassword: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_purple_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        edtEmail = view.findViewById(R.id.edt_cloud_email)
        edtPassword = view.findViewById(R.id.edt_cloud_password)
        view.findViewById<Button>(R.id.btn_cloud_login).setOnClickListener { login() }
        view.findViewById<TextView>(R.id.txt_cloud_forgot).setOnClickListener { resetPassword() }

        viewModel.cloudUserLogin.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result is PSCloudError) {
                requireActivity().showTextToast(result.errorMsg ?: getString(R.string.default_error))
            } else if (result != null) {
                PrefsStore.put(PrefKeys.LoginUserEmail, edtEmail.text.toString().trim())
                PrefsStore.put(PrefKeys.LoginUserPassword, edtPassword.text.toString())
                requireActivity().openUserPlaylist(false)
                requireActivity().finish()
            }
        }
        viewModel.forgetPassword.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result is PSCloudError) {
                requireActivity().showTextToast(result.errorMsg ?: getString(R.string.default_error))
            } else if (result != null) {
                requireActivity().showResourceToast(R.string.cloud_reset_sent)
            }
        }
    }

    private fun login() {
        val email = edtEmail.text.toString().trim()
        val password = edtPassword.text.toString()
        if (!email.isValidEmail() || password.isEmpty()) {
            requireActivity().showResourceToast(R.string.cloud_fill_all_fields)
            return
        }
        showProgress()
        viewModel.loginCloudUser(
            UserLoginRequestModel(
                email = email,
                password = password,
                device_key = PurpleSDK.getMacAddress(),
                device_name = "${Build.MANUFACTURER} ${Build.MODEL}",
                device_type = "2",
                package_name = requireContext().packageName
            )
        )
    }

    private fun resetPassword() {
        val email = edtEmail.text.toString().trim()
        if (!email.isValidEmail()) {
            requireActivity().showResourceToast(R.string.cloud_fill_all_fields)
            return
        }
        showProgress()
        viewModel.requestPasswordReset(email)
    }

    companion object {
        @JvmStatic
        fun newInstance(): PurpleLoginFragment = PurpleLoginFragment()
    }
}

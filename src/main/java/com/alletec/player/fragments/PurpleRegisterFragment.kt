package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import app.navigation.isValidEmail
import app.navigation.showResourceToast
import app.navigation.showTextToast
import app.viewmodels.LoginViewModel
import com.alletec.player.utils_base.BaseFragment
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.example.purpleiptv.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The register tab of the cloud account screen: creates an account from name, email and password;
 * the user then signs in on the login tab.
 */
class PurpleRegisterFragment : BaseFragment() {

    private val viewModel: LoginViewModel by activityViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_purple_register, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val firstName = view.findViewById<EditText>(R.id.edt_cloud_first_name)
        val lastName = view.findViewById<EditText>(R.id.edt_cloud_last_name)
        val email = view.findViewById<EditText>(R.id.edt_cloud_email)
        val password = view.findViewById<EditText>(R.id.edt_cloud_password)
        view.findViewById<Button>(R.id.btn_cloud_register).setOnClickListener {
            val mail = email.text.toString().trim()
            if (firstName.text.isBlank() || lastName.text.isBlank() || !mail.isValidEmail() || password.text.isEmpty()) {
                requireActivity().showResourceToast(R.string.cloud_fill_all_fields)
                return@setOnClickListener
            }
            showProgress()
            viewModel.registerCloudUser(
                firstName.text.toString().trim(), lastName.text.toString().trim(), mail, password.text.toString()
            )
        }

        viewModel.cloudRegister.observe(viewLifecycleOwner) { result ->
            hideProgress()
            if (result is PSCloudError) {
                requireActivity().showTextToast(result.errorMsg ?: getString(R.string.default_error))
            } else if (result != null) {
                requireActivity().showResourceToast(R.string.cloud_registered)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): PurpleRegisterFragment = PurpleRegisterFragment()
    }
}

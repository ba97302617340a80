/*
 * Inflates the login-without-code layout and returns its root as the fragment's view, while
 * holding a LoginViewModel taken from the host activity.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding2.LoginWithoutCodeBinding
import app.viewmodels.LoginViewModel
import com.alletec.player.utils_base.BaseFragment
import kotlin.jvm.JvmStatic
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class LoginWithoutCodeFragment : BaseFragment() {

    private lateinit var binding: LoginWithoutCodeBinding

    companion object {
        @JvmStatic
        fun newInstance() = LoginWithoutCodeFragment()
    }

    /**
     * activityViewModel scopes the instance to the host activity, so fragments of that activity
     * that request LoginViewModel share one instance and its state.
     */
    private val viewModel by activityViewModel<LoginViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LoginWithoutCodeBinding.inflate(inflater, container, false)
        return binding.root
    }
}

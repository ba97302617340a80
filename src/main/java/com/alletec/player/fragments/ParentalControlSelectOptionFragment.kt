/*
 * Shows two parental-control choices and a back button, and turns each click into a value on the
 * activity-shared CloudAccountViewModel instead of navigating by itself. The first option sets
 * result code 3, the second sets 2, and back sets mutableSuccess to true, so the observer of that
 * view model decides what follows. Focus starts on the first option when the view is created, and
 * requestInitialFocus lets the host put it back there later.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alletec.player.utils_base.BaseFragment
import app.databinding2.FragmentParentalControlSelectOptionBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.viewmodels.CloudAccountViewModel

/**
 * Use the [ParentalControlSelectOptionFragment.createInstance] factory method to
 * create an instance of this fragment.
 */
class ParentalControlSelectOptionFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, and read by requestInitialFocus, onViewCreated and onClick, none
     * of which may run before it.
     */
    private lateinit var binding: FragmentParentalControlSelectOptionBinding

    private val viewModel by activityViewModel<CloudAccountViewModel>()

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment ParentalControlSelectOptionFragment.
         */
        @JvmStatic
        fun createInstance() = ParentalControlSelectOptionFragment()
    }

    private fun setClickListeners() {
        binding.btnFirstOption.setOnClickListener(this)
        binding.btnSecondOption.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
    }

    /**
     * Calling this before onCreateView throws, because binding is still uninitialized.
     */
    fun requestInitialFocus(){
        binding.btnFirstOption.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnFirstOption.requestFocus()
        setClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParentalControlSelectOptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Matches by reference against the three bound buttons, so clicks from any other view change
     * nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.btnFirstOption) {
            viewModel.mutableResultCode.setValue(3)
            return
        }
        if (v == binding.btnSecondOption) {
            viewModel.mutableResultCode.setValue(2)
            return
        }

        if (v == binding.btnBack) {
            viewModel.mutableSuccess.setValue(true)
            return
        }
    }
}

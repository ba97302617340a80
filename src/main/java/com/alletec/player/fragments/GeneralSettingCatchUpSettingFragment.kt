/*
 * Lets the user choose one of two catch-up server options, stored as a single boolean preference.
 * onCreateView inflates the binding. onViewCreated attaches the listeners, enlarges the controls
 * on TV devices and selects the row that matches the stored value. Clicks keep exactly one row
 * selected and save the choice.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.PrefsStore
import app.databinding2.CatchUpSettingBinding
import app.navigation.setSquareSize
import app.navigation.setTextSize
import com.alletec.player.utils_base.BaseFragment
import app.core.PrefKeys

class GeneralSettingCatchUpSettingFragment : BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView, which is why focusFirstOption checks isInitialized before touching
     * it.
     */
    lateinit var binding: CatchUpSettingBinding

    companion object {
        @JvmStatic
        fun newInstance(): GeneralSettingCatchUpSettingFragment = GeneralSettingCatchUpSettingFragment()
    }

    private fun bindUi() {
        binding.xtreamRow.setOnClickListener(this)
        binding.streamcreedRow.setOnClickListener(this)
    }

    private fun applyTvUiScale() {
        binding.radioCatchUpXtream.setSquareSize(54)
        binding.radioCatchUpStreamcreed.setSquareSize(54)
        binding.txtCatchUpXtream.setTextSize(12)
        binding.txtCatchUpStreamcreed.setTextSize(12)
    }

    fun focusFirstOption() {
        // The view may not have been created yet
        if (this::binding.isInitialized) {
            // Posting defers the focus request until the row's queued work has run.
            binding.xtreamRow.post {
                binding.xtreamRow.requestFocus()
            }
        }
    }

    /**
     * The two rows act as a radio pair: true means xtreamRow and false means streamcreedRow.
     * Clicking the row that is already selected writes the same value again.
     */
    override fun onClick(v: View?) {
        if (v == binding.xtreamRow) {
            binding.xtreamRow.isSelected = true
            binding.streamcreedRow.isSelected = false
            PrefsStore.put(
                PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, true
            )
        } else if (v == binding.streamcreedRow) {
            binding.xtreamRow.isSelected = false
            binding.streamcreedRow.isSelected = true
            PrefsStore.put(
                PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER, false
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CatchUpSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting isSelected below does not fire onClick, so attaching listeners first causes no
        // preference writes.
        bindUi()
        if (appData.isTvDevice()) {
            applyTvUiScale()
        }

        // With nothing stored the default true applies, so the xtream row starts selected.
        val isXtream = PrefsStore.getBoolean(
            PrefKeys.KEY_SETTINGS_IS_XSTREAM_CATCHUP_SERVER,
            true
        )
        if (isXtream) {
            binding.xtreamRow.isSelected = true
            binding.streamcreedRow.isSelected = false
        } else {
            binding.xtreamRow.isSelected = false
            binding.streamcreedRow.isSelected = true
        }
    }


}

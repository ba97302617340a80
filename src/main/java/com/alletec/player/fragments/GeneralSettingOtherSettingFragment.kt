/*
 * Shows two toggle rows that each mirror a boolean preference: the second row controls
 * press-OK-to-play and the first row controls starting on boot. onViewCreated sets each row's
 * selected state from PrefsStore, using appData.pressOkToPlayDefault() and true as defaults, and
 * shrinks the icons and titles on mobile. It then adds click listeners that invert a row's state
 * and write it back. scheduleFocus lets callers move focus to the second row once the view is
 * ready.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alletec.player.utils_base.BaseFragment
import app.core.PrefKeys
import app.databinding2.ChannelItemBinding
import app.navigation.setSquareSize
import app.navigation.setTextSize
import app.core.PrefsStore
import kotlin.jvm.JvmStatic

class GeneralSettingOtherSettingFragment : BaseFragment() {

    private lateinit var binding: ChannelItemBinding

    private fun applyRadioStyles() {

        val radioEnableDisable = binding.secondIcon
        radioEnableDisable.setSquareSize(54)
        val txtEnableDisable = binding.secondaryTitle
        txtEnableDisable.setTextSize(12)

        val radioEnableBoot = binding.firstIcon
        radioEnableBoot.setSquareSize(54)
        val txtEnableBoot = binding.primaryTitle
        txtEnableBoot.setTextSize(12)
    }

    fun scheduleFocus() {
        // Calling this before onCreateView would otherwise throw on the uninitialized lateinit
        // binding; posting delays the focus request until the view's queued work, such as layout,
        // has run.
        if (::binding.isInitialized) {
            binding.secondRow.post { focusEnableOkToPlay() }
        }
    }

    private fun focusEnableOkToPlay() {
        binding.secondRow.requestFocus()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChannelItemBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.secondRow.isSelected = PrefsStore.getBoolean(
            PrefKeys.KEY_SETTINGS_IS_ENABLE_PRESS_OK_TO_PLAY, appData.pressOkToPlayDefault()
        )
        binding.firstRow.isSelected = PrefsStore.getBoolean(PrefKeys.KEY_SETTINGS_CANBOOTONSTARTUP, true)

        // The smaller icon and text sizes are applied only on mobile; other devices keep the
        // layout's sizes.
        if (appData.isMobile()) {
            applyRadioStyles()
        }

        binding.secondRow.setOnClickListener {
            // The new value comes from the row's current selected flag, so once seeded, the view
            // state drives later toggles; it is saved before the view is updated.
            val newValue = !binding.secondRow.isSelected
            PrefsStore.put(PrefKeys.KEY_SETTINGS_IS_ENABLE_PRESS_OK_TO_PLAY, newValue)
            binding.secondRow.isSelected = newValue
        }
        binding.firstRow.setOnClickListener {
            val newValue = !binding.firstRow.isSelected
            PrefsStore.put(PrefKeys.KEY_SETTINGS_CANBOOTONSTARTUP, newValue)
            binding.firstRow.isSelected = newValue
        }

    }

    companion object {
        @JvmStatic fun newInstance() = GeneralSettingOtherSettingFragment()
    }
}

/*
 * Shows four rows that each toggle one daily auto-refresh option, and keeps each row's selected
 * state matched to a boolean preference. onCreateView inflates the binding. onViewCreated then
 * enlarges the controls on TV devices, loads each row's stored state and attaches the click
 * listener, so clicks arrive only after the rows show stored values. Each click flips one row and
 * writes its new state back under that row's key.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.Logger2
import app.core.PrefsStore
import app.databinding2.ChannelRowBinding3
import app.navigation.setSquareSize
import app.navigation.setTextSize
import com.alletec.player.utils.AppSettings
import com.alletec.player.utils_base.BaseFragment
import app.core.PrefKeys

class GeneralSettingAutoUpdateFragment: BaseFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; a member that reads it before then throws, because a lateinit
     * property has no value until it is assigned.
     */
    lateinit var binding: ChannelRowBinding3

    companion object {
        @JvmStatic
        fun newInstance(): GeneralSettingAutoUpdateFragment = GeneralSettingAutoUpdateFragment()
    }
    /**
     * All four rows share this fragment as their listener, and onClick tells them apart by
     * comparing the clicked view with each row.
     */
    private fun bindUi() {
        binding.sectionOne.setOnClickListener(this)
        binding.sectionTwo.setOnClickListener(this)
        binding.sectionThree.setOnClickListener(this)
        binding.sectionFour.setOnClickListener(this)
    }

    /**
     * Called only when appData reports a TV device, so on other devices the radio controls and
     * texts keep their layout sizes.
     */
    private fun applyTvUiScale() {
        binding.radioAutoUpdateChannel.setSquareSize(54)
        binding.radioAutoUpdateTVGuide.setSquareSize(54)
        binding.radioAutoUpdateMovies.setSquareSize(54)
        binding.radioAutoUpdateShow.setSquareSize(54)

        binding.txtAutoUpdateChannel.setTextSize(12)
        binding.txtAutoUpdateTVGuide.setTextSize(12)
        binding.txtAutoUpdateMovies.setTextSize(12)
        binding.txtAutoUpdateShow.setTextSize(12)
    }

    /**
     * Posting the request defers it until the row's queued work has run, so focus is requested on
     * a laid-out view.
     */
    fun focusFirstOption() {
        Logger2.log("FOCCCUUSS", "setFocus")
        binding.sectionOne.post {
            binding.sectionOne.requestFocus()
        }
    }

    /**
     * Each branch flips one row and saves the result at once. For example, a selected sectionTwo
     * becomes unselected and KEY_REFRESH_MOVIES_DAILY is stored as false. Clicks from any other
     * view change nothing.
     */
    override fun onClick(v: View?) {
        if (v == binding.sectionOne) {
            binding.sectionOne.isSelected = !binding.sectionOne.isSelected
            PrefsStore.put(
                PrefKeys.KEY_REFRESH_CHANNELS_DAILY, binding.sectionOne.isSelected
            )
        } else if (v == binding.sectionTwo) {
            binding.sectionTwo.isSelected = !binding.sectionTwo.isSelected
            PrefsStore.put(PrefKeys.KEY_REFRESH_MOVIES_DAILY, binding.sectionTwo.isSelected)
        } else if (v == binding.sectionThree) {
            binding.sectionThree.isSelected = !binding.sectionThree.isSelected
            PrefsStore.put(PrefKeys.KEY_REFRESH_SHOWS_DAILY, binding.sectionThree.isSelected)
        } else if (v == binding.sectionFour) {
            binding.sectionFour.isSelected = !binding.sectionFour.isSelected
            PrefsStore.put(PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY, binding.sectionFour.isSelected)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChannelRowBinding3.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (appData.isTvDevice()) {
            applyTvUiScale()
        }
        // A key that was never stored falls back to AppSettings.isAutoPlayEnabled(), so on first
        // open all four rows show that same value.
        run {
            binding.sectionOne.isSelected = PrefsStore.getBoolean(
                PrefKeys.KEY_REFRESH_CHANNELS_DAILY, AppSettings.isAutoPlayEnabled()
            )
            binding.sectionTwo.isSelected =
                PrefsStore.getBoolean(
                    PrefKeys.KEY_REFRESH_MOVIES_DAILY, AppSettings.isAutoPlayEnabled()
                )
            binding.sectionThree.isSelected =
                PrefsStore.getBoolean(
                    PrefKeys.KEY_REFRESH_SHOWS_DAILY, AppSettings.isAutoPlayEnabled()
                )
            binding.sectionFour.isSelected =
                PrefsStore.getBoolean(
                    PrefKeys.KEY_REFRESH_TV_GUIDE_DAILY,
                    AppSettings.isAutoPlayEnabled()
                )
        }

        // Setting isSelected above does not fire onClick, so loading state writes nothing back to
        // the preferences.
        bindUi()
    }
}

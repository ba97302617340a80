/*
 * Lets the user pick one of three stored playback choices, kept as the strings "resume",
 * "startover" and "ask at video startup" in PrefsStore under KEY_USER_REMEMBERED_CHOICE. A click
 * writes the string and then updateRadioSelection reads it back to mark exactly one radio as
 * selected. When appData reports premium inactive, the write is moved into the callback passed to
 * openUnlockMethodOrSkip instead of happening at once. Click listeners are attached only in
 * onViewCreated, after the binding exists.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.PrefKeys
import app.core.PrefsStore
import app.databinding2.GeneralSettingPlaybackSettingBinding
import app.navigation.openUnlockMethodOrSkip
import app.navigation.setSquareSize
import app.navigation.setTextSize
import com.example.purpleiptv.R
import com.alletec.player.utils_base.BaseFragment
import kotlin.jvm.JvmStatic

class GeneralSettingPlaybackSettingFragment : BaseFragment(), android.view.View.OnClickListener {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * which is why requestInitialFocus checks isInitialized first.
     */
    private lateinit var binding: GeneralSettingPlaybackSettingBinding

    companion object {
        @JvmStatic
        fun newInstance() = GeneralSettingPlaybackSettingFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = GeneralSettingPlaybackSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scaling is applied only when appData.isMobile() is true, before the stored selection is
        // drawn.
        if (appData.isMobile()) {
            applyScaling()
        }
        // Selection is restored before listeners are attached, so every view creation shows the
        // stored choice.
        updateRadioSelection()
        binding.radioResume.setOnClickListener(this)
        binding.radioStartOver.setOnClickListener(this)
        binding.radioAskAtStartup.setOnClickListener(this)
    }

    /**
     * Sets the radio squares to 54 and the texts to 12, or 15 for txtResumePlayback, through the
     * setSquareSize and setTextSize helpers.
     */
    private fun applyScaling() {
        binding.radioYes.setSquareSize(54)
        binding.radioNo.setSquareSize(54)
        binding.radioAskAtVideoStartup.setSquareSize(54)
        binding.txtYes.setTextSize(12)
        binding.txtNo.setTextSize(12)
        binding.txtAskAtVideoStartup.setTextSize(12)
        binding.txtResumePlayback.setTextSize(15)
    }

    fun updateRadioSelection() {
        // If no value is stored, the default marks Ask at startup. A stored string matching none
        // of the three branches changes no isSelected flag. These literals must stay identical to
        // the ones written in onClick and the on*Selected helpers, or the saved choice will not
        // show.
        when (PrefsStore.getString(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "ask at video startup")) {
            "resume" -> {
                binding.radioResume.isSelected = true
                binding.radioStartOver.isSelected = false
                binding.radioAskAtStartup.isSelected = false
            }
            "startover" -> {
                binding.radioResume.isSelected = false
                binding.radioStartOver.isSelected = true
                binding.radioAskAtStartup.isSelected = false
            }
            "ask at video startup" -> {
                binding.radioResume.isSelected = false
                binding.radioStartOver.isSelected = false
                binding.radioAskAtStartup.isSelected = true
            }
        }
    }

    fun requestInitialFocus() {
        // Only possible once the view has been created
        if (::binding.isInitialized) {
            // post queues the focus request to run after the work already waiting on the view's
            // message queue, rather than immediately.
            binding.radioResume.post { focusResumeRadio() }
        }
    }

    private fun focusResumeRadio() {
        binding.radioResume.requestFocus()
    }

    override fun onClick(v: android.view.View?) {
        when (v?.id) {
            R.id.radioResume -> {
                // If premium is not inactive, the choice is saved and redrawn at once. Otherwise
                // the save only happens inside the callback given to openUnlockMethodOrSkip.
                if (!appData.isPremiumInactive()){
                    PrefsStore.put(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "resume")
                    updateRadioSelection()
                }else{
                    // activity is null when the fragment is detached, and then this click does
                    // nothing.
                    activity?.let { activity ->
                        activity.openUnlockMethodOrSkip({
                            onResumeSelected()
                        })
                    }
                }
            }
            R.id.radioStartOver -> {
                if (!appData.isPremiumInactive()){
                    PrefsStore.put(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "startover")
                    updateRadioSelection()
                }else{
                    activity?.let { activity ->
                        activity.openUnlockMethodOrSkip({
                            onStartOverSelected()
                        })
                    }
                }
            }
            R.id.radioAskAtStartup -> {
                if (!appData.isPremiumInactive()){
                    PrefsStore.put(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "ask at video startup")
                    updateRadioSelection()
                }else{
                    activity?.let { activity ->
                        activity.openUnlockMethodOrSkip({
                            onAskAtStartupSelected()
                        })
                    }
                }

            }
        }
    }

    /**
     * Each on*Selected helper repeats the direct branch for its option: it writes the string, then
     * refreshes the radios.
     */
    private fun onResumeSelected() {
        PrefsStore.put(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "resume")
        updateRadioSelection()
    }

    private fun onStartOverSelected() {
        PrefsStore.put(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "startover")
        updateRadioSelection()
    }

    private fun onAskAtStartupSelected() {
        PrefsStore.put(PrefKeys.KEY_USER_REMEMBERED_CHOICE, "ask at video startup")
        updateRadioSelection()
    }
}

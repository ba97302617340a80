/*
 * Lets the user choose one of four EPG font sizes ("L", "M", "S", "XS") and previews the choice on
 * four sample labels. When the view is created, the size saved in PrefsStore (default "M") marks
 * its button selected and is applied to the labels. After that, clicks save a new size and move
 * the selection, while focus changes only preview a size on the labels without saving it. The
 * buttons' selected flags are the shared visual state, and selectButton keeps exactly one of them
 * set.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alletec.player.utils_base.BaseFragment
import app.core.PrefKeys
import app.databinding2.RadioSettingsBinding
import app.core.PrefsStore
import kotlin.jvm.JvmStatic

class GeneralSettingEPGSettingFragment : BaseFragment(), View.OnClickListener {

    private lateinit var binding: RadioSettingsBinding

    /**
     * Holds the saved size, filled once in onViewCreated; clicks update PrefsStore and the
     * buttons, not this field.
     */
    private var fontSize: String? = null

    private fun selectFontButton() {
        // A stored value outside the four known codes matches no branch, so no button is selected
        // and the labels keep their layout sizes.
        when (fontSize) {
            "L" -> selectButton(binding.textView).also { applyFontSize("L") }
            "M" -> selectButton(binding.textView2).also { applyFontSize("M")}
            "S" ->  selectButton(binding.textView3).also { applyFontSize("S")}
            "XS" -> selectButton(binding.textView4).also { applyFontSize("XS") }
        }
    }

    // Previews the font size whenever a button gains or loses focus
    private fun setupFocusListeners() {
        binding.textView.setOnFocusChangeListener { _, hasFocus -> applyLargeFontOnFocus(hasFocus) }
        binding.textView2.setOnFocusChangeListener { _, hasFocus -> applyMediumFontOnFocus(hasFocus) }
        binding.textView3.setOnFocusChangeListener { _, hasFocus -> applySmallFontOnFocus(hasFocus) }
        binding.textView4.setOnFocusChangeListener { _, hasFocus -> applyExtraSmallFontOnFocus(hasFocus) }
    }

    private fun applyLargeFontOnFocus(hasFocus: Boolean) {
        applyFontSize("L")
    }

    private fun applyMediumFontOnFocus(hasFocus: Boolean) {
        applyFontSize("M")
    }

    private fun applySmallFontOnFocus(hasFocus: Boolean) {
        applyFontSize("S")
    }

    private fun applyExtraSmallFontOnFocus(hasFocus: Boolean) {
        applyFontSize("XS")
    }

    private fun setupClickListeners() {
        binding.textView.setOnClickListener(this)
        binding.textView2.setOnClickListener(this)
        binding.textView3.setOnClickListener(this)
        binding.textView4.setOnClickListener(this)
    }

    /**
     * Clearing all four before setting one keeps the selection exclusive; passing a view other
     * than the four buttons leaves none of them selected.
     */
    fun selectButton(selected: View) {
        binding.textView3.isSelected = false
        binding.textView2.isSelected = false
        binding.textView4.isSelected = false
        binding.textView.isSelected = false
        selected.isSelected = true
    }

    /**
     * Maps a code to a base size in sp, and any unknown code falls back to 20 like "M". The labels
     * are sized relative to that base, so "S" gives 18: label1 gets 10sp, label2 and label3 get
     * 8sp, and label4 gets 18sp.
     */
    fun applyFontSize(size: String) {
        val textSizeSp = when (size) {
            "L" -> 22f
            "M" -> 20f
            "S" -> 18f
            "XS" -> 16f
            else -> 20f
        }

        binding.apply {
            label1.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 8)
            label2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 10)
            label3.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp - 10)
            label4.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.textView -> {

                // Only mobile applies the size on click; on other devices the labels change only
                // through the focus listeners.
                if (appData.isMobile())
                    applyFontSize("L")

                // Saving here is what onViewCreated reads back the next time the fragment is
                // shown.
                PrefsStore.put(PrefKeys.KEY_EPG_FONT_SIZE, "L")

                selectButton(binding.textView)
            }
            binding.textView2 -> {
                if (appData.isMobile())
                    applyFontSize("M")

                PrefsStore.put(PrefKeys.KEY_EPG_FONT_SIZE, "M")

                selectButton(binding.textView2)
            }
            binding.textView3 -> {
                if (appData.isMobile())
                    applyFontSize("S")

                PrefsStore.put(PrefKeys.KEY_EPG_FONT_SIZE, "S")

                selectButton(binding.textView3)
            }
            binding.textView4 -> {
                if (appData.isMobile())
                    applyFontSize("XS")

                PrefsStore.put(PrefKeys.KEY_EPG_FONT_SIZE, "XS")

                selectButton(binding.textView4)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is not attached to the container here, because the fragment framework adds the
        // returned view itself.
        binding = RadioSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        // Reading the preference after the view exists is required, since selectFontButton touches
        // the binding.
        fontSize = PrefsStore.getString(PrefKeys.KEY_EPG_FONT_SIZE, "M")
        selectFontButton()
        setupFocusListeners() // Add focus listeners
    }

    companion object {
        @JvmStatic fun newInstance() = GeneralSettingEPGSettingFragment()
    }
}

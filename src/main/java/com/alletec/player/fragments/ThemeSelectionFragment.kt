/*
 * Shows the allowed dashboard layouts from the "themes" asset folder in a ViewPager2, with a row
 * of dot indicators and optional arrows, and saves the one the user confirms. onViewCreated builds
 * the filtered theme list, gives it to the adapter, jumps to the layout already selected,
 * registers the page callback and then builds the dots. Each page change updates the adapter's
 * selected position and the active dot. The title view is the confirm button: it opens purchase,
 * shows a dialog before saving and opening the dashboard, or saves and notifies the host listener.
 */
package com.alletec.player.fragments

import adapters.DashboardThemePagerAdapter
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import app.core.PrefsStore
import app.databinding2.TabPagerBinding
import app.dialogs.CommonDialog
import app.navigation.openDashboard
import app.navigation.openPurchase
import app.navigation.setupPager
import app.navigation.substringBeforeDot
import com.example.purpleiptv.R
import com.alletec.player.utils_base.BaseFragment
import app.config.AppConfig
import app.core.PrefKeys
import com.alletec.player.utils.ThemeSelectionListener

class ThemeSelectionFragment : BaseFragment() {

    private lateinit var binding: TabPagerBinding
    private var hostActivity: Activity? = null
    private var themeAdapter: DashboardThemePagerAdapter? = null
    /**
     * Filled by setupDots with one view per theme, so a dot's index matches its pager position.
     */
    lateinit var dots: Array<ImageView?>
    private var dotCount = 0
    private var listener: ThemeSelectionListener? = null
    /**
     * Read from the arguments on first access; requireArguments throws if the fragment was not
     * built through newInstance or otherwise given arguments.
     */
    val fromSetting: Boolean by lazy { isFromSettingArg() }

    private fun isFromSettingArg(): Boolean {
        return requireArguments().getBoolean(ARG_FROM_SETTING)
    }

    fun hasFocusInContent(): Boolean =
        binding.titleText.hasFocus() || binding.viewpager.hasFocus()

    /**
     * Returns true only when focus moved from the title to the pager, so a caller can handle the
     * key itself when this returns false.
     */
    fun moveFocusToPager(): Boolean {
        return if (binding.titleText.hasFocus()) {
            binding.viewpager.requestFocus()
            true
        } else false
    }

    private fun requestInitialFocus() {
        binding.titleText.requestFocus()
    }

    private fun onConfirmClicked(themes: Array<String>?, view: View) {
        val position = binding.viewpager.currentItem
        // This is null when themes is null; Array.get throws if position is past the end of the
        // array.
        val selectedTheme = themes?.get(position)?.substringBeforeDot()

        // Only the first theme is available without premium
        if (position != 0 && appData.isPremiumInactive()) {
            activity?.openPurchase {}
        } else if (fromSetting) {
            activity?.let { host ->
                CommonDialog.Builder()
                    .setTitle(resources.getString(R.string.theme_dialog_title))
                    .setMessage(getString(R.string.theme_dialog_message))
                    .setButton1(resources.getString(R.string.theme_dialog_positive)) {
                        saveLayoutAndFinish(selectedTheme)
                    }
                    .setButton2(resources.getString(R.string.theme_dialog_negative)) {
                        // do nothing
                    }
                    .create(host)
            }
        } else {
            // Outside settings, the layout is stored and reported only in persistent mode;
            // otherwise confirming has no effect here. A null theme name falls back to "L1".
            if (AppConfig.isPersistentMode(appData.config.app_mode)) {
                appData.setSelectedLayout(selectedTheme ?: "L1")
                PrefsStore.put(PrefKeys.KEY_USER_SELECTED_LAYOUT, appData.selectedLayout())
                listener?.onThemeSelected(appData.selectedLayout())
            }
        }
    }

    /**
     * The in-memory layout is always set here, but the preference is written only in persistent
     * mode.
     */
    private fun saveLayoutAndFinish(selectedTheme: String?) {
        appData.setSelectedLayout(selectedTheme ?: "L1")
        if (AppConfig.isPersistentMode(appData.config.app_mode)) {
            PrefsStore.put(
                PrefKeys.KEY_USER_SELECTED_LAYOUT,
                appData.selectedLayout()
            )
        }
        activity?.openDashboard(true)
    }

    private fun onNextClicked(view: View) {
        goToNextPage()
    }

    private fun onPreviousClicked(view: View) {
        goToPreviousPage()
    }

    /**
     * Returning true consumes every touch event on the dot, so the down, move and up events each
     * set the pager to this index.
     */
    private fun onDotTouched(index: Int, view: View, event: MotionEvent): Boolean {
        binding.viewpager.currentItem = index
        return true
    }

    /**
     * The listener is set only when the host implements ThemeSelectionListener; otherwise it stays
     * null and onThemeSelected is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ThemeSelectionListener) {
            listener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabPagerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hostActivity = requireActivity()

        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        val isArrowsEnabled = appData.isMobile()

        // The arrows stay visible only when isMobile returns true.
        if (!isArrowsEnabled) {
            binding.imgNext.visibility = View.GONE
            binding.imgPrevious.visibility = View.GONE
        }

        // Only assets whose name before the dot is one of these are offered; for example, an asset
        // named L3 with any extension is dropped.
        val allowed = setOf("L1", "L2", "L4")

        // This is null when there is no context or the asset listing is null, and the adapter then
        // receives null.
        val themes = context?.assets?.list("themes")?.filter {
            it.substringBeforeDot() in allowed
        }?.toTypedArray()

        themeAdapter = context?.let { DashboardThemePagerAdapter(it, themes) }
        binding.viewpager.adapter = themeAdapter

        if (appData.isMobile())
            binding.viewpager.setupPager(30, 30, 10)
        else
            binding.viewpager.setupPager(50, 50, 10)

        // This is -1 when no theme matches the stored layout or themes is null; the pager then
        // stays on page 0.
        val selectedIndex = themes?.indexOfFirst { it.substringBeforeDot() == appData.selectedLayout() } ?: -1
        if (selectedIndex >= 0) {
            binding.viewpager.setCurrentItem(selectedIndex, false)
        }

        // Posting defers the focus request until the view is attached and laid out.
        binding.titleText.post { requestInitialFocus() }

        binding.titleText.setOnClickListener { onConfirmClicked(themes, it) }
        binding.imgNext.setOnClickListener { onNextClicked(it) }
        binding.imgPrevious.setOnClickListener { onPreviousClicked(it) }

        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Every page is redrawn so that each one reflects the new selection.
                themeAdapter?.selectedPosition = position
                themeAdapter?.notifyDataSetChanged()

                // All dots are reset before the selected one is marked, so exactly one dot shows
                // as active.
                for (i in 0 until dotCount) {
                    dots[i]!!.setImageResource(R.drawable.dot_inactive)
                }
                dots[position]!!.setImageResource(R.drawable.dot_active)

                val fadeIn = AlphaAnimation(0.0f, 1.0f).apply {
                    interpolator = DecelerateInterpolator()
                    duration = 1000
                }
                val scaleUp = AnimationUtils.loadAnimation(context, R.anim.dot_scale)
                dots[position]!!.startAnimation(scaleUp)
            }
        })

        // A missing selection (-1) is mapped to 0, so the adapter and the dots start on the first
        // page.
        themeAdapter?.selectedPosition = (selectedIndex.takeIf { it >= 0 } ?: 0)
        setupDots(
            themeAdapter = themeAdapter,
            selectedPosition = selectedIndex.takeIf { it >= 0 } ?: 0
        )
    }

    fun setupDots(themeAdapter: DashboardThemePagerAdapter?, selectedPosition: Int = 0) {
        // The adapter must be non-null or !! throws; null themes give a count of 0 and no dots.
        val count = themeAdapter!!.themes?.size ?: 0
        dotCount = count
        dots = arrayOfNulls(dotCount)
        for (i in 0 until dotCount) {
            dots[i] = ImageView(context)
            val dot = dots[i]!!
            dot.setImageResource(R.drawable.dot_inactive)

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(10, 0, 10, 0)

            // Each listener captures its own i, so touching a dot jumps to that dot's page.
            dot.setOnTouchListener { v, event ->
                onDotTouched(i, v, event)
            }

            binding.tabRow.addView(dot, params)
        }
        // getOrNull ignores a selectedPosition that is out of range, for example when the theme
        // list is empty.
        dots.getOrNull(selectedPosition)?.setImageResource(R.drawable.dot_active)
    }

    /**
     * Returns false on the first page so the caller knows no move happened.
     */
    fun goToPreviousPage(): Boolean {
        return if (binding.viewpager.currentItem > 0) {
            binding.viewpager.currentItem -= 1
            true
        } else false
    }

    fun goToNextPage(): Boolean {
        // For example, 3 themes give a maxPage of 2. Null themes give 0, so the pager never
        // advances.
        val maxPage = (themeAdapter?.themes?.size ?: 1) - 1
        return if (binding.viewpager.currentItem < maxPage) {
            binding.viewpager.currentItem += 1
            true
        } else false
    }

    companion object {
        private const val ARG_FROM_SETTING = "fromSetting"

        /**
         * fromSetting defaults to true, so calling this without an argument gives the settings
         * flow with the confirmation dialog.
         */
        @JvmStatic
        fun newInstance(fromSetting: Boolean = true): ThemeSelectionFragment {
            val args = Bundle()
            args.putBoolean(ARG_FROM_SETTING, fromSetting)
            val fragment = ThemeSelectionFragment()
            fragment.arguments = args

            return fragment
        }
    }
}

package com.alletec.player.fragments.onboarding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.config.AppConfig
import app.core.PrefKeys
import app.core.PrefsStore

/**
 * The onboarding page on leanback's OnboardingSupportFragment: one page whose header shows the title text
 * (setTitleText), over the subclass's background and image views, in leanback's onboarding theme. Its start
 * button finishes the onboarding: the device type is stored (TV on the TV build, Mobile otherwise), the language
 * the splash resolved counts as chosen, and the host answers RESULT_OK.
 */
abstract class OnboardingSupportFragment : androidx.leanback.app.OnboardingSupportFragment() {
    private var titleText: CharSequence = ""

    abstract fun createTitleView(inflater: LayoutInflater?, container: ViewGroup?): Void?

    abstract fun createBackgroundView(inflater: LayoutInflater?, container: ViewGroup?): View

    abstract fun createImageView(inflater: LayoutInflater?, container: ViewGroup?, sequence: CharSequence?): View?

    open fun finishOnboarding() {
        PrefsStore.put(PrefKeys.KEY_DEVICE_TYPE, if (AppConfig.isTvBuild()) "TV" else "Mobile")
        PrefsStore.put(PrefKeys.KEY_USER_SELECT_DEFAULT_LANGUAGE, true)
        requireActivity().setResult(Activity.RESULT_OK)
    }

    fun setTitleText(text: CharSequence) {
        titleText = text
    }

    fun setAccentColor(color: Int) {
        setDotBackgroundColor(color)
        setArrowBackgroundColor(color)
    }

    override fun onProvideTheme(): Int = com.example.purpleiptv.R.style.OnboardingTheme

    override fun getPageCount(): Int = 1

    override fun getPageDescription(pageIndex: Int): CharSequence = ""

    override fun onCreateBackgroundView(inflater: LayoutInflater, container: ViewGroup): View? =
        createBackgroundView(inflater, container)

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup): View? =
        createImageView(inflater, container, getPageTitle(currentPageIndex))

    override fun onCreateForegroundView(inflater: LayoutInflater, container: ViewGroup): View? {
        createTitleView(inflater, container)
        return null
    }

    /** Leanback writes the page's title into the header; the title text stands there when the page has none. */
    override fun onLogoAnimationFinished() {
        super.onLogoAnimationFinished()
        val header = requireView().findViewById<TextView>(androidx.leanback.R.id.title)
        if (header.text.isNullOrEmpty()) header.text = titleText
    }

    override fun onFinishFragment() = finishOnboarding()
}

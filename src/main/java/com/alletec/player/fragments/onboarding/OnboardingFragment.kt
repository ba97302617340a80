/*
 * Shows an onboarding screen built on OnboardingSupportFragment, with a plain background view
 * carrying a drawable, no title view and no image view. onCreate sets the title text and accent
 * color before any view exists. When onboarding finishes, the hosting activity is closed as well.
 * newInstance is the factory that packs two strings into the arguments bundle.
 */
package com.alletec.player.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.example.purpleiptv.R2
import kotlin.jvm.JvmStatic

class OnboardingFragment : OnboardingSupportFragment() {
    override fun getPageTitle(position: Int): String = ""
    override fun createTitleView(inflater: LayoutInflater?, container: ViewGroup?): Void? = null
    override fun createBackgroundView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // A bare View fills the background area, and its only content is the drawable set as its
        // background.
        val view = View(activity)
        view.background =
            ContextCompat.getDrawable(this.requireContext(), R2.Drawables.background)
        return view
    }

    override fun createImageView(
        inflater: LayoutInflater?, container: ViewGroup?, sequence: CharSequence?
    ): View? {
        // The image view is set up but not handed back, so no image view is shown
        val imageView = ImageView(requireActivity())
        val drawable = R2.Drawables.image
        imageView.setImageResource(drawable)
        return null
    }

    override fun finishOnboarding() {
        super.finishOnboarding()
        // This runs after the base class has done its own finishing, so the whole activity goes
        // away instead of only this fragment.
        requireActivity().finish()
    }

    override fun onPageChanged(newPage: Int, previousPage: Int) {
        super.onPageChanged(newPage, previousPage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(resources.getString(R2.Strings.title))
        setAccentColor(ContextCompat.getColor(requireActivity(), R2.Colors.primary))
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): OnboardingFragment {
            // The two strings are stored under the keys "param1" and "param2".
            val bundle = Bundle()
            bundle.putString("param1", param1)
            bundle.putString("param2", param2)
            return OnboardingFragment().apply {
                arguments = bundle
            }
        }
    }
}

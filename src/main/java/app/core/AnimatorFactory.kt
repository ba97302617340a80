package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Makes the fragment animator an activity registers with its fragment manager: each fragment's
 * view fades in once it has been created.
 */
object AnimatorFactory {
    private const val FADE_IN_MS = 200L

    fun create(): FragmentManager.FragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            v.alpha = 0f
            v.animate().alpha(1f).setDuration(FADE_IN_MS).start()
        }
    }
}

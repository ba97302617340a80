package app.navigation

import android.view.View

/** View animations of the dashboards: the focused tile grows, the one losing focus returns to its size. */
object ViewAnimUtils {
    @JvmStatic
    fun animateScale(view: View?, scale: Float) {
        view?.animate()?.scaleX(scale)?.scaleY(scale)?.setDuration(150)?.start()
    }
}

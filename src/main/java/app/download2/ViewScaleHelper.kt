package app.download2

import android.view.View

/**
 * Grows or shrinks a view around its centre, as the focus highlight of list rows and EPG cells.
 * A null view is ignored.
 */
object ViewScaleHelper {

    private const val DURATION_MS = 150L

    fun scaleX(view: View?, scale: Float) {
        view?.animate()?.scaleX(scale)?.setDuration(DURATION_MS)?.start()
    }

    fun scaleY(view: View?, scale: Float) {
        view?.animate()?.scaleY(scale)?.setDuration(DURATION_MS)?.start()
    }
}

package app.core

import android.view.animation.Interpolator

/**
 * Eases in along t²: slow at the start, fastest at the end.
 */
class QuadraticInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = input * input
}

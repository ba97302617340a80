package com.github.alexzhirkevich.customqrgenerator.vector.style

import androidx.annotation.ColorInt

/** Stand-in for the custom QR generator's QrVectorColor: how a part of the code is painted. */
sealed interface QrVectorColor {
    /** Left to the default: the dark color for the eyes, nothing for the background. */
    object Unspecified : QrVectorColor

    data class Solid(@param:ColorInt val color: Int) : QrVectorColor
}

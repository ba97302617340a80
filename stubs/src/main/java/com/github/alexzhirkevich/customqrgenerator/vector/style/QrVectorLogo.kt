package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.drawable.Drawable

/**
 * Stand-in for the custom QR generator's QrVectorLogo: a [drawable] in the middle of the code,
 * [size] a fraction of the code's side, on a [shape] of [backgroundColor] that leaves [padding]
 * around it clear of modules.
 */
data class QrVectorLogo(
    val drawable: Drawable?,
    val size: Float,
    val padding: QrVectorLogoPadding,
    val shape: QrVectorLogoShape,
    val backgroundColor: QrVectorColor
)

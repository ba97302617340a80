package com.github.alexzhirkevich.customqrgenerator.vector.style

import android.graphics.Color

/**
 * Stand-in for the custom QR generator's QrVectorColors: the colors of the dark modules, the
 * background ([light]), and the three eyes, each a [frame] around a [ball].
 */
data class QrVectorColors(
    val dark: QrVectorColor = QrVectorColor.Solid(Color.BLACK),
    val light: QrVectorColor = QrVectorColor.Unspecified,
    val ball: QrVectorColor = QrVectorColor.Unspecified,
    val frame: QrVectorColor = QrVectorColor.Unspecified
)

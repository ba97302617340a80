package com.github.alexzhirkevich.customqrgenerator.vector

import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColors
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogo

/**
 * Stand-in for the custom QR generator's QrVectorOptions: how [QrCodeDrawable] draws a code.
 * [padding] is the margin on each side, a fraction of the drawable's side.
 */
class QrVectorOptions(val padding: Float, val colors: QrVectorColors, val logo: QrVectorLogo?) {
    class Builder {
        private var padding = 0f
        private var colors = QrVectorColors()
        private var logo: QrVectorLogo? = null

        fun setPadding(padding: Float) = apply { this.padding = padding }

        fun setColors(colors: QrVectorColors) = apply { this.colors = colors }

        fun setLogo(logo: QrVectorLogo) = apply { this.logo = logo }

        fun build() = QrVectorOptions(padding, colors, logo)
    }
}

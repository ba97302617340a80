package com.github.alexzhirkevich.customqrgenerator.vector.style

/** Stand-in for the custom QR generator's QrVectorLogoPadding: the clear space around a logo. */
sealed interface QrVectorLogoPadding {
    /** [size]: the space on each side, a fraction of the logo's side. */
    data class Natural(val size: Float) : QrVectorLogoPadding
}

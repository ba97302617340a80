package com.github.alexzhirkevich.customqrgenerator.vector.style

/** Stand-in for the custom QR generator's QrVectorLogoShape: the shape cleared for a logo. */
sealed interface QrVectorLogoShape {
    object Circle : QrVectorLogoShape
}

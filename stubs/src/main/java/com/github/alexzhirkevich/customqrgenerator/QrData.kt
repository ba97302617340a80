package com.github.alexzhirkevich.customqrgenerator

/** Stand-in for the custom QR generator's QrData (served by no registry): what a QR code encodes. */
sealed interface QrData {
    fun encode(): String

    data class Text(val value: String) : QrData {
        override fun encode() = value
    }

    data class Url(val url: String) : QrData {
        override fun encode() = url
    }
}

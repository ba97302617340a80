package com.dorvobex.purplesdk.sdkmodels

/** A failed cloud request: the cause t, an error code as the requests set them, and a message. */
data class PSCloudError @JvmOverloads constructor(
    val t: Throwable = Throwable(),
    val errorCode: Int = 0,
    val errorMsg: String? = null
)

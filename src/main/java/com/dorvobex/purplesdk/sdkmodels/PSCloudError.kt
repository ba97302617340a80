package com.dorvobex.purplesdk.sdkmodels

/** A failed cloud request: the cause t, an error code as the requests set them, and a message. */
class PSCloudError @JvmOverloads constructor(
    val t: Throwable = Throwable(),
    code: Int = 0,
    message: String? = null
) {
    val errorCode: Int = code
    val errorMsg: String? = message
}

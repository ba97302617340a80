package com.dorvobex.purplesdk.sdkmodels

/** The media-management credentials kept to log in again when the token expires. */
data class PMediaDataLoginCModel(
    var userName: String = "",
    var password: String = ""
)

package com.dorvobex.purplesdk.sdkmodels

/** The cloud-user credentials kept to log in again when the token expires. */
data class PUserLoginCModel(
    var email: String = "",
    var password: String? = null
)

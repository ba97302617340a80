package com.dorvobex.purplesdk.sdkmodels

/** Error reply of CheckDeviceCode. */
data class CheckUserCodeAssociatedError(
    var message: String? = null
)

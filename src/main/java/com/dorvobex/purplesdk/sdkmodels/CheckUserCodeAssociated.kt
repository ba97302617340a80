package com.dorvobex.purplesdk.sdkmodels

/** Reply of CheckDeviceCode: status 0 is a code already linked, is_fresh_device 1 a new device. */
data class CheckUserCodeAssociated(
    var status: Int? = null,
    var is_fresh_device: Int? = null,
    var message: String? = null
)

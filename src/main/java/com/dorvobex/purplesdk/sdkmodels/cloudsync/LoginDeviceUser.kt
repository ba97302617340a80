package com.dorvobex.purplesdk.sdkmodels.cloudsync

/** The user a logged-in device belongs to (get-login-device-list). */
data class LoginDeviceUser(
    val first_name: String? = null,
    val last_name: String? = null,
    val email: String? = null
)

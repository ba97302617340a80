/*
 * Holds one logged-in device record; every field except package_name must be supplied, and
 * deleted_at accepts any type.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class LoginDeviceData(
    val created_at: String,
    val deleted_at: Any,
    val device_key: String,
    val device_name: String,
    val device_type: Int,
    val id: Int,
    val platform: Int,
    val updated_at: String,
    val user_id: String,
    val last_login: String,
    val package_name: String? = null
)

/*
 * Holds a device record with every field nullable and defaulting to null, plus an optional
 * LoginDeviceUser.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * Because every parameter has a default, an instance can be built with no arguments or any named
 * subset.
 */
data class LoginDeviceListData(
    val id: Int? = null,
    val user_id: String? = null,
    val device_key: String? = null,
    val package_name: String? = null,
    val device_name: String? = null,
    val device_type: Int? = null,
    val platform: Int? = null,
    val last_login: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val deleted_at: Any? = null,
    val user: com.dorvobex.purplesdk.sdkmodels.cloudsync.LoginDeviceUser? = null)

/*
 * Holds one device's record as a data class whose sixteen properties are all nullable and default
 * to null, so any of them can be omitted.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

/**
 * Equality, hashCode and copy use all sixteen properties.
 */
data class DeviceInfo(
    val id: Int? = null,
    val user_id: String? = null,
    val device_type: String? = null,
    val screen_type: Int? = null,
    val ip_address: String? = null,
    val mac_address: String? = null,
    val mac_type: Int? = null,
    val mac_id: String? = null,
    val mac_key: String? = null,
    val platform: String? = null,
    val app_name: String? = null,
    val is_cloud_sync: Int? = null,
    val device_title: String? = null,
    val note: String? = null,
    val is_active: Int? = null,
    val payment_status: Int? = null
)

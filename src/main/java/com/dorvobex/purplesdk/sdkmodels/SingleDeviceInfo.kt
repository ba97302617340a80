/*
 * Holds one device record as a data class whose properties are all mutable and nullable, so any
 * field may be null and can be reassigned after construction.
 */
package com.dorvobex.purplesdk.sdkmodels

/**
 * No parameter has a default, so every constructor call must pass all nineteen values, using null
 * where one is absent; is_cloud_sync is typed Any?, so readers must check its type before use.
 */
data class SingleDeviceInfo(
    var app_name           : String?,
    var code               : Long?,
    var code_status        : Int?,
    var device_title       : String?,
    var device_type        : String?,
    var id                 : Int?,
    var ip_address         : String?,
    var is_active          : Int?,
    var is_cloud_sync      : Any?,
    var is_code_auto_renew : Int?,
    var mac_address        : String?,
    var mac_id             : String?,
    var mac_key            : Int?,
    var mac_type           : Int?,
    var note               : String?,
    var payment_status     : Int?,
    var platform           : String?,
    var playlist           : List<String>?,
    var screen_type        : Int?
)

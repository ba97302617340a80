/*
 * Holds the fields of a user login request, including device and app details.
 */
package com.dorvobex.purplesdk.sdkmodels

/**
 * Only email is required; every other field is a nullable string that defaults to null.
 */
data class UserLoginRequestModel (
    val email : String,
    val password : String? = null,
    val device_key : String? = null,
    val device_name : String? = null,
    val device_type : String? = null,
    val platform_id : String? = null,
    val package_name : String? = null,
    val profile_image : String? = null
)

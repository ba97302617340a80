/*
 * Pairs a nullable message with an optional profile, which defaults to null.
 */
package com.dorvobex.purplesdk.sdkmodels

data class AccessProfileModel(
    var msg: String?,
    var profile: ProfileModel? = null
)

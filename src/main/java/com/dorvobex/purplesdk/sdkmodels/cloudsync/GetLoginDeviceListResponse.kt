/*
 * Carries status, message and a nullable LoginDeviceListData list, each field null when omitted.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class GetLoginDeviceListResponse(
    val status: String? = null,
    val message: String? = null,
    val data: List<LoginDeviceListData>? = null
)

/*
 * Holds a LoginDeviceData list with message and status; declaring data first makes it component1
 * in destructuring.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class GetLoginDeviceResponse(
    val data: List<LoginDeviceData>? = null,
    val message: String? = null,
    val status: String? = null
)

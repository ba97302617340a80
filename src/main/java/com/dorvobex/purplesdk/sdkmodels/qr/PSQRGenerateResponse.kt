/*
 * Holds the reply to a QR login request; Gson fills each field from the JSON key named in its
 * annotation.
 */
package com.dorvobex.purplesdk.sdkmodels.qr

import com.google.gson.annotations.SerializedName

data class PSQRGenerateResponse(
    @SerializedName("sessionId") val sessionId: String?,
    @SerializedName("loginUrl") val loginUrl: String?,
    @SerializedName("appName") val appName: String?,
    @SerializedName("expirySeconds") val expirySeconds: Int?
)

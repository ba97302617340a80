/*
 * Holds a single interval value as a ping's JSON body.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TelemetryPingData(
    val interval: Long
)

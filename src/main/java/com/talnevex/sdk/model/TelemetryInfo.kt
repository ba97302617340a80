package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

/**
 * Who sends a telemetry event and what it is: TelemetryManager fills it from MessageBase and
 * TelemetryConfig.
 */
@JsonClass(generateAdapter = true)
internal data class TelemetryInfo(
    val type: String,
    val action: String,
    val anonymousId: String,
    val productId: String,
    val version: String,
    val variant: String,
    val session: String,
)

package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

/**
 * The configuration served by sdk/config. MassiveCore compares two of them with equals to decide
 * whether a refetched one changes anything. The IDs and the hashing key have no default, so JSON
 * must supply them.
 */
@JsonClass(generateAdapter = true)
data class RemoteConfig(
    val partnerId: String,
    val productId: String,
    val distId: String,
    val hashingKey: String,
    val throttling: Throttling = Throttling(),
    val workers: Workers? = null,
    val telemetry: TelemetrySettings = TelemetrySettings(),
    val usage: Usage = Usage(),
    val featureFlags: FeatureFlags = FeatureFlags(),
)

/**
 * Reconnect bounds of the activity ping, in seconds; MassiveCore converts them to milliseconds.
 */
@JsonClass(generateAdapter = true)
data class TelemetrySettings(
    val minReconnectInterval: Long = 5,
    val maxReconnectInterval: Long = 60,
)

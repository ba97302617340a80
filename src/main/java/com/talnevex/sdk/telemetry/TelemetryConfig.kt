/*
 * Identifiers that TelemetryManager copies into each telemetry message's info block.
 */
package com.talnevex.sdk.telemetry

data class TelemetryConfig(
    val anonId: String,
    val productId: String,
    val version: String,
    val sessionId: String,
    val variant: String
)

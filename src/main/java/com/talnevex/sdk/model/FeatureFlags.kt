/*
 * Moshi-parsed feature switches; any field absent from the JSON defaults to false.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureFlags(
    val fullReset: Boolean = false,
    val detailedTelemetry: Boolean = false,
)

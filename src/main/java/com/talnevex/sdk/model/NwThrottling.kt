/*
 * Limits Throttler enforces; resetInterval is seconds, and absent JSON fields take these defaults.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NwThrottling(
    val maxConnections: Int = 100,
    val maxParallelConnections: Int = 50,
    val resetInterval: Int = 60,
)

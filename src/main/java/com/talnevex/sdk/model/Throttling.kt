/*
 * Reads network throttling from the JSON key "NW", defaulting to NwThrottling() when absent.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Throttling(
    @Json(name = "NW") val nw: NwThrottling = NwThrottling()
)

/*
 * Carries a minimum fetch interval that falls back to 900 when JSON omits it.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Usage(
    val minFetchInterval: Long = 900
)

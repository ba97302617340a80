/*
 * Named proxy entry for Moshi; both fields are required, having no defaults.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProxyConfig(
    val data: ProxyData,
    val name: String,
)

/*
 * Proxy settings parsed by Moshi; pingInterval defaults to 30, and origin and session accept null.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProxyData(
    val endpoints: Map<String, String>,
    val pingInterval: Int = 30,
    val origin: String?,
    val session: ProxySessionConfig?,
)

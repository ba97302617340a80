/*
 * Holds a proxy configuration; a missing or null "proxy" field becomes null.
 */
package com.talnevex.sdk.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Workers(
    val proxy: ProxyConfig?
)

/*
 * Client identifiers that ActivityReporter puts in each ping's app map; a null userId is left out
 * of that map.
 */
package com.talnevex.sdk.telemetry

data class ClientInfo(
    val partnerId: String,
    val productId: String,
    val distId: String,
    val userId: String? = null,
)

package com.talnevex.sdk.proxy

/**
 * traffic defaults to 0, so a report can carry only a state.
 */
data class SessionStats(
    val state: String,
    val traffic: Int = 0
)

/*
 * Pairs an operating-system version string with its numeric SDK level for SystemInfo.
 */
package com.talnevex.sdk.system

data class OSInfo(
    val version: String,
    val sdk: Int
)

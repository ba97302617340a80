/*
 * Holds the hardware description that SystemInfo nests and flattens into a map.
 */
package com.talnevex.sdk.system

data class DeviceInfo(
    val model: String,
    val brand: String,
    val device: String,
    val abis: String,
    val type: DeviceType
)

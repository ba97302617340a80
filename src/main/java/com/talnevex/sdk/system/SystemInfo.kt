/*
 * Groups OS and device details and flattens them into nested string-keyed maps.
 */
package com.talnevex.sdk.system

data class SystemInfo(
    val os: OSInfo,
    val device: DeviceInfo
) {
    fun toMap(): Map<String, Any> {
        return mapOf(
            "os" to mapOf(
                "version" to os.version,
                "sdk" to os.sdk
            ),
            "device" to mapOf(
                "model" to device.model,
                "brand" to device.brand,
                "device" to device.device,
                "abis" to device.abis,
                "type" to device.type.toString()
            )
        )
    }
}

package com.alletec.player.utils

import com.dorvobex.purplesdk.sdkcore.PurpleSDK

/** Re-reads the config and the connection the SDK holds. */
fun AppData.refreshSettings() {
    PurpleSDK.getConfig()?.let { setConfig(it) }
    refreshConnection()
}

package com.talnevex.sdk.model

import com.talnevex.sdk.core.State
import java.io.Serializable

/**
 * Everything SdkDataStore keeps, written whole with Java serialization by SettingsSerializer.
 * The API token is stored encrypted; the defaults are the values of a new install.
 */
data class Settings(
    val apiToken: String = "",
    val userId: String = "",
    val anonId: String = "",
    val notificationTitle: String = "",
    val notificationText: String = "",
    val iconDrawable: Int = 0,
    val trafficUsed: Long = 0L,
    val state: State = State.NotInitialized,
    val sysInfoSent: Boolean = false,
    val installTracked: Boolean = false,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}

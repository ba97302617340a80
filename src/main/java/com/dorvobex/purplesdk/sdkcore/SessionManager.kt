package com.dorvobex.purplesdk.sdkcore

/**
 * Holds the recording server's base URL. PurpleSDK updates it on initialize and on
 * setRecordingBaseUrl; the recording service sends every request to the URL current at that time.
 */
class SessionManager {
    @Volatile
    var baseUrl: String = ""
        private set

    fun updateBaseUrl(url: String) {
        baseUrl = url
    }
}

package com.dorvobex.purplesdk.sdkmodels

/** Settings of the SDK's download manager (app/download/DownloadManager.initialize). */
data class PSDKDownloadConfiguration(
    var concurrentDownloads: Int = 1,
    var isParallelDownload: Boolean = false,
    var connectionCount: Int = 1,
    var maxAttempt: Int = 3,
    var enableAutoStart: Boolean = true,
    var pauseAllAfterInitialize: Boolean = false,
    var enableLogs: Boolean = false
)

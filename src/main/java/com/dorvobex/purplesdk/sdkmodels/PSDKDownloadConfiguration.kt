package com.dorvobex.purplesdk.sdkmodels

/**
 * Settings of the SDK's download manager (app/download/DownloadManager.initialize);
 * concurrentDownloads is the number of files downloaded at once.
 */
class PSDKDownloadConfiguration(
    concurrentDownloads: Int = 1,
    val isParallelDownload: Boolean = false,
    val connectionCount: Int = 1,
    val maxAttempt: Int = 3,
    val enableAutoStart: Boolean = true,
    val pauseAllAfterInitialize: Boolean = false,
    val enableLogs: Boolean = false
) {
    val concurrentLimit: Int = concurrentDownloads
}

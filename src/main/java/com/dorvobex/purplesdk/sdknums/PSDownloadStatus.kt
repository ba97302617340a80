package com.dorvobex.purplesdk.sdknums

/** Stored by name in CloudRecordModel.downloadStatus. */
enum class PSDownloadStatus {
    PENDING,
    RUNNING,
    COMPLETED,
    FAILED,
    CANCELED
}

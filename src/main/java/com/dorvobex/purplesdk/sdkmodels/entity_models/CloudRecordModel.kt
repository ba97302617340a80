package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cloud recording queued for download to the device, with its download state (downloadStatus
 * holds a PSDownloadStatus name), progress and local path.
 */
@Entity(tableName = "CloudRecordModel")
data class CloudRecordModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long? = null,
    var localProfileId: Long = 0,
    var profileId: String? = null,
    var id: String? = null,
    var uniqueId: String? = null,
    var userId: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var outputUrl: String? = null,
    @ColumnInfo(name = "streamUrl")
    var streamURL: String? = null,
    var status: String? = null,
    var programName: String? = null,
    var channelName: String? = null,
    var channelId: String? = null,
    var fileSize: Long = 0,
    var isFileExists: Boolean = false,
    var downloadStatus: String? = null,
    var progress: Int = 0,
    @ColumnInfo(name = "downloadPath")
    var path: String? = null,
    var downloadUrl: String? = null,
    @ColumnInfo(name = "__v")
    var version: Double = 0.0
)

package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A recording scheduled on the device: the channel stream, the show and its times, and its status. */
@Entity(tableName = "RecordingScheduleModel")
data class RecordingScheduleModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var channelName: String? = null,
    var showName: String? = null,
    var url: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var recordPath: String? = null,
    var status: String? = null,
    var pkgName: String? = null
)

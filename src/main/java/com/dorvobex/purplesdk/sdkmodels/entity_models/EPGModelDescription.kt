package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/** One programme of the EPG of a connection: its channel, times in milliseconds, title and text. */
@Entity(tableName = "EPGModelDescription")
data class EPGModelDescription(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var epgChannelId: String? = null,
    var programmeDate: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0,
    var programmeTitle: String? = null,
    var programmeDesc: String? = null
) {
    /** Whether the EPG grid shows this programme as selected; not stored. */
    @Ignore
    var selected: Boolean = false
}

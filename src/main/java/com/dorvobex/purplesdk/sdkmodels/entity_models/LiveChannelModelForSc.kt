package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A channel a profile keeps for its schedule, by the channel's uid. */
@Entity(tableName = "LiveChannelModelForSc")
data class LiveChannelModelForSc(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var channelUid: Long = 0,
    var localProfileId: Long = 0,
    var profileId: String? = null
)

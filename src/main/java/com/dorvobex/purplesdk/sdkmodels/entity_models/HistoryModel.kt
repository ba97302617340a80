package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One watched item of a profile: where playback stopped and when it was last watched. */
@Entity(tableName = "HistoryModel")
data class HistoryModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var profileId: String? = null,
    var localProfileId: Long = 0,
    var playlistId: String? = null,
    var contentId: String? = null,
    var contentType: String? = null,
    var contentUrl: String? = null,
    var skipTime: String? = null,
    var progress: Int? = null,
    var timeStampAt: String? = null,
    var historyId: String? = null,
    var season: String? = null,
    var episode: String? = null,
    var contentImageUrl: String? = null,
    var lastWatchTime: Long? = null
)

package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A short clip (reel) of a profile, cut from a content item between startTime and endTime. */
@Entity(tableName = "ReelModel")
data class ReelModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var playlistId: String? = null,
    var profileId: String? = null,
    var localProfileId: Long = 0,
    var contentType: String? = null,
    var contentId: String? = null,
    var season: String? = null,
    var episode: String? = null,
    var contentUrl: String? = null,
    var categoryId: String? = null,
    var categoryType: String? = null,
    var posterUrl: String? = null,
    var name: String? = null,
    var epName: String? = null,
    var epPlot: String? = null,
    var epPoster: String? = null,
    var plot: String? = null,
    var contentExtension: String? = null,
    var startTime: String? = null,
    var endTime: String? = null
)

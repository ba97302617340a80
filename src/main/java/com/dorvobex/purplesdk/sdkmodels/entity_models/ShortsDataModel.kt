package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A short cut from a stream: process holds an FFmpegStatusType status, watchMode a WatchModeType
 * modeType.
 */
@Entity(tableName = "ShortsDataModel")
data class ShortsDataModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var playlistId: String? = null,
    var profileId: String? = null,
    var localProfileId: Long = 0,
    var streamType: String? = null,
    var streamId: String? = null,
    var season: String? = null,
    var episodeId: String? = null,
    var originalURL: String? = null,
    var posterURL: String? = null,
    var name: String? = null,
    var description: String? = null,
    var epName: String? = null,
    var epPlot: String? = null,
    var epPoster: String? = null,
    var containerExtension: String? = null,
    var process: Int? = null,
    var watch: Int? = null,
    var isFavorite: Boolean? = null,
    var filePath: String? = null,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var watchMode: Int? = null,
    var duration: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var tmdbId: String? = null
)

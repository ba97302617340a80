/*
 * Holds one stream record as a mutable data class: identity, episode text, URLs, local file path,
 * processing status, watch state, favorite flag, category and timing.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.FFmpegStatusType
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.dorvobex.purplesdk.sdknums.WatchModeType

/**
 * Every property has a default, so ShortData() builds an empty record; watchMode stores
 * WatchModeType's Int modeType rather than the enum, starting at NONE.
 */
data class ShortData(
    var streamType: PSStreamType? = null,
    var streamId: String = "",
    var name: String? = null,
    var description: String? = null,
    var season: String? = null,
    var episodeId: String? = null,
    var epName: String? = null,
    var epPlot: String? = null,
    var epPoster: String? = null,
    var originalURL: String? = null,
    var posterURL: String? = null,
    var containerExtension: String? = null,
    var filePath: String? = null,
    var process: FFmpegStatusType = FFmpegStatusType.PENDING,
    var watch: Int = 0,
    var watchMode: Int = WatchModeType.NONE.modeType,
    var isFavorite: Boolean = false,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var duration: String? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var tmdbId: String? = null,
)

package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSContentType

/** A reel to save: the content it is cut from and its start and end time (ReelDaoBuilder.insert). */
data class ReelContentModel(
    var contentType: PSContentType? = null,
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

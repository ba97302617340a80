package com.dorvobex.purplesdk.sdkmodels.entity_models

/** Per-content-type counts of a cloud profile (its favourites or its history). */
data class MediaMCounts(
    var liveTv: Int = 0,
    var movie: Int = 0,
    var show: Int = 0
)

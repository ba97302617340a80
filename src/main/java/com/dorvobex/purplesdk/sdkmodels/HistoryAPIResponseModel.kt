package com.dorvobex.purplesdk.sdkmodels

/** One history entry of the media-management API (history?profile_id=). */
data class HistoryAPIResponseModel(
    var _id: String? = null,
    var profile_id: String? = null,
    var content_type: String? = null,
    var content_id: String? = null,
    var content_url: String? = null,
    var skiptime: String? = null,
    var progress: Int? = null,
    var season: String? = null,
    var episode: String? = null,
    var content_image_url: String? = null,
    var lastwatch_time: Long? = null
)

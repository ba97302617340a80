/*
 * Mutable record for one history entry of a content item.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSContentType

/**
 * Only contentType is required; progress and lastWatchTime default to zero, and contentUrl to an
 * empty string.
 */
data class UpdateHistory(
    var contentType: PSContentType,
    var contentId: String? = null,
    var contentUrl: String = "",
    var skipTime: String? = null,
    var progress: Int? = 0,
    var season: String? = null,
    var episode: String? = null,
    var contentImageUrl: String? = null,
    var lastWatchTime: Long? = 0,
    var historyId : String? = null
)

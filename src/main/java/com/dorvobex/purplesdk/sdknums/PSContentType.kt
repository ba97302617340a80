package com.dorvobex.purplesdk.sdknums

/** type is the content_type the media-management API and the local history/reel tables hold. */
enum class PSContentType(val type: String) {
    LIVE_TV("live_tv"),
    MOVIE("movie"),
    SERIES("series")
}

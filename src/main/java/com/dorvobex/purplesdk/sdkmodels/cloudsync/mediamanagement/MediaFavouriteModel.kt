package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

/** One favourite of the media-management API (favorites?profile_id=). */
data class MediaFavouriteModel(
    var _id: String? = null,
    var profile_id: String? = null,
    var content_type: String? = null,
    var content_id: String? = null,
    var content_url: String? = null,
    var episode: Int? = null,
    var imdb: String? = null,
    var season: Int? = null,
    var tmdb: String? = null
)

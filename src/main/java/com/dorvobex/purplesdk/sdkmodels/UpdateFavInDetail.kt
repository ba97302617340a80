package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSContentType

/**
 * Data class holding the details of a content item for updating the favourites
 * @property content_type of content
 * @property content_id of content
 * @property content_url of content
 * @property episode of a particular content
 * @property imdb id of a particular content
 * @property season of a particular content
 * @property tmdb id of a particular content
 */
data class UpdateFavInDetail(
    val content_type: PSContentType,
    val content_id: String? = null,
    val content_url: String ="",
    val episode: Int? =null,
    val imdb: String? = null,
    val season: Int? = null,
    val tmdb: String? = null
)

package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * A subtitle search: the title (query, with season and episode for a series) to look up, the
 * language, and the IMDb id once known. finalURL is the search URL built from the id and language.
 */
class OpenSubtitlesUrl(
    val streamType: PSStreamType,
    val query: String? = null,
    languages: String? = null,
    episodeNumber: Int? = null,
    seasonNumber: Int? = null,
    val imdbId: String? = null
) {
    val subLanguageId: String? = languages
    val episode: Int? = episodeNumber
    val season: Int? = seasonNumber

    val finalURL: String
        get() = "%s/search/imdbid-%s/sublanguageid-%s".format(BASE_URL, imdbId, subLanguageId)

    companion object {
        const val BASE_URL = "https://rest.opensubtitles.org"
    }
}

package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * A subtitle search: the title (query, with season and episode for a series) to look up, the
 * language, and the IMDb id once known. finalURL is the search URL built from the id and language.
 */
data class OpenSubtitlesUrl(
    var streamType: PSStreamType,
    var query: String? = null,
    var subLanguageId: String? = null,
    var season: Int? = null,
    var episode: Int? = null,
    var imdbId: String? = null
) {
    val finalURL: String
        get() = "%s/search/imdbid-%s/sublanguageid-%s".format(BASE_URL, imdbId, subLanguageId)

    companion object {
        const val BASE_URL = "https://subtitles.example"
    }
}

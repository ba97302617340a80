package com.dorvobex.imdbscrapper.models

/** An episode record found by a scraper-backend search. */
data class SearchEpisodeModel(
    val id: Int? = null,
    val season_number: String? = null,
    val episode_number: String? = null,
    val imdb_id: String? = null
)

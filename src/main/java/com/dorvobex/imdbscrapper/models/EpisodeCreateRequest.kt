package com.dorvobex.imdbscrapper.models

/** An episode record of the scraper backend (update/episodes). */
data class EpisodeCreateRequest(
    val series_id: Int? = null,
    val title: String? = null,
    val season_number: String? = null,
    val episode_number: String? = null,
    val released: String? = null,
    val runtime: String? = null,
    val plot: String? = null,
    val poster: String? = null,
    val imdb_rating: String? = null,
    val imdb_id: String? = null
)

package com.dorvobex.imdbscrapper.models

/** A movie record of the scraper backend (create/movies, update/movies). */
data class MovieCreateRequest(
    val year: String? = null,
    val rated: String? = null,
    val released: String? = null,
    val runtime: String? = null,
    val genre: String? = null,
    val director: String? = null,
    val writer: String? = null,
    val imdb_id: String? = null,
    val content_info: String? = null,
    val actors: String? = null,
    val plot: String? = null,
    val language: String? = null,
    val country: String? = null,
    val awards: String? = null,
    val poster: String? = null,
    val metascore: String? = null,
    val imdb_rating: String? = null,
    val imdb_votes: String? = null,
    val title: String? = null,
    val type: String? = null,
    val dvd: String? = null,
    val box_office: String? = null,
    val production: String? = null,
    val website: String? = null
)

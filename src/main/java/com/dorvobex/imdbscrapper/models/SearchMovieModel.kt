package com.dorvobex.imdbscrapper.models

/** A movie record found by a scraper-backend search. */
data class SearchMovieModel(
    val id: Int? = null,
    val title: String? = null,
    val imdb_id: String? = null
)

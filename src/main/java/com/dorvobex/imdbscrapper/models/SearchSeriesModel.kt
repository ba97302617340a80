package com.dorvobex.imdbscrapper.models

/** A series record found by a scraper-backend search. */
data class SearchSeriesModel(
    val id: Int? = null,
    val title: String? = null
)

package com.dorvobex.purplesdk.sdkmodels.search_tmdb

/** Reply of a TMDB title search, handed to the caller as it came. */
class SearchTmdbModel

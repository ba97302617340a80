package com.dorvobex.purplesdk.sdkmodels.search_tmdb

/** Reply of a TMDB person search, handed to the caller as it came. */
class SearchActorTmdbModel

package com.dorvobex.purplesdk.sdkmodels.tmdb_models

/** Reply of a TMDB detail request, handed to the caller as it came. */
class TmdbModel

package com.dorvobex.purplesdk.sdkmodels

/** One entry of a OneStream item's "links" object: its key (quality or source) and its URL. */
data class OSLinkMovieSeriesModel(
    var key: String? = null,
    var link: String? = null
)

package com.dorvobex.imdbscrapper.models

import com.google.gson.annotations.SerializedName

/** An OMDb episode reply, as read with Gson from the OMDb JSON. */
data class OMDBEpisode(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Season") val season: String? = null,
    @SerializedName("Episode") val episode: String? = null,
    @SerializedName("Released") val released: String? = null,
    @SerializedName("Runtime") val runtime: String? = null,
    @SerializedName("Plot") val plot: String? = null,
    @SerializedName("Poster") val poster: String? = null,
    @SerializedName("imdbRating") val imdbRating: String? = null,
    @SerializedName("imdbID") val imdbID: String? = null,
    @SerializedName("seriesID") val seriesID: String? = null
)

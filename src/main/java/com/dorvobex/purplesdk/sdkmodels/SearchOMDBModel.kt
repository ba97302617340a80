package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/** The part of an OMDb title reply the subtitle search uses. */
data class SearchOMDBModel(
    @SerializedName("Title") var title: String? = null,
    @SerializedName("imdbID") var imdbID: String? = null
)

package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/** One result of a subtitle search. */
data class OpenSubtitleItem(
    @SerializedName("IDSubtitle") var IDSubtitle: String? = null,
    @SerializedName("IDMovieImdb") var IDMovieImdb: String? = null,
    @SerializedName("SubFileName") var subFileName: String? = null,
    @SerializedName("LanguageName") var languageName: String? = null,
    @SerializedName("SubDownloadLink") var subDownloadLink: String? = null
)

package com.dorvobex.purplesdk.sdkmodels

import com.google.gson.annotations.SerializedName

/** A favourite as the media-management API returns it after adding one (favorites, add_bulk_favorites). */
data class DataFavouriteModel(
    @SerializedName("_id") var favouriteId: String? = null,
    var profile_id: String? = null,
    @SerializedName("content_id") var contentId: String? = null,
    @SerializedName("content_type") var categoryType: String? = null,
    @SerializedName("content_url") var contentUrl: String? = null,
    @SerializedName("category_id") var categoryId: String? = null,
    var localProfileId: String? = null,
    @SerializedName("stream_name") var streamName: String? = null
)

package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

/** Body of add_bulk_favorites. */
data class BulkFavouriteRequest(
    var favorites: List<BulkFavoriteModelRequest> = emptyList()
)

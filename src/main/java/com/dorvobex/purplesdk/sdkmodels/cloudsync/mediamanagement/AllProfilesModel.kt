package com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement

import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts

/** One profile of the media-management API's profile lists. */
data class AllProfilesModel(
    var _id: String? = null,
    var user_id: String? = null,
    var profile_name: String? = null,
    var profile_image: String? = null,
    var pin: String? = null,
    var parental_pin: String? = null,
    var last_used: String? = null,
    var device_id: String? = null,
    var favorite: MediaMCounts = MediaMCounts(),
    var history: MediaMCounts = MediaMCounts()
)

package com.dorvobex.purplesdk.sdkmodels

/** One parental-control entry of the media-management API (parental_control?profile_id=). */
data class ParentalControlModel(
    var _id: String? = null,
    var profile_id: String? = null,
    var content_type: String? = null,
    var content_id: String? = null,
    var content_url: String? = null,
    var category_id: String? = null,
    var category_title: String? = null,
    var lock: Boolean? = null,
    var hide: Boolean? = null
)

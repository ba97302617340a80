/*
 * Carries lock and hide settings for one content item or category.
 */
package com.dorvobex.purplesdk.sdkmodels

import com.dorvobex.purplesdk.sdknums.PSContentType

/**
 * Only content_type is required; lock and hide default to null, not false.
 */
data class UpdateParentalControl(
    val content_type: PSContentType,
    val content_id: String? = null,
    val content_url: String = "",
    val category_name: String? = null,
    val lock: Boolean? = null,
    val hide: Boolean? = null,
    var controlId : String? = null
)

package com.dorvobex.purplesdk.sdkmodels.models

import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * A category as the category queries return it: the CategoryModel row with the lock, hidden and
 * archive flags joined in from the profile's user data.
 */
data class Category(
    var uid: Long = 0,
    var connectionId: Long = 0,
    var categoryIndex: Int = 0,
    var streamType: PSStreamType? = null,
    var countryIndex: Int = 0,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var countryName: String? = null,
    var countryCode: String? = null,
    var countryNameByCatId: String? = null,
    var countryCodeByCatId: String? = null,
    var categoryImage: String? = null,
    var isCatchupCategory: Boolean = false,
    var lock: Boolean = false,
    var hidden: Boolean = false,
    var archive: Boolean = false
) : BaseModel()

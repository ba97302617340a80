package com.dorvobex.purplesdk.sdkmodels

/**
 * A country of the stored country list: its name, code, image and sort index, and the aliases
 * that match it in a category name (ModelMapper.matchCountryByAlias), and the category ids that
 * belong to it (ModelMapper.matchCountryByCategoryId).
 */
data class PSCountryModel(
    var title: String? = null,
    var country_name: String? = null,
    var country_code: String? = null,
    var category_image: String? = null,
    var country_index: Int = 0,
    var alias: List<String>? = null,
    var category_id: List<String>? = null
)

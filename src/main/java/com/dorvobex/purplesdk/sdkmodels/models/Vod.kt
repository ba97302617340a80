/*
 * Holds a flat, mutable record of ids, text fields and boolean flags on top of BaseModel; every
 * property has a default, so an instance can be created empty and filled field by field.
 */
package com.dorvobex.purplesdk.sdkmodels.models

import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * As a data class, its equals, hashCode and copy use all these var properties, so changing a field
 * such as favourite breaks lookups if the object is already a hash-based key.
 */
data class Vod(
    var uid: Long = 0,
    var connectionId: Long = 0,
    var num: Long = 0,
    var channelCountPerGroup: Int = 0,
    var defaultCategoryIndex: Int = 0,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var streamType: String? = null,
    var streamId: String? = null,
    var name: String? = null,
    var streamIcon: String? = null,
    var year: String? = null,
    var rating: String? = null,
    var rating5based: String? = null,
    var added: String? = null,
    var customSid: String? = null,
    var containerExtension: String? = null,
    var directSource: String? = null,
    var userAgent: String? = null,
    var isAdult: Boolean = false,
    var releaseDate: String? = null,
    var tmdbId: String? = null,
    var tmdbLogo: String? = null,
    var tmdbBackdrop: String? = null,
    var genre: String? = null,
    var favourite: Boolean = false,
    var lock: Boolean = false,
    var lockType: String? = null,
    var archive: Boolean = false,
    var archiveType: String? = null,
    var hidden: Boolean = false,
    var hiddenType: String? = null,
    var favouriteUpdatedAt: Long = 0
) : BaseModel()

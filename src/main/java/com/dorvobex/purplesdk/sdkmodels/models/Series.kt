/*
 * Holds one series record whose fields are all mutable and default to 0, null or false, so an
 * instance can be created empty and filled in field by field.
 */
package com.dorvobex.purplesdk.sdkmodels.models

import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including uid and
 * the boolean flags; since all are var, changing a field after putting an instance in a HashSet or
 * using it as a HashMap key changes its hash and can make it unfindable.
 */
data class Series(
    var uid: Long = 0,
    var connectionId: Long = 0,
    var num: Long = 0,
    var channelCountPerGroup: Int = 0,
    var defaultCategoryIndex: Int = 0,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var name: String? = null,
    var seriesId: String? = null,
    var streamType: String? = null,
    var plot: String? = null,
    var cast: String? = null,
    var director: String? = null,
    var genre: String? = null,
    var releaseDate: String? = null,
    var lastModified: String? = null,
    var year: String? = null,
    var rating: String? = null,
    var rating5based: String? = null,
    var backdrop: String? = null,
    var youtubeTrailer: String? = null,
    var episodeRunTime: String? = null,
    var cover: String? = null,
    var userAgent: String? = null,
    var tmdbId: String? = null,
    var tmdbLogo: String? = null,
    var tmdbBackdrop :String? = null,
    var favourite: Boolean = false,
    var lock: Boolean = false,
    var lockType: String? = null,
    var archive: Boolean = false,
    var archiveType: String? = null,
    var hidden: Boolean = false,
    var hiddenType: String? = null,
    var favouriteUpdatedAt: Long = 0
) : BaseModel()

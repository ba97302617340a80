/*
 * Holds one live channel's record as a mutable data class extending BaseModel, where every field
 * defaults to zero, false or null, so an instance can be built with no arguments and filled in
 * field by field.
 */
package com.dorvobex.purplesdk.sdkmodels.models

import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * Equality, hashCode and copy come from all these constructor properties, so changing any var
 * after placing an instance in a hash-based set or map changes its hash.
 */
data class LiveChannel(
    var uid: Long = 0,
    var connectionId: Long = 0,
    var num: Long = 0,
    var channelCountPerGroup: Int = 0,
    var defaultCategoryIndex: Int = 0,
    var countryCode: String? = null,
    var categoryId: String? = null,
    var categoryName: String? = null,
    var name: String? = null,
    var streamType: String? = null,
    var streamId: String? = null,
    var streamIcon: String? = null,
    var epgChannelId: String? = null,
    var userAgent: String? = null,
    var added: String? = null,
    var customSid: String? = null,
    var directSource: String? = null,
    var tvArchive: String? = null,
    var tvArchiveId: String? = null,
    var tvArchiveDuration: String? = null,
    var isAdult: Boolean = false,
    var channelArchive: Boolean = false,
    var linkM3u8: String? = null,
    var linkTS: String? = null,
    var favourite: Boolean = false,
    var lock: Boolean = false,
    var lockType: String? = null,
    var archive: Boolean = false,
    var archiveType: String? = null,
    var hidden: Boolean = false,
    var hiddenType: String? = null,
    var favouriteUpdatedAt: Long = 0,
) : BaseModel()

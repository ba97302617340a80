package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel

/** A movie of a connection (ModelMapper.toVodModel); the column order is the constructor order. */
@Entity(tableName = "VodModel")
data class VodModel(
    @PrimaryKey(autoGenerate = true)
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
    var tmdbId: String? = null,
    var tmdbLogo: String? = null,
    var tmdbBackdrop: String? = null,
    var genre: String? = null,
    var releaseDate: String? = null,
    var tmdbGenre: String? = null
) : BaseModel()

package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel

/**
 * A live channel of a connection (ModelMapper.toLiveChannelModel); the column order is the
 * constructor order.
 */
@Entity(tableName = "LiveChannelModel")
data class LiveChannelModel(
    @PrimaryKey(autoGenerate = true)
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
    var linkTS: String? = null
) : BaseModel()

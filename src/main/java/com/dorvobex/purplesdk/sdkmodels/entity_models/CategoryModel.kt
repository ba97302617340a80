package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

/**
 * A category of one stream type of a connection, with the country matched to its name or id
 * (app/epg/CategoryParser); isCatchupCategory marks a category with archived channels.
 */
@Entity(tableName = "CategoryModel")
data class CategoryModel(
    @PrimaryKey(autoGenerate = true)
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
    var hidden: Boolean = false,
    var parentalControl: Boolean = false,
    var isCatchupCategory: Boolean = false
) : BaseModel()

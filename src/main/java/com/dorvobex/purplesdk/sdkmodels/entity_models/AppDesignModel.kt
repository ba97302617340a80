package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A stored design asset: its type, media type, source urls and the downloaded bytes. */
@Entity(tableName = "AppDesignModel")
data class AppDesignModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var type: String? = null,
    var media_type: String? = null,
    var urls: String? = null,
    var byteArray: ByteArray? = null
)

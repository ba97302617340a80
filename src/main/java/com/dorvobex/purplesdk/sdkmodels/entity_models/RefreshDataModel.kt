package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSStreamType

/** When the content of one stream type of a connection was last loaded, and how many items came. */
@Entity(tableName = "RefreshDataModel")
data class RefreshDataModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var connectionId: Long = 0,
    var streamType: PSStreamType? = null,
    @ColumnInfo(name = "createdAt")
    var created_at: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updatedAt")
    var updated_at: Long = System.currentTimeMillis(),
    var count: Int? = null
)

package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** A stored AI search: the query a profile of a connection (uId) asked and the text it got. */
@Entity(tableName = "PurpleAIModel")
data class PurpleAIModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    @ColumnInfo(name = "connectionId")
    var uId: Long = 0,
    var profileId: String? = null,
    var localProfileId: Long = 0,
    @ColumnInfo(name = "question")
    var query: String? = null,
    @ColumnInfo(name = "answer")
    var aiText: String? = null
)

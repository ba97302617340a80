/*
 * Room entity holding one subtitle per row, keyed to a content item and profile, with its
 * language, file name and downloaded path; rows link to a ConnectionInfoModel through
 * connectionId.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

@Entity(
    tableName = "SubtitleModel",
    foreignKeys = [ForeignKey(
        entity = ConnectionInfoModel::class,
        parentColumns = arrayOf("uid"),
        childColumns = arrayOf("connectionId"),
        onDelete = ForeignKey.CASCADE
    )]
)
data class SubtitleModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,

    @ColumnInfo(name = "connectionId")
    var connectionId: Long? = 0,

    @ColumnInfo(name = "localProfileId")
    var localProfileId: Long = 0,

    @ColumnInfo(name = "profileId")
    var profileId: String? = null,

    @ColumnInfo(name = "contentId")
    var contentId: String? = null,

    @ColumnInfo(name = "imdbId")
    val imdbId: String?,

    @ColumnInfo(name = "subtitleId")
    val subtitleId: String?,

    @ColumnInfo(name = "languageName")
    val languageName: String?,

    @ColumnInfo(name = "subFileName")
    val subFileName: String?,

    @ColumnInfo(name = "downloadedPath")
    val downloadedPath: String?
)

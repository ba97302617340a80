/*
 * Defines one row of a Room table for a user profile, storing identifiers, PIN strings, an image
 * reference and a last-used value as columns, with two embedded count groups flattened into that
 * same row.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Because autoGenerate is set, a uid of 0 counts as unset, so Room assigns a new key on insert.
 * The favorite_ and history_ prefixes keep the two MediaMCounts column sets from clashing in one
 * table. Java serialization of a profile also serializes both MediaMCounts values, so it throws
 * NotSerializableException unless that class is serializable.
 */
@Entity(tableName = "UserProfileModel")
data class UserProfileModel(@PrimaryKey(autoGenerate = true)
                            var uid: Long = 0L,
                            @ColumnInfo(name = "_id")
                            var _id: String = "",
                            @ColumnInfo(name = "connectionId")
                            var connectionId: Long = -1,
                            @ColumnInfo(name = "activateProfile")
                            var activateProfile: Int = 0,
                            @ColumnInfo(name = "lastUsed")
                            var lastUsed: String? = null,
                            @ColumnInfo(name = "parentalPin")
                            var parentalPin: String? = null,
                            @ColumnInfo(name = "pin")
                            var pin: String? = null,
                            @ColumnInfo(name = "playlistId")
                            var playlistId: String? = null,
                            @ColumnInfo(name = "profileId")
                            var profileId: String? = null,
                            @ColumnInfo(name = "profileImage")
                            var profileImage: String? = null,
                            @ColumnInfo(name = "profileName")
                            var profileName: String? = null,
                            @ColumnInfo(name = "userId")
                            var userId: String? = null,
                            @Embedded(prefix = "favorite_")
                            var favorite_: MediaMCounts = MediaMCounts(),
                            @Embedded(prefix = "history_")
                            var history_: MediaMCounts = MediaMCounts(),
                            @ColumnInfo(name = "deviceId")
                            var deviceId: String? = null
) : Serializable

/*
 * Defines a Room table that holds one row of account and server details for a stored connection.
 * Each row is linked by connectionId to a parent ConnectionInfoModel row. Rows are removed
 * together with their parent.
 */
package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.PrimaryKey

/**
 * When connectionId is non-null, it must match an existing ConnectionInfoModel uid. Deleting that
 * parent row also deletes every row here that points to it.
 */
@Entity(
    tableName = "XstreamUserInfoModel",
    foreignKeys = [ForeignKey(entity = ConnectionInfoModel::class, parentColumns = ["uid"], childColumns = ["connectionId"], onDelete = ForeignKey.CASCADE)]
)

/**
 * A null uid lets Room assign the key when the row is inserted. Every other column is nullable
 * text, including numeric-looking ones such as port, maxConnection and timestampNow, so readers
 * must parse and null-check those values themselves.
 */
data class XstreamUserInfoModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Int? = null,
    @ColumnInfo(name = "connectionId")
    var connectionId: Long? = null,
    @ColumnInfo(name = "username")
    var username: String? = null,
    @ColumnInfo(name = "password")
    var password: String? = null,
    @ColumnInfo(name = "accountStatus")
    var accountStatus: String? = null,
    @ColumnInfo(name = "expiryDate")
    var expiryDate: String? = null,
    @ColumnInfo(name = "setIsTrial")
    var setIsTrial: String? = null,
    @ColumnInfo(name = "activeConnection")
    var activeConnection: String? = null,
    @ColumnInfo(name = "createdAt")
    var createdAt: String? = null,
    @ColumnInfo(name = "maxConnection")
    var maxConnection: String? = null,
    @ColumnInfo(name = "timezone")
    var timezone: String? = null,
    @ColumnInfo(name = "port")
    var port: String? = null,
    @ColumnInfo(name = "httpsPort")
    var httpsPort: String? = null,
    @ColumnInfo(name = "serverProtocol")
    var serverProtocol: String? = null,
    @ColumnInfo(name = "rtmpPort")
    var rtmpPort: String? = null,
    @ColumnInfo(name = "timestampNow")
    var timestampNow: String? = null,
    @ColumnInfo(name = "timeNow")
    var timeNow: String? = null,
    @ColumnInfo(name = "url")
    var url: String? = null
)

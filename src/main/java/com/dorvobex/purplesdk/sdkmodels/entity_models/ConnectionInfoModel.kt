package com.dorvobex.purplesdk.sdkmodels.entity_models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

/**
 * One saved playlist connection: the server and credentials, how it was logged in, its profile
 * flags and the per-stream-type DNS overrides. The enums are stored by name
 * (app/database/migrations/EnumParsers); the column order is the constructor order.
 */
@Entity(tableName = "ConnectionInfoModel")
data class ConnectionInfoModel(
    @PrimaryKey(autoGenerate = true)
    var uid: Long = 0,
    var playlistName: String? = null,
    var type: PSConnectionType = PSConnectionType.DEFAULT,
    var domainUrl: String? = null,
    var epgUrl: String? = null,
    var vodUrl: String? = null,
    var username: String? = null,
    var password: String? = null,
    var epgMode: String? = null,
    var createdDate: Long = 0,
    var lastLoginDate: Long = 0,
    var expireDate: Long = 0,
    var epgOffset: String? = null,
    @ColumnInfo(name = "group_channel_numbering")
    var groupChannelNumbering: String? = null,
    var lastLogin: Boolean = false,
    var userAgent: String? = null,
    var resolveBeforeDomain: String? = null,
    var codeLoginData: String? = null,
    var codeModeToken: String? = null,
    @ColumnInfo(name = "isDefaultLoginProfile")
    var defaultLoginProfile: Boolean = false,
    @ColumnInfo(name = "isMainProfile")
    var mainProfile: Boolean = false,
    @ColumnInfo(name = "isSubProfile")
    var subProfile: Boolean = false,
    var parentProfileId: Long = 0,
    var subProfileId: String? = null,
    var subProfileName: String? = null,
    @ColumnInfo(name = "isDefaultSubLoginProfile")
    var defaultSubLoginProfile: Boolean = false,
    var lastSubProfileLogin: Boolean = false,
    var subProfileIcName: String? = null,
    var deletedFromLocal: String? = null,
    var isDeletedFromServer: Boolean = false,
    var loginType: PSLoginType = PSLoginType.DEFAULT,
    var playlistType: PSPlaylistType = PSPlaylistType.DEFAULT,
    var loginCode: String? = null,
    var playlistId: String? = null,
    var profileColor: String? = null,
    var userId: String? = null,
    var userPlaylistType: String? = null,
    var resellerCode: String? = null,
    var playlistStatus: Int = 0,
    @ColumnInfo(name = "multi_profile")
    var multiProfile: Boolean = false,
    @ColumnInfo(name = "isLocal")
    var local: Boolean = false,
    var liveDns: String? = null,
    var epgDns: String? = null,
    var movieDns: String? = null,
    var seriesDns: String? = null,
    var catchupDns: String? = null,
    var sportGuideDns: String? = null
)

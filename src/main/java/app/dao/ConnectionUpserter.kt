/*
 * Reconciles ConnectionInfoModel rows held by a ConnectionInfoDao with connection data coming from
 * login flows or a remote playlist list. The single-model methods each look up a stored row by
 * some key. On a hit, they write the stored uid and profile color into the caller's model before
 * updating. On a miss, they either insert with a default color or do nothing, depending on the
 * method and its hideDuplicates flag. The sync methods match a stored set against an incoming
 * list, update pairs, delete stored rows left unpaired and insert incoming entries left unpaired.
 * Every path mutates the passed-in models, so callers see the assigned uid and color afterwards.
 */
package app.dao

import app.api.endpoints.LoginUseCase
import com.dorvobex.purplesdk.sdkmodels.cloudsync.Playlist
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.AddPlaylistType
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType
import java.util.Objects

/**
 * Lookup-then-update/insert helpers for [ConnectionInfoModel] rows.
 * A found row lends its uid and profile color to the given model, which is then updated;
 * otherwise the model gets a default profile color and is inserted.
 */
object ConnectionUpserter {

    /**
     * Same lookup-and-update as the siblings, but its miss branches are ordered the other way:
     * hideDuplicates true inserts with a default color, while false returns whatever
     * updateConnectionFlagged returns with deletedFromServer set to true.
     */
    @JvmStatic
    suspend fun upsertByPlaylistIdOrInsert(
        dao: ConnectionInfoDao,
        connectionInfo: ConnectionInfoModel,
        hideDuplicates: Boolean
    ): Long {
        val existing = dao.getConnectionByPlaylistIdAndTypeSuspend(
            connectionInfo.playlistId, connectionInfo.type
        )
        return if (existing != null) {
            // Copying uid puts the stored row's identity into the model passed to
            // updateConnection, and copying profileColor keeps the stored color instead of the
            // incoming one.
            connectionInfo.uid = existing.uid
            connectionInfo.profileColor = existing.profileColor
            dao.updateConnection(connectionInfo)
            -1L
        } else if (hideDuplicates) {
            connectionInfo.profileColor = LoginUseCase.defaultProfileColor()
            dao.insertConnectionRaw(connectionInfo)
        } else {
            dao.updateConnectionFlagged(connectionInfo, deletedFromServer = true)
        }
    }

    /**
     * The lookup uses playlistId alone, ignoring type. A miss with hideDuplicates false writes
     * nothing and returns -1, the same value an update returns, so callers cannot tell the two
     * apart.
     */
    @JvmStatic
    suspend fun upsertByPlaylistId(
        dao: ConnectionInfoDao,
        connectionInfo: ConnectionInfoModel,
        hideDuplicates: Boolean
    ): Long {
        val existing = dao.getConnectionByPlaylistIdSuspend(connectionInfo.playlistId)
        return if (existing != null) {
            connectionInfo.uid = existing.uid
            connectionInfo.profileColor = existing.profileColor
            dao.updateConnection(connectionInfo)
            -1L
        } else if (!hideDuplicates) {
            -1L
        } else {
            connectionInfo.profileColor = LoginUseCase.defaultProfileColor()
            dao.insertConnectionRaw(connectionInfo)
        }
    }

    /**
     * The expires value is passed straight into the lookup along with playlistId and type;
     * otherwise this follows the same hit, skip and insert branches as upsertByPlaylistId.
     */
    @JvmStatic
    suspend fun upsertByPlaylistIdAndType(
        dao: ConnectionInfoDao,
        connectionInfo: ConnectionInfoModel,
        expires: Long,
        hideDuplicates: Boolean
    ): Long {
        val existing =
            dao.getConnectionByPlaylistIdAndType(
                connectionInfo.playlistId,
                connectionInfo.type,
                expires
            )
        return if (existing != null) {
            connectionInfo.uid = existing.uid
            connectionInfo.profileColor = existing.profileColor
            dao.updateConnection(connectionInfo)
            -1L
        } else if (!hideDuplicates) {
            -1L
        } else {
            connectionInfo.profileColor = LoginUseCase.defaultProfileColor()
            dao.insertConnectionRaw(connectionInfo)
        }
    }


    @JvmStatic
    suspend fun upsertByLoginFlag(
        dao: ConnectionInfoDao,
        connectionInfo: ConnectionInfoModel,
        hideDuplicates: Boolean
    ): Long {
        // A match needs type, playlistName, domainUrl, password and username all to agree.
        // Changing any one of them, for example the password, makes the lookup miss and leads to
        // an insert or a skip instead of an update.
        val existing = dao.getConnectionByTypeAndCredentials(
            type = connectionInfo.type,
            playlistName = connectionInfo.playlistName,
            domainUrl = connectionInfo.domainUrl,
            password = connectionInfo.password,
            username = connectionInfo.username
        )
        return if (existing != null) {
            connectionInfo.uid = existing.uid
            connectionInfo.profileColor = existing.profileColor
            dao.updateConnection(connectionInfo)
            -1L
        } else if (!hideDuplicates) {
            -1L
        } else {
            connectionInfo.profileColor = LoginUseCase.defaultProfileColor()
            dao.insertConnectionRaw(connectionInfo)
        }
    }

    /**
     * Has no hideDuplicates flag, so a miss always inserts with a default color and returns the
     * insert result, while a hit returns -1.
     */
    @JvmStatic
    suspend fun upsertByCredentials(
        dao: ConnectionInfoDao,
        connectionInfo: ConnectionInfoModel
    ): Long {
        val existing = dao.getConnectionByTypeAndCredentials(
            type = connectionInfo.type,
            playlistName = connectionInfo.playlistName,
            domainUrl = connectionInfo.domainUrl,
            password = connectionInfo.password,
            username = connectionInfo.username
        )
        if (existing == null) {
            connectionInfo.profileColor = LoginUseCase.defaultProfileColor()
            return dao.insertConnectionRaw(connectionInfo)
        }
        connectionInfo.uid = existing.uid
        connectionInfo.profileColor = existing.profileColor
        dao.updateConnection(connectionInfo)
        return -1L
    }

    /**
     * Body and branches are the same as upsertByLoginFlag.
     */
    @JvmStatic
    suspend fun upsertByCredentialsIfEnabled(
        dao: ConnectionInfoDao,
        connectionInfo: ConnectionInfoModel, hideDuplicates: Boolean
    ): Long {
        val existing = dao.getConnectionByTypeAndCredentials(
            type = connectionInfo.type,
            playlistName = connectionInfo.playlistName,
            domainUrl = connectionInfo.domainUrl,
            password = connectionInfo.password,
            username = connectionInfo.username
        )
        return if (existing != null) {
            connectionInfo.uid = existing.uid
            connectionInfo.profileColor = existing.profileColor
            dao.updateConnection(connectionInfo)
            -1L
        } else if (!hideDuplicates) {
            -1L
        } else {
            connectionInfo.profileColor = LoginUseCase.defaultProfileColor()
            dao.insertConnectionRaw(connectionInfo)
        }
    }

    @JvmStatic
    suspend fun saveConnection(
        dao: ConnectionInfoDao,
        connectionInfo: ConnectionInfoModel
    ): Long {
        // Passes true as the second argument of dao.upsertConnection and returns its result
        // unchanged.
        return dao.upsertConnection(connectionInfo, true)
    }

    @JvmStatic
    suspend fun upsertByPlaylistName(
        dao: ConnectionInfoDao,
        connectionInfo: ConnectionInfoModel
    ): Long {
        // The lookup uses playlistName only, so two incoming models with the same name but
        // different ids end up updating the same stored row.
        val existing = dao.getConnectionByPlaylistNameSuspend(connectionInfo.playlistName)
        if (existing == null) {
            connectionInfo.profileColor = LoginUseCase.defaultProfileColor()
            return dao.insertConnectionRaw(connectionInfo)
        }
        connectionInfo.uid = existing.uid
        connectionInfo.profileColor = existing.profileColor
        dao.updateConnection(connectionInfo)
        return -1L
    }

    /**
     * Worked case: stored rows A and B, incoming A' (same five fields as A) and C. A' takes A's
     * uid and color, is marked not deleted and is updated. B finds no partner and is deleted by
     * uid and playlistId. C is inserted with a default color. If the DAO returns null, nothing is
     * deleted and every incoming entry is inserted.
     */
    @JvmStatic
    suspend fun syncConnectionsByLoginCode(
        dao: ConnectionInfoDao,
        newConnections: List<ConnectionInfoModel>,
        loginCode: String?
    ) {
        // Only the list is copied, so removals do not touch the caller's list, but the models
        // inside are the caller's objects and get mutated.
        val remaining = newConnections.toMutableList()
        dao.getConnectionsByLoginCodeSuspend(loginCode)?.forEach { local ->
            val matched = remaining.find {
                it.type == local.type &&
                    it.playlistName == local.playlistName &&
                    it.domainUrl == local.domainUrl &&
                    it.username == local.username &&
                    it.password == local.password
            }
            if (matched != null) {
                matched.uid = local.uid
                matched.profileColor = local.profileColor
                matched.isDeletedFromServer = false
                dao.updateConnection(matched)
                // Removing the paired entry means a later stored row with identical fields cannot
                // pair with it again, so that second stored row is deleted.
                remaining.remove(matched)
            } else {
                dao.deleteByUidAndPlaylistId(local.uid, local.playlistId)
            }
        }
        remaining.forEach {
            it.profileColor = LoginUseCase.defaultProfileColor()
            dao.insertConnectionRaw(it)
        }
    }

    @JvmStatic
    suspend fun syncConnectionsByLoginCodeOnly(
        dao: ConnectionInfoDao,
        newConnections: List<ConnectionInfoModel>,
        loginCode: String?
    ) {
        val remaining = newConnections.toMutableList()
        dao.getConnectionsByLoginCodeSuspend(loginCode)?.forEach { local ->
            val matched = remaining.find { it.type == local.type && it.playlistId == local.playlistId }
            if (matched != null) {
                matched.uid = local.uid
                matched.profileColor = local.profileColor
                matched.isDeletedFromServer = false
                dao.updateConnection(matched)
                remaining.remove(matched)
            } else {
                dao.deleteByUid(local.uid)
            }
        }
        remaining.forEach {
            it.profileColor = LoginUseCase.defaultProfileColor()
            dao.insertConnectionRaw(it)
        }
    }

    @JvmStatic
    suspend fun syncConnectionsByLoginType(
        dao: ConnectionInfoDao,
        newConnections: List<ConnectionInfoModel>,
        type: PSLoginType
    ) {
        val remaining = newConnections.toMutableList()
        // Stored rows are chosen by login type rather than login code. Pairing uses the same
        // five-field test as syncConnectionsByLoginCode, and unpaired rows are deleted by uid
        // alone.
        dao.getConnectionsByLoginTypeSuspend(type)?.forEach { local ->
            val matched = remaining.find {
                it.type == local.type &&
                    it.playlistName == local.playlistName &&
                    it.domainUrl == local.domainUrl &&
                    it.username == local.username &&
                    it.password == local.password
            }
            if (matched != null) {
                matched.uid = local.uid
                matched.profileColor = local.profileColor
                matched.isDeletedFromServer = false
                dao.updateConnection(matched)
                remaining.remove(matched)
            } else {
                dao.deleteByUid(local.uid)
            }
        }
        remaining.forEach {
            it.profileColor = LoginUseCase.defaultProfileColor()
            dao.insertConnectionRaw(it)
        }
    }

    @JvmStatic
    suspend fun syncPlaylists(
        dao: ConnectionInfoDao,
        playlists: List<Playlist>?
    ): List<ConnectionInfoModel>? {
        // associateBy keeps the last playlist for a repeated id. A null list yields an empty map,
        // so nothing is updated or inserted, and the deletion pass below then removes every stored
        // row that passes its filter.
        val playlistMap: Map<String, Playlist> = playlists?.associateBy { it.id.toString() } ?: emptyMap()
        val localList = dao.getAllConnections()
        val claimed = mutableListOf<ConnectionInfoModel>()

        Objects.toString(playlists)
        Objects.toString(playlistMap)

        // Update matching local entries or insert new ones
        playlistMap.values.forEach { playlist ->
            val existing = localList?.find {
                // A stored row pairs on an equal name or an equal id, so a row with the same name
                // but a different id is rewritten to carry the remote id.
                it.playlistName == playlist.playlist_name || it.playlistId.toString() == playlist.id.toString()
            }
            // This string is compared with each AddPlaylistType.type to choose the login,
            // connection and playlist enums, and it is also stored as loginCode.
            val type = playlist.type.toString()
            if (existing != null) {
                // The copy keeps uid, type, playlistType and any field not listed from the stored
                // row. domainUrl is m3u_url for M3U; otherwise it is dns if non-empty, else
                // dns_id.dns_url if non-empty, else an empty string. For example, dns equal to an
                // empty string with dns_url equal to "x" gives "x". A null status gives a
                // profileColor of "1". Each of the six DNS fields keeps its stored value when the
                // remote one is null.
                val updated = existing.copy(
                    playlistName = playlist.playlist_name,
                    profileColor = (playlist.status ?: 1).toString(),
                    domainUrl = if (type == AddPlaylistType.M3U.type) playlist.m3u_url else playlist.dns?.takeIf { it != "" } ?: playlist.dns_id?.dns_url?.takeIf { it != "" } ?: "",
                    loginType = when {
                        type == AddPlaylistType.XSTREAM.type -> PSLoginType.XSTREAM
                        type == AddPlaylistType.M3U.type -> PSLoginType.M3U
                        type == AddPlaylistType.ONE_STREAM.type -> PSLoginType.ONESTREAM
                        type == AddPlaylistType.DNS_LOGIN.type -> PSLoginType.DNS_LOGIN
                        else -> PSLoginType.DEFAULT
                    },
                    epgUrl = playlist.epg,
                    username = playlist.username,
                    playlistId = playlist.id.toString(),
                    password = playlist.password,
                    userId = playlist.user_id,
                    userAgent = playlist.user_agent,
                    resellerCode = playlist.reseller_code,
                    loginCode = type,
                    isDeletedFromServer = false,
                    liveDns = playlist.live_dns ?: existing.liveDns,
                    epgDns = playlist.epg_dns ?: existing.epgDns,
                    movieDns = playlist.movie_dns ?: existing.movieDns,
                    seriesDns = playlist.series_dns ?: existing.seriesDns,
                    catchupDns = playlist.catchup_dns ?: existing.catchupDns,
                    sportGuideDns = playlist.sport_guide_dns ?: existing.sportGuideDns
                )
                // Adding the original stored instance to claimed stops the deletion pass from
                // removing it. That matters because localList still holds the old playlistId,
                // which may not be in remoteIds after a match on name.
                dao.insertConnectionOnce(updated)
                claimed.add(existing)
            } else {
                // New rows take profileColor from the remote status rather than from
                // LoginUseCase.defaultProfileColor.
                val connectionInfo = ConnectionInfoModel(
                    playlistName = playlist.playlist_name,
                    profileColor = (playlist.status ?: 1).toString(),
                    domainUrl = if (type == AddPlaylistType.M3U.type) playlist.m3u_url else playlist.dns?.takeIf { it != "" } ?: playlist.dns_id?.dns_url?.takeIf { it != "" } ?: "",
                    type = when {
                        // DNS_LOGIN has no connection-type case here, so it falls to
                        // PSConnectionType.DEFAULT.
                        type == AddPlaylistType.XSTREAM.type -> PSConnectionType.PORTAL
                        type == AddPlaylistType.ONE_STREAM.type -> PSConnectionType.ONESTREAM
                        type == AddPlaylistType.M3U.type -> PSConnectionType.PLAYLIST
                        else -> PSConnectionType.DEFAULT
                    },
                    loginType = when {
                        type == AddPlaylistType.XSTREAM.type -> PSLoginType.XSTREAM
                        type == AddPlaylistType.M3U.type -> PSLoginType.M3U
                        type == AddPlaylistType.ONE_STREAM.type -> PSLoginType.ONESTREAM
                        type == AddPlaylistType.DNS_LOGIN.type -> PSLoginType.DNS_LOGIN
                        else -> PSLoginType.DEFAULT
                    },
                    loginCode = type,
                    playlistType = when {
                        type == AddPlaylistType.XSTREAM.type -> PSPlaylistType.XSTREAM
                        type == AddPlaylistType.M3U.type -> PSPlaylistType.M3U
                        type == AddPlaylistType.ONE_STREAM.type -> PSPlaylistType.ONESTREAM
                        // DNS_LOGIN playlists are stored with the XSTREAM playlist type.
                        type == AddPlaylistType.DNS_LOGIN.type -> PSPlaylistType.XSTREAM
                        else -> PSPlaylistType.DEFAULT
                    },
                    epgUrl = playlist.epg,
                    username = playlist.username,
                    password = playlist.password,
                    userId = playlist.user_id,
                    playlistId = playlist.id.toString(),
                    userAgent = playlist.user_agent,
                    resellerCode = playlist.reseller_code,
                    isDeletedFromServer = false,
                    liveDns = playlist.live_dns ?: "",
                    epgDns = playlist.epg_dns ?: "",
                    movieDns = playlist.movie_dns ?: "",
                    seriesDns = playlist.series_dns ?: "",
                    catchupDns = playlist.catchup_dns ?: "",
                    sportGuideDns = playlist.sport_guide_dns ?: ""
                )
                dao.insertConnectionRaw(connectionInfo)
            }
        }

        // Delete orphaned local entries not present in the remote list
        val remoteIds = playlistMap.keys
        // A stored row is deleted only when its playlistId and userId are non-null, its id text is
        // non-empty and absent from remoteIds, and it was not claimed above. Rows without a userId
        // are therefore left alone.
        localList?.filter { local ->
            local.playlistId != null && local.userId != null && local.playlistId.toString() !in remoteIds && local.playlistId.toString().isNotEmpty() && local !in claimed
        }?.forEach { orphan ->
            dao.deleteConnection(orphan.uid)
        }

        // Re-reads the table so the result reflects the inserts, updates and deletes made above,
        // rather than the snapshot taken at the start.
        return dao.getAllConnections()
    }
}

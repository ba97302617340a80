package app.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSConnectionType
import com.dorvobex.purplesdk.sdknums.PSLoginType

/**
 * Room DAO for ConnectionInfoModel rows (one per playlist login), implemented by
 * ConnectionInfoDaoImpl. The look-up-then-write bodies are in ConnectionUpserter; each
 * *InTransaction method runs its plain counterpart in one transaction.
 */
interface ConnectionInfoDao {
    suspend fun getAllConnections(): List<ConnectionInfoModel>

    suspend fun getConnectionByUid(uid: Long): ConnectionInfoModel?

    suspend fun findConnectionByUid(uid: Long): ConnectionInfoModel?

    suspend fun getConnectionsByLoginTypes(list: List<@JvmWildcard PSLoginType>): List<ConnectionInfoModel>

    suspend fun getOrphanConnections(): List<ConnectionInfoModel>

    suspend fun getConnectionByTypeAndCredentials(type: PSConnectionType?, playlistName: String?, domainUrl: String?, password: String?, username: String?): ConnectionInfoModel?

    suspend fun getConnectionByTypeAndName(type: PSConnectionType?, playlistName: String?, domainUrl: String?): ConnectionInfoModel?

    suspend fun getConnectionByPlaylistIdSuspend(playlistId: String?): ConnectionInfoModel?

    suspend fun getConnectionByPlaylistIdAndTypeSuspend(playlistId: String?, type: PSConnectionType?): ConnectionInfoModel?

    suspend fun getConnectionByPlaylistIdAndType(playlistId: String?, type: PSConnectionType?, expires: Long): ConnectionInfoModel?

    suspend fun getConnectionByPlaylistNameSuspend(playlistName: String?): ConnectionInfoModel?

    suspend fun getConnectionsByLoginCodeSuspend(loginCode: String?): List<ConnectionInfoModel>

    suspend fun getConnectionsByLoginTypeSuspend(type: PSLoginType): List<ConnectionInfoModel>

    suspend fun insertConnectionRaw(connectionInfo: ConnectionInfoModel): Long

    suspend fun insertConnectionOnce(connectionInfo: ConnectionInfoModel): Long

    suspend fun updateConnection(connectionInfo: ConnectionInfoModel): Int

    suspend fun updateConnectionFlagged(connectionInfo: ConnectionInfoModel, deletedFromServer: Boolean): Long

    suspend fun upsertConnection(connectionInfo: ConnectionInfoModel, hideDuplicates: Boolean): Long

    suspend fun upsertByCredentials(connectionInfo: ConnectionInfoModel): Long

    suspend fun saveConnection(connectionInfo: ConnectionInfoModel, expires: Long, hideDuplicates: Boolean): Long

    suspend fun deleteByUid(uid: Long)

    suspend fun deleteByUidAndPlaylistId(uid: Long, playlistId: String?)

    suspend fun deleteConnection(uid: Long)

    suspend fun deleteConnections(list: List<ConnectionInfoModel>)

    suspend fun deleteConnectionsInTransaction(list: List<ConnectionInfoModel>?)

    suspend fun removeByPlaylistNameInTransaction(connections: ArrayList<ConnectionInfoModel>, loginCode: String?)

    suspend fun syncConnectionsWithLoginTypeInTransaction(connections: ArrayList<ConnectionInfoModel>, loginType: PSLoginType?)

    // Without a flag the connection is inserted when no row has its credentials (a new M3U playlist).
    suspend fun replaceConnectionInTransaction(connectionInfo: ConnectionInfoModel, hideDuplicates: Boolean = true)

    suspend fun saveConnectionInTransaction(connectionInfo: ConnectionInfoModel, expires: Long, hideDuplicates: Boolean)
}

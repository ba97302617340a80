package app.epg

import androidx.room.CoroutinesRoom
import app.dao.ConnectionInfoDaoImpl
import app.dao.ConnectionInfoQueryCallable
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType

/**
 * Checks whether a connection with matching credentials exists in the database.
 * Returns true if a matching record is found.
 */
class ConnectionExistsQuery(
    private val session: StreamRepository,
    private val loginType: PSLoginType?,
    private val playlistName: String?,
    private val domainUrl: String?,
    private val password: String?,
    private val username: String?
) {
    suspend fun run(): Boolean {
        val dao = session.database.connectionInfoDao as ConnectionInfoDaoImpl
        // There are seven placeholders because password and username are each bound twice. With
        // NULL, "? IS NULL" is true and that column is not compared.
        val query = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT * FROM ConnectionInfoModel WHERE loginType = ? AND playlistName = ? AND domainUrl = ? AND (? IS NULL OR password = ?) AND (? IS NULL OR username = ?)",
            7
        )
        // Login types are stored by their enum name
        val loginTypeName = loginType?.name
        // A null loginType, playlistName or domainUrl binds NULL. "= NULL" is never true in SQL,
        // so no row can match.
        if (loginTypeName == null) query.B3(1) else query.D2(1, loginTypeName)
        if (playlistName == null) query.B3(2) else query.D2(2, playlistName)
        if (domainUrl == null) query.B3(3) else query.D2(3, domainUrl)
        // Indexes 4 and 5 must hold the same value. Their order must follow the placeholders in
        // the SQL text.
        if (password == null) query.B3(4) else query.D2(4, password)
        if (password == null) query.B3(5) else query.D2(5, password)
        if (username == null) query.B3(6) else query.D2(6, username)
        if (username == null) query.B3(7) else query.D2(7, username)

        val signal = androidx.room.util.createCancellationSignal()
        // false runs the query outside a transaction.
        val connection: ConnectionInfoModel? = CoroutinesRoom.execute(
            dao.db, false, signal, ConnectionInfoQueryCallable(dao, query)
        )
        return connection != null
    }
}

/*
 * Runs a seven-parameter Room query for a stored connection row matching the login type, playlist
 * name and domain URL, with optional password and username filters. `run` binds each argument,
 * then executes the query via CoroutinesRoom.execute, which suspends. The suspend-lambda form lets
 * callers pass the class where a `suspend (CoroutineScope) -> Boolean` is expected.
 */
package app.epg

import androidx.room.CoroutinesRoom
import app.dao.ConnectionInfoDaoImpl
import app.dao.ConnectionInfoQueryCallable
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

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
) : suspend (CoroutineScope) -> Boolean {
    /** The form the Java runBlocking call uses: the continuation argument is the call's own. */
    constructor(session: StreamRepository, loginType: PSLoginType?, playlistName: String?, domainUrl: String?, password: String?, username: String?, continuation: Continuation<*>?) :
        this(session, loginType, playlistName, domainUrl, password, username)

    /**
     * The scope is unused; the call only delegates to run.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean = run()

    suspend fun run(): Boolean {
        val dao = session.database.connectionInfoDao() as ConnectionInfoDaoImpl
        val query = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT * FROM ConnectionInfoModel WHERE loginType = ? AND playlistName = ? AND domainUrl = ? AND (? IS NULL OR password = ?) AND (? IS NULL OR username = ?)",
            7
        )
        // Login types are stored by their enum name
        val loginTypeName = loginType?.name
        // A null login type, playlist name or domain URL binds NULL, and `column = NULL` is never
        // true in SQL, so such calls match no row.
        if (loginTypeName == null) query.bindNull(1) else query.bindString(1, loginTypeName)
        if (playlistName == null) query.bindNull(2) else query.bindString(2, playlistName)
        if (domainUrl == null) query.bindNull(3) else query.bindString(3, domainUrl)
        // The password fills two slots: slot 4 feeds the IS NULL test and slot 5 the equality. A
        // null password makes the test true, so any stored password matches.
        if (password == null) query.bindNull(4) else query.bindString(4, password)
        if (password == null) query.bindNull(5) else query.bindString(5, password)
        // Username uses slots 6 and 7 the same way.
        if (username == null) query.bindNull(6) else query.bindString(6, username)
        if (username == null) query.bindNull(7) else query.bindString(7, username)

        val signal = androidx.room.util.createCancellationSignal()
        // The false argument runs the query outside a transaction. The signal lets Room cancel the
        // query if the coroutine is cancelled.
        val connection: ConnectionInfoModel? = CoroutinesRoom.execute(
            dao.db, false, signal, ConnectionInfoQueryCallable(dao, query)
        )
        return connection != null
    }
}

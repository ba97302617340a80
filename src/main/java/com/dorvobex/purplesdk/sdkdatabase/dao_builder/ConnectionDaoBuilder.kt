package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom

import app.dao.AllConnectionsCallable
import app.dao.ConnectionInfoDao
import app.dao.ConnectionInfoDaoImpl
import app.dao.CountConnectionsCallable
import app.dao.DeleteConnectionByDeviceCodeCallable
import app.dao.LoginTypesCallable
import app.dao.MarkConnectionDeletedLocalCallable
import app.dao.RestoreConnectionCallable

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdknums.PSLoginType
import com.dorvobex.purplesdk.sdknums.PSPlaylistType

import androidx.room.RoomSQLiteQuery

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Builder class for database operations of connections
 */
class ConnectionDaoBuilder(
    private val scope: CoroutineScope,
    private val connectionInfoDao: ConnectionInfoDao,
    private val connectionModel: ConnectionInfoModel
) {
    /**
     *  function for providing connections count from database
     * @param onDbOperation called on the main thread with the count
     */
    fun countConnections(onDbOperation: (Long?) -> Unit) {

        scope.launch {
            // Every raw-query method needs the generated ConnectionInfoDaoImpl for its db. A
            // different ConnectionInfoDao fails the cast inside the coroutine, so the error goes
            // to the scope and the callback never runs.
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // The second argument is the number of ? placeholders. It must match the SQL, here 0.
            val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ConnectionInfoModel", 0)
            val signal = androidx.room.util.createCancellationSignal()
            // false means this read runs outside a transaction. The cancellation signal lets Room
            // abort the query if this coroutine is cancelled.
            val count = CoroutinesRoom.execute(dao.db, false, signal, CountConnectionsCallable(dao, query))

            // The callback runs on the main thread only after the query returns.
            launchOnMain {
                onDbOperation(count)
            }

        }
    }

    /**
     *  function for deleting connection from database
     * @param uid Long id of the connection
     */
    fun deleteConnection(uid: Long) {

        // Nothing reports when the delete has finished, so an immediate read may still see the
        // row.
        scope.launch {
            connectionInfoDao.deleteByUid(uid)
        }
    }

    /**
     *  function for marking connection as deleted in local database
     * @param uid Long id of the connection
     * @param onDbOperation called on the main thread once the mark is written
     */
    fun deleteConnectionLocal(uid: Long, onDbOperation: () -> Unit = {}) {

        scope.launch {
            // Epoch milliseconds as text, for example "1712345678901". Being non-empty, it moves
            // the row out of getActiveConnections and into getDeletedConnections.
            val deletedAt = System.currentTimeMillis().toString()
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // true wraps the update in a transaction.
            CoroutinesRoom.execute(dao.db, true, MarkConnectionDeletedLocalCallable(uid, dao, deletedAt))
            launchOnMain { onDbOperation() }
        }
    }

    /**
     * This method will delete connection from database synchronously on the calling thread
     *
     * @param uid unique id of the connection.
     */
    fun deleteConnectionOnMainThread(uid: Long) {
        // This blocks the calling thread until the delete commits. The cast throws
        // ClassCastException if the DAO is not ConnectionInfoDaoImpl.
        val dao = connectionInfoDao as ConnectionInfoDaoImpl
        // Room throws here if the caller is already inside a suspending transaction, because a
        // blocking transaction on that thread could deadlock against it.
        dao.db.assertNotSuspendingTransaction()
        val statement = dao.database.compileStatement("DELETE FROM ConnectionInfoModel WHERE uid = ?")
        statement.bindLong(1, uid)
        // The pooled statement is taken before the transaction starts. If the delete throws,
        // endTransaction without setTransactionSuccessful rolls it back.
        dao.db.beginTransaction()
        try {
            statement.executeUpdateDelete()
            dao.db.setTransactionSuccessful()
        } finally {
            // The release in finally returns the shared statement to its pool even when the delete
            // fails. Skipping it would leave the pooled statement acquired.
            dao.db.endTransaction()
            statement.close()
        }
    }

    /**
     *  function for deleting connection from database via device code
     * @param deviceCode String device code of the connection
     * @param onDbOperation called on the main thread after deletion
     */
    fun deleteConnectionViaDeviceCode(
        deviceCode: String, onDbOperation: () -> Unit
    ) {

        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            CoroutinesRoom.execute(dao.db, true, DeleteConnectionByDeviceCodeCallable(dao, deviceCode))

            launchOnMain {
                onDbOperation()
            }
        }
    }

    /**
     *  function for providing active connections from database
     * @param onDbOperation called on the main thread with the connections
     */
    fun getActiveConnections(onDbOperation: (List<ConnectionInfoModel>) -> Unit) {

        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE deletedFromLocal IS NULL OR deletedFromLocal == ''", 0
            )
            val signal = androidx.room.util.createCancellationSignal()
            val connections = CoroutinesRoom.execute(dao.database, false, signal, AllConnectionsCallable(dao, query))


            launchOnMain {
                onDbOperation(connections)
            }
        }
    }

    /**
     *  function for providing connections list from database
     * @param onDbOperation called on the main thread with the connections
     */
    fun getAllConnections(onDbOperation: (List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val connections = connectionInfoDao.getAllConnections()

            launchOnMain {
                onDbOperation(connections)
            }
        }
    }


    /**
     *  function for providing connections not deleted from server from database
     * @param onDbOperation called on the main thread with the connections
     */
    fun getActiveConnectionsFromServer(onDbOperation: (List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE isDeletedFromServer == '0'", 0
            )
            val signal = androidx.room.util.createCancellationSignal()
            val connections =
                CoroutinesRoom.execute(dao.database, false, signal, AllConnectionsCallable(dao, query))

            launchOnMain {
                onDbOperation(connections)
            }
        }
    }

    /**
     *  function for providing connection model from database
     * @param connectionUid Long
     * @param onDbOperation called on the main thread with the connection
     */
    fun getConnectionById(connectionUid: Long, onDbOperation: (ConnectionInfoModel?) -> Unit) {
        scope.launch {
            val connections = connectionInfoDao.getConnectionByUid(connectionUid)

            launchOnMain {
                onDbOperation(connections)
            }
        }
    }

    /**
     *  function for providing deleted connections from database
     * @param onDbOperation called on the main thread with the connections
     */
    fun getDeletedConnections(onDbOperation: (List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * From ConnectionInfoModel WHERE deletedFromLocal != 'null' AND deletedFromLocal != ''", 0
            )
            val signal = androidx.room.util.createCancellationSignal()
            val connections = CoroutinesRoom.execute(dao.database, false, signal, AllConnectionsCallable(dao, query))

            launchOnMain {
                onDbOperation(connections)
            }
        }
    }

    /**
     *  function for providing local connections list from database
     * @param onDbOperation called on the main thread with the connections
     */
    fun getLocalConnectionList(onDbOperation: (List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val connections = connectionInfoDao.getOrphanConnections()

            launchOnMain {
                onDbOperation(connections)
            }
        }
    }

    /**
     *  function for providing cloud connections list from database
     * @param onDbOperation called on the main thread with the connections
     */
    fun getCloudConnectionList(onDbOperation: (List<ConnectionInfoModel>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE playlistId IS NOT NULL AND playlistId != '' AND userId IS NOT NULL AND userId != ''",
                0
            )
            val signal = androidx.room.util.createCancellationSignal()
            val connections = CoroutinesRoom.execute(dao.database, false, signal, AllConnectionsCallable(dao, query))
            launchOnMain {
                onDbOperation(connections)
            }
        }
    }

    /**
     *  function for providing connection login types from database
     * @param onDbOperation called on the main thread with the login types
     */
    fun getLoginTypes(onDbOperation: (List<PSLoginType>) -> Unit) {
        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // GROUP BY returns each distinct loginType once.
            val query = RoomSQLiteQuery.acquire("SELECT loginType FROM ConnectionInfoModel GROUP By loginType", 0)
            val signal = androidx.room.util.createCancellationSignal()
            val connections = CoroutinesRoom.execute(dao.db, false, signal, LoginTypesCallable(dao, query))

            launchOnMain {
                onDbOperation(connections)
            }
        }
    }

    /**
     *  function for providing connections with the current connection's uid and OneStream
     *  login and playlist type from database
     * @param onDbOperation called on the main thread with the connections
     */
    fun getOneStreamLoginTypeWithConnectionId(onDbOperation: (List<ConnectionInfoModel>) -> Unit) {

        scope.launch {
            // uid is read when the coroutine runs, so a change to connectionModel before then is
            // used.
            val uid = connectionModel.uid
            val loginType: PSLoginType? = PSLoginType.ONESTREAM
            val playlistType = PSPlaylistType.ONESTREAM
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM ConnectionInfoModel WHERE uid = ? AND loginType = ? AND playlistType = ?", 3
            )
            query.bindLong(1, uid)
            // Enum names are bound as text, so the stored columns must hold the enum name.
            val loginTypeName: String? = loginType?.name
            if (loginTypeName == null) {
                query.bindNull(2)
            } else {
                query.bindString(2, loginTypeName)
            }
            val playlistTypeName: String? = playlistType.name
            if (playlistTypeName == null) {
                query.bindNull(3)
            } else {
                query.bindString(3, playlistTypeName)
            }
            val signal = androidx.room.util.createCancellationSignal()
            val slaveConnections =
                CoroutinesRoom.execute(dao.database, false, signal, AllConnectionsCallable(dao, query))

            launchOnMain {
                onDbOperation(slaveConnections)
            }
        }
    }

    /**
     *  function for restoring deleted connection from database
     * @param uid Long
     */
    fun restoreConnection(uid: Long) {

        scope.launch {
            val dao = connectionInfoDao as ConnectionInfoDaoImpl
            // The restore runs in a transaction and has no completion callback.
            CoroutinesRoom.execute(dao.db, true, RestoreConnectionCallable(dao, uid))
        }

    }



}

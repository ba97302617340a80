/*
 * Looks up the stored connection whose playlist name equals the given one, running the query
 * through Room's coroutine executor. It reports the outcome to the callback on the main thread: -1
 * when a row matches and 0 when none does.
 */
package app.epg

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.ConnectionByPlaylistNameCallable
import app.dao.ConnectionInfoDaoImpl
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

suspend fun checkPlaylistExists(
    manageRoomData: StreamRepository,
    playlistName: String?,
    onComplete: (Long?) -> Unit,
) {
    val dao = manageRoomData.database.connectionInfoDao()
    val sql = "SELECT * FROM ConnectionInfoModel WHERE playlistName = ?"
    val statement = RoomSQLiteQuery.acquire(sql, 1)
    // A null name is bound as SQL NULL, and `playlistName = NULL` never matches, so a null name
    // always reports 0.
    if (playlistName == null) {
        statement.bindNull(1)
    } else {
        statement.bindString(1, playlistName)
    }
    // The cast only succeeds when the DAO is the `ConnectionInfoDaoImpl` class.
    val roomDao = dao as ConnectionInfoDaoImpl
    val roomDb = roomDao.database
    val cancel = androidx.room.util.createCancellationSignal()
    val result: ConnectionInfoModel? =
        CoroutinesRoom.execute(
            roomDb,
            false,
            cancel,
            ConnectionByPlaylistNameCallable(roomDao, statement),
        )
    // -1 signals that a playlist with this name already exists.
    val status = if (result != null) -1L else 0L
    launchOnMain { onComplete(status) }
}

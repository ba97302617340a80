/*
 * Counts the rows of the live, movie or series table whose connectionId matches the current
 * connection's uid. Each count runs as a Room query through CoroutinesRoom.execute with a
 * cancellation signal. The count and callback are then handed to ResultCallbackSuspend, which is
 * launched through launchOnMain. Any other stream type gives a count of 0 without touching the
 * database.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import kotlinx.coroutines.CoroutineScope
import androidx.room.CoroutinesRoom
import app.dao.LiveChannelDaoImpl
import app.dao.LiveCountCallable
import app.dao.LongQueryCallable
import app.dao.SeriesDao
import app.dao.VodCountCallable
import app.dao.VodDao
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdknums.PSStreamType
import androidx.room.RoomSQLiteQuery

suspend fun countStreamsRequest(
    streamType: PSStreamType,
    request: PSDbRequest,
    callback: (Boolean) -> Unit
) {
    // Each branch binds the uid to the query's single ? placeholder, which is why acquire is given
    // an argument count of 1. For example, uid 42 counts the rows where connectionId = 42.
    val count = when (streamType) {
        PSStreamType.LIVE -> {
            val dao = request.psDatabase.liveChannelDao() as LiveChannelDaoImpl
            val uid = request.psData.connection.uid
            val query = RoomSQLiteQuery.acquire("SELECT COUNT(uid) FROM LiveChannelModel where connectionId = ?", 1)
            query.bindLong(1, uid)
            val signal = androidx.room.util.createCancellationSignal()
            CoroutinesRoom.execute(dao.database, false, signal, LiveCountCallable(dao, query))
        }
        PSStreamType.VOD -> {
            val dao = request.psDatabase.shortsFavouriteDao() as VodDao
            val uid = request.psData.connection.uid
            val query = RoomSQLiteQuery.acquire("SELECT COUNT(uid) FROM VodModel where connectionId = ?", 1)
            query.bindLong(1, uid)
            val signal = androidx.room.util.createCancellationSignal()
            CoroutinesRoom.execute(dao.database, false, signal, VodCountCallable(dao, query))
        }
        PSStreamType.SERIES -> {
            val dao = request.psDatabase.seriesDao() as SeriesDao
            val uid = request.psData.connection.uid
            val query = RoomSQLiteQuery.acquire("SELECT COUNT(uid) FROM SeriesModel where connectionId = ?", 1)
            query.bindLong(1, uid)
            val signal = androidx.room.util.createCancellationSignal()
            CoroutinesRoom.execute(dao.database, false, signal, LongQueryCallable(dao, query))
        }
        else -> 0L
    }
    // The cast is unchecked, so the compiler does not verify that ResultCallbackSuspend fits the
    // block type launchOnMain expects.
    @Suppress("UNCHECKED_CAST")
    launchOnMain(ResultCallbackSuspend(callback, count, null) as suspend CoroutineScope.() -> Unit)
}

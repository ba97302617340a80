package app.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

/**
 * Reads the count a live channel query returns in its first row.
 */
public final class LiveCountCallable implements Callable<Long> {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LiveCountCallable(LiveChannelDaoImpl dao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = dao;
        this.query = roomSqlQuery;
    }

    @Override
    public final Long call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // An empty result yields 0, so a missing row looks the same as a stored 0.
            return cursor.moveToFirst() ? Long.valueOf(cursor.getLong(0)) : 0L;
        } finally {
            cursor.close();
            // Released in finally, so this query object cannot be run a second time.
            this.query.release();
        }
    }
}

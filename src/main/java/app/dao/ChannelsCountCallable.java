package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Counts the channels matching the search. Reads the first column of the first row; no row gives 0. The query is released after the
 * call.
 */
public final class ChannelsCountCallable implements Callable<Long> {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public ChannelsCountCallable(LiveChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Long call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0L;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

/*
 * Reads the first column of the first row as a count of connections; no row gives 0. The query is
 * released after the call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class CountConnectionsCallable implements Callable<Long> {
    public final ConnectionInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CountConnectionsCallable(ConnectionInfoDaoImpl dao, RoomSQLiteQuery statement) {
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

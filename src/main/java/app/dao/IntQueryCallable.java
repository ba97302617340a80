/*
 * Runs a single-value query for a LiveChannelDaoImpl and returns the first column of the first row
 * as an Integer, without opening a transaction.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class IntQueryCallable implements Callable {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public IntQueryCallable(LiveChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        RoomDatabase sqlDatabase = this.dao.database;
        RoomSQLiteQuery sqlQuery = this.statement;
        // Stays 0 when the query returns no rows.
        int result = 0;
        Cursor cursor = DBUtil.query(sqlDatabase, sqlQuery, false, null);
        try {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
            return result;
        } finally {
            // The query is released after one call, so each instance serves a single execution.
            cursor.close();
            this.statement.release();
        }
    }
}

/*
 * Runs a prepared query and reads the first column of the first row as a flag. Any non-zero value
 * gives true, while zero or an empty result gives false. The cursor is closed and the query
 * released after the call, so the query is not reusable.
 */
package app.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class ExistsCallable implements Callable<Boolean> {
    public final VodDao existsDao;
    public final RoomSQLiteQuery acquire;

    public ExistsCallable(VodDao existsDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.existsDao = existsDao;
        this.acquire = roomSQLiteQuery;
    }

    @Override
    public Boolean call() {
        Cursor cursor = DBUtil.query(this.existsDao.database, this.acquire, false, null);
        try {
            return cursor.moveToFirst() ? Boolean.valueOf(cursor.getInt(0) != 0) : Boolean.FALSE;
        } finally {
            cursor.close();
            this.acquire.release();
        }
    }
}

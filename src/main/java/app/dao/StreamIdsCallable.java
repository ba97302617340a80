/*
 * Reads the first column of every row as text: the stream ids of a channel query. Runs once; the
 * query is released after the call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StreamIdsCallable implements Callable<List<String>> {
    public final LiveChannelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public StreamIdsCallable(LiveChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<String> call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            List<String> ids = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                ids.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return ids;
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}

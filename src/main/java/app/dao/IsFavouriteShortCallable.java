package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

/**
 * Runs an EXISTS query and reads its flag; no row reads as false. The query is released after the
 * call.
 */
public final class IsFavouriteShortCallable implements Callable<Boolean> {
    public final ShortsFavouriteDao dao;
    public final RoomSQLiteQuery statement;

    public IsFavouriteShortCallable(ShortsFavouriteDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Boolean call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

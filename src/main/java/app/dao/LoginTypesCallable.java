/*
 * Reads the first column of each row as a stored login type name. The query is released after the
 * call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.database.migrations.EnumParsers;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LoginTypesCallable implements Callable<List<PSLoginType>> {
    public final ConnectionInfoDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public LoginTypesCallable(ConnectionInfoDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<PSLoginType> call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            List<PSLoginType> types = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                if (!cursor.isNull(0)) {
                    types.add(EnumParsers.parseLoginType(cursor.getString(0)));
                }
            }
            return types;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

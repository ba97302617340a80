package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.migrations.EnumParsers;

import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;

import java.util.concurrent.Callable;

/**
 * Reads the first RefreshDataModel row of the query, or null. The query is released after the
 * call.
 */
public final class RefreshDataQueryCallable implements Callable<RefreshDataModel> {
    public final RefreshApi dao;
    public final RoomSQLiteQuery statement;

    public RefreshDataQueryCallable(RefreshApi dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public RefreshDataModel call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            int countIndex = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int streamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            RefreshDataModel model = new RefreshDataModel();
            model.setUid(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "uid")));
            model.setConnectionId(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "connectionId")));
            model.setStreamType(cursor.isNull(streamTypeIndex) ? null : EnumParsers.parseStreamType(cursor.getString(streamTypeIndex)));
            model.setCreated_at(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "createdAt")));
            model.setUpdated_at(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt")));
            model.setCount(cursor.isNull(countIndex) ? null : cursor.getInt(countIndex));
            return model;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

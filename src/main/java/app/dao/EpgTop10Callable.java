package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given EPGModelDescription query (the import reads the first ten rows
 * with it). The query is released after the call, so one instance serves one call.
 */
public final class EpgTop10Callable implements Callable<List<EPGModelDescription>> {
    public final EpgDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EpgTop10Callable(EpgDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<EPGModelDescription> call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            int uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int epgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
            int programmeDate = CursorUtil.getColumnIndexOrThrow(cursor, "programmeDate");
            int startTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int endTime = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int programmeTitle = CursorUtil.getColumnIndexOrThrow(cursor, "programmeTitle");
            int programmeDesc = CursorUtil.getColumnIndexOrThrow(cursor, "programmeDesc");
            List<EPGModelDescription> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                EPGModelDescription row = new EPGModelDescription();
                row.setUid(cursor.getLong(uid));
                row.setConnectionId(cursor.getLong(connectionId));
                row.setEpgChannelId(FilterUserDataCallable.text(cursor, epgChannelId));
                row.setProgrammeDate(FilterUserDataCallable.text(cursor, programmeDate));
                row.setStartTime(cursor.getLong(startTime));
                row.setEndTime(cursor.getLong(endTime));
                row.setProgrammeTitle(FilterUserDataCallable.text(cursor, programmeTitle));
                row.setProgrammeDesc(FilterUserDataCallable.text(cursor, programmeDesc));
                result.add(row);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given UserDataManageModel query. The query is released after the call,
 * so one instance serves one call.
 */
public final class FilterUserDataCallable implements Callable<List<UserDataManageModel>> {
    public final UserDataManageDao dao;
    public final RoomSQLiteQuery statement;

    public FilterUserDataCallable(UserDataManageDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<UserDataManageModel> call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            String[] names = {"uid", "contentId", "contentType", "contentUrl", "episode", "favouriteId", "imdbId", "season", "tmdbId", "categoryId", "categoryTitle", "controlId", "profileId", "localProfileId", "playlistId", "connectionId", "favourite", "lock", "lockType", "archive", "archiveType", "hide", "hiddenType", "favouriteUpdatedAt"};
            int[] c = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                c[i] = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
            }
            List<UserDataManageModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                result.add(new UserDataManageModel(cursor.getLong(c[0]), text(cursor, c[1]), text(cursor, c[2]), text(cursor, c[3]),
                        cursor.isNull(c[4]) ? null : cursor.getInt(c[4]), text(cursor, c[5]), text(cursor, c[6]),
                        cursor.isNull(c[7]) ? null : cursor.getInt(c[7]), text(cursor, c[8]), text(cursor, c[9]), text(cursor, c[10]),
                        text(cursor, c[11]), text(cursor, c[12]), cursor.getLong(c[13]), text(cursor, c[14]), cursor.getLong(c[15]),
                        cursor.getInt(c[16]) != 0, cursor.getInt(c[17]) != 0, text(cursor, c[18]), cursor.getInt(c[19]) != 0,
                        text(cursor, c[20]), cursor.getInt(c[21]) != 0, text(cursor, c[22]), cursor.getLong(c[23])));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }
}

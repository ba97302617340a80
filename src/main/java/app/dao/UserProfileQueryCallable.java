package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of a UserProfileModel query, gathering the favourite and history counts into
 * their embedded objects. The query is released after the call.
 */
public final class UserProfileQueryCallable implements Callable<List<UserProfileModel>> {
    public final ChannelDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public UserProfileQueryCallable(ChannelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<UserProfileModel> call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            String[] names = {"uid", "_id", "connectionId", "activateProfile", "lastUsed", "parentalPin", "pin", "playlistId", "profileId", "profileImage", "profileName", "userId", "favorite_liveTv", "favorite_movie", "favorite_show", "history_liveTv", "history_movie", "history_show", "deviceId"};
            int[] c = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                c[i] = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
            }
            List<UserProfileModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String id = FilterUserDataCallable.text(cursor, c[1]);
                result.add(new UserProfileModel(cursor.getLong(c[0]), id == null ? "" : id, cursor.getLong(c[2]), cursor.getInt(c[3]),
                        FilterUserDataCallable.text(cursor, c[4]), FilterUserDataCallable.text(cursor, c[5]), FilterUserDataCallable.text(cursor, c[6]),
                        FilterUserDataCallable.text(cursor, c[7]), FilterUserDataCallable.text(cursor, c[8]), FilterUserDataCallable.text(cursor, c[9]),
                        FilterUserDataCallable.text(cursor, c[10]), FilterUserDataCallable.text(cursor, c[11]),
                        new MediaMCounts(cursor.getInt(c[12]), cursor.getInt(c[13]), cursor.getInt(c[14])),
                        new MediaMCounts(cursor.getInt(c[15]), cursor.getInt(c[16]), cursor.getInt(c[17])),
                        FilterUserDataCallable.text(cursor, c[18])));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

/*
 * Turns the rows of a prepared ShortsDataModel query into a list of ShortsDataModel objects.
 * Column indices are looked up once by name. Each row is then read field by field and passed to
 * the constructor in column order. The cursor is closed and the RoomSQLiteQuery released in every
 * case, so one instance serves a single call and the query must not be reused afterwards.
 */
package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ShortsQueryCallable implements Callable<List<ShortsDataModel>> {
    public final ShortsDao shortsDao;
    public final RoomSQLiteQuery acquire;

    public ShortsQueryCallable(ShortsDao shortsDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.shortsDao = shortsDao;
        this.acquire = roomSQLiteQuery;
    }

    @Override
    public List<ShortsDataModel> call() {
        // No cancellation signal is passed, so this read cannot be cancelled midway.
        Cursor query = DBUtil.query(this.shortsDao.database, this.acquire, false, null);
        ArrayList<ShortsDataModel> arrayList;
        try {
            // getColumnIndexOrThrow fails when a column is absent, so the query must return all 28
            // named columns; renaming a column breaks reads here.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "localProfileId");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "streamType");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "streamId");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "season");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "episodeId");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "originalURL");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "posterURL");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "description");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "epName");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "epPlot");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "epPoster");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "containerExtension");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "process");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "watch");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "isFavorite");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "filePath");
            int columnIndex22 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndex23 = CursorUtil.getColumnIndexOrThrow(query, "categoryName");
            int columnIndex24 = CursorUtil.getColumnIndexOrThrow(query, "watchMode");
            int columnIndex25 = CursorUtil.getColumnIndexOrThrow(query, "duration");
            int columnIndex26 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
            int columnIndex27 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
            int columnIndex28 = CursorUtil.getColumnIndexOrThrow(query, "tmdbId");
            // The list is presized to the row count; an empty result yields an empty list, never
            // null.
            arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // uid, connectionId and localProfileId are read with getLong and no null check, so
                // these columns are treated as always filled.
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                // Every text column is null-checked first, so SQL NULL becomes Java null rather
                // than a string.
                String string = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string2 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                long j3 = query.getLong(columnIndex5);
                String string3 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string4 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string5 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string6 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string7 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string8 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string9 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string10 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                String string11 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                String string12 = query.isNull(columnIndex15) ? null : query.getString(columnIndex15);
                String string13 = query.isNull(columnIndex16) ? null : query.getString(columnIndex16);
                String string14 = query.isNull(columnIndex17) ? null : query.getString(columnIndex17);
                // process and watch are kept as nullable Integer, so NULL stays distinct from 0.
                Integer valueOf = query.isNull(columnIndex18) ? null : Integer.valueOf(query.getInt(columnIndex18));
                Integer valueOf2 = query.isNull(columnIndex19) ? null : Integer.valueOf(query.getInt(columnIndex19));
                Integer valueOf3 = query.isNull(columnIndex20) ? null : Integer.valueOf(query.getInt(columnIndex20));
                // isFavorite is stored as an integer: 0 gives false, any other value such as 1 or
                // 2 gives true, and NULL stays null.
                Boolean bool = valueOf3 == null ? null : Boolean.valueOf(valueOf3.intValue() != 0);
                String string15 = query.isNull(columnIndex21) ? null : query.getString(columnIndex21);
                String string16 = query.isNull(columnIndex22) ? null : query.getString(columnIndex22);
                String string17 = query.isNull(columnIndex23) ? null : query.getString(columnIndex23);
                // watchMode is also kept as a nullable Integer.
                Integer valueOf4 = query.isNull(columnIndex24) ? null : Integer.valueOf(query.getInt(columnIndex24));
                // duration is read as text, so a numeric value stored there comes back in its
                // string form.
                String string18 = query.isNull(columnIndex25) ? null : query.getString(columnIndex25);
                String string19 = query.isNull(columnIndex26) ? null : query.getString(columnIndex26);
                String string20 = query.isNull(columnIndex27) ? null : query.getString(columnIndex27);
                String string21 = query.isNull(columnIndex28) ? null : query.getString(columnIndex28);
                // The arguments follow the column order above, 28 in all, so moving a constructor
                // parameter means reordering this call.
                arrayList.add(new ShortsDataModel(j, j2, string, string2, j3, string3, string4, string5, string6, string7, string8, string9, string10, string11, string12, string13, string14, valueOf, valueOf2, bool, string15, string16, string17, valueOf4, string18, string19, string20, string21));
            }
        } finally {
            // Closing and releasing in finally frees the cursor and returns the query even when
            // reading throws; the exception then reaches the caller.
            query.close();
            this.acquire.release();
        }
        // The list is returned only after that cleanup has run.
        return arrayList;
    }
}

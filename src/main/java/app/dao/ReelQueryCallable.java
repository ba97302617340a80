/*
 * Reads a prepared ReelModel query into a list of ReelModel objects. It resolves 21 column indices
 * by name, then walks the cursor row by row and builds one ReelModel per row in column order. It
 * always closes the cursor and releases the RoomSQLiteQuery afterwards, so the query is
 * single-use.
 */
package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ReelModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ReelQueryCallable implements Callable<List<ReelModel>> {
    public final ReelDao reelQueryDao;
    public final RoomSQLiteQuery acquire;

    public ReelQueryCallable(ReelDao reelQueryDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.reelQueryDao = reelQueryDao;
        this.acquire = roomSQLiteQuery;
    }

    @Override
    public List<ReelModel> call() {
        // These seven locals hold the nullable values from epName through endTime and are
        // reassigned on every row before use.
        String string;
        String string2;
        String string3;
        String string4;
        String string5;
        String string6;
        String string7;
        // No cancellation signal is given, so once started the read runs to the end.
        Cursor query = DBUtil.query(this.reelQueryDao.database, this.acquire, false, null);
        try {
            // getColumnIndexOrThrow fails if the query lacks any of these columns, so its SELECT
            // must return all 21 of them.
            int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "connectionId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "profileId");
            int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "localProfileId");
            int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "contentType");
            int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "contentId");
            int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "season");
            int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "episode");
            int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "contentUrl");
            int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            int columnIndex12 = CursorUtil.getColumnIndexOrThrow(query, "categoryType");
            int columnIndex13 = CursorUtil.getColumnIndexOrThrow(query, "posterUrl");
            int columnIndex14 = CursorUtil.getColumnIndexOrThrow(query, "name");
            int columnIndex15 = CursorUtil.getColumnIndexOrThrow(query, "epName");
            int columnIndex16 = CursorUtil.getColumnIndexOrThrow(query, "epPlot");
            int columnIndex17 = CursorUtil.getColumnIndexOrThrow(query, "epPoster");
            int columnIndex18 = CursorUtil.getColumnIndexOrThrow(query, "plot");
            int columnIndex19 = CursorUtil.getColumnIndexOrThrow(query, "contentExtension");
            int columnIndex20 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
            int columnIndex21 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
            // Presizing to getCount avoids regrowth, and zero rows give an empty list rather than
            // null.
            int count = query.getCount();
            ArrayList<ReelModel> arrayList = new ArrayList<>(count);
            while (query.moveToNext()) {
                // uid, connectionId and localProfileId are read as longs without a null check;
                // every other column goes through isNull first.
                long j = query.getLong(columnIndex);
                long j2 = query.getLong(columnIndex2);
                String string17 = query.isNull(columnIndex3) ? null : query.getString(columnIndex3);
                String string18 = query.isNull(columnIndex4) ? null : query.getString(columnIndex4);
                long j3 = query.getLong(columnIndex5);
                // contentType stays the raw stored string, with no enum conversion here.
                String string19 = query.isNull(columnIndex6) ? null : query.getString(columnIndex6);
                String string20 = query.isNull(columnIndex7) ? null : query.getString(columnIndex7);
                String string21 = query.isNull(columnIndex8) ? null : query.getString(columnIndex8);
                String string22 = query.isNull(columnIndex9) ? null : query.getString(columnIndex9);
                String string23 = query.isNull(columnIndex10) ? null : query.getString(columnIndex10);
                String string24 = query.isNull(columnIndex11) ? null : query.getString(columnIndex11);
                String string25 = query.isNull(columnIndex12) ? null : query.getString(columnIndex12);
                String string26 = query.isNull(columnIndex13) ? null : query.getString(columnIndex13);
                String string27 = query.isNull(columnIndex14) ? null : query.getString(columnIndex14);
                // Each of these checks maps SQL NULL to Java null, the same rule as the
                // conditional expressions above.
                if (query.isNull(columnIndex15)) {
                    string = null;
                } else {
                    string = query.getString(columnIndex15);
                }
                if (query.isNull(columnIndex16)) {
                    string2 = null;
                } else {
                    string2 = query.getString(columnIndex16);
                }
                if (query.isNull(columnIndex17)) {
                    string3 = null;
                } else {
                    string3 = query.getString(columnIndex17);
                }
                if (query.isNull(columnIndex18)) {
                    string4 = null;
                } else {
                    string4 = query.getString(columnIndex18);
                }
                if (query.isNull(columnIndex19)) {
                    string5 = null;
                } else {
                    string5 = query.getString(columnIndex19);
                }
                if (query.isNull(columnIndex20)) {
                    string6 = null;
                } else {
                    string6 = query.getString(columnIndex20);
                }
                if (query.isNull(columnIndex21)) {
                    string7 = null;
                } else {
                    string7 = query.getString(columnIndex21);
                }
                // The 21 constructor arguments follow the column order above, with epName through
                // endTime taken from the seven locals in order.
                arrayList.add(new ReelModel(j, j2, string17, string18, j3, string19, string20, string21, string22, string23, string24, string25, string26, string27, string, string2, string3, string4, string5, string6, string7));
            }
            // Returning inside try still runs the finally block first, so the cursor is closed
            // before the caller gets the list.
            return arrayList;
        } finally {
            // Cleanup in finally also runs when a read throws, so a failed call never leaves the
            // cursor open or the query held.
            query.close();
            this.acquire.release();
        }
    }
}

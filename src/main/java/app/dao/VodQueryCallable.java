/*
 * Runs a caller-supplied RoomSQLiteQuery against VodDao's database and turns each row into a Vod.
 * All 30 column indexes are resolved by name once; each row is then read with nullable text
 * columns mapped to null and integer flags to booleans, and the values are passed to the Vod
 * constructor by position. The cursor is closed and the query released in finally.
 */
package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** @noinspection rawtypes*/
@SuppressWarnings({"unchecked", "deprecation"})
public final class VodQueryCallable implements Callable {
    // Supplies the database the query runs on.
    public final VodDao dao;

    // Bound by the caller and released at the end of call(), so it serves one call only.
    public final androidx.room.RoomSQLiteQuery statement;

    public VodQueryCallable(VodDao vodDao, androidx.room.RoomSQLiteQuery query) {
        this.dao = vodDao;
        this.statement = query;
    }

    @Override
    public final Object call() {
        // No in-memory copy of the cursor and no cancellation signal, so the read runs to the end
        // once started.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow throws IllegalArgumentException for any missing column, so the
            // SELECT must include all 30 names; lookup by name means their order in the SELECT
            // does not matter.
            int uidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int categoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int streamTypeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int streamIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamIconIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int yearIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5basedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            int addedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int containerExtensionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "containerExtension");
            int directSourceIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int userAgentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int isAdultIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int tmdbIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            int tmdbLogoIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdbLogo");
            int tmdbBackdropIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "tmdbBackdrop");
            int genreIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int favouriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int favouriteUpdatedAtIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "favouriteUpdatedAt");
            int lockIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Pre-sized to the row count; no rows gives an empty list.
            ArrayList result = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The five leading numeric columns are read straight into primitives without a
                // null check.
                long uid = cursor.getLong(uidIndex);
                long connectionId = cursor.getLong(connectionIdIndex);
                long num = cursor.getLong(numIndex);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupIndex);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexIndex);
                // Every text column follows one rule: NULL in the row becomes Java null, otherwise
                // the stored string.
                String categoryId = cursor.isNull(categoryIdIndex) ? null : cursor.getString(categoryIdIndex);
                String categoryName = cursor.isNull(categoryNameIndex) ? null : cursor.getString(categoryNameIndex);
                String streamType = cursor.isNull(streamTypeIndex) ? null : cursor.getString(streamTypeIndex);
                String streamId = cursor.isNull(streamIdIndex) ? null : cursor.getString(streamIdIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String streamIcon = cursor.isNull(streamIconIndex) ? null : cursor.getString(streamIconIndex);
                // year, rating and rating5based stay strings; nothing here parses them into
                // numbers.
                String year = cursor.isNull(yearIndex) ? null : cursor.getString(yearIndex);
                String rating = cursor.isNull(ratingIndex) ? null : cursor.getString(ratingIndex);
                String rating5based = cursor.isNull(rating5basedIndex) ? null : cursor.getString(rating5basedIndex);
                String added = cursor.isNull(addedIndex) ? null : cursor.getString(addedIndex);
                String customSid = cursor.isNull(customSidIndex) ? null : cursor.getString(customSidIndex);
                String containerExtension = cursor.isNull(containerExtensionIndex) ? null : cursor.getString(containerExtensionIndex);
                String directSource = cursor.isNull(directSourceIndex) ? null : cursor.getString(directSourceIndex);
                String userAgent = cursor.isNull(userAgentIndex) ? null : cursor.getString(userAgentIndex);
                // Stored as an integer; any non-zero value reads as true.
                boolean isAdult = cursor.getInt(isAdultIndex) != 0;
                String tmdbId = cursor.isNull(tmdbIdIndex) ? null : cursor.getString(tmdbIdIndex);
                String tmdbLogo = cursor.isNull(tmdbLogoIndex) ? null : cursor.getString(tmdbLogoIndex);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropIndex) ? null : cursor.getString(tmdbBackdropIndex);
                String genre = cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex);
                // releaseDate is read after genre but passed to the constructor ahead of tmdbId.
                String releaseDate = cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex);
                // Like isAdult, each flag below is true for any non-zero integer, e.g. 1 → true, 0
                // → false.
                boolean favourite = cursor.getInt(favouriteIndex) != 0;
                long favouriteUpdatedAt = cursor.getLong(favouriteUpdatedAtIndex);
                boolean lock = cursor.getInt(lockIndex) != 0;
                boolean hidden = cursor.getInt(hiddenIndex) != 0;
                boolean archive = cursor.getInt(archiveIndex) != 0;
                // A positional call with 33 arguments: releaseDate is 21st, positions 28, 30 and
                // 32 get null with no column read for them, archive comes before hidden, and
                // favouriteUpdatedAt is last, so any field change has to follow this order rather
                // than the column list.
                Vod vod = new Vod(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, releaseDate, tmdbId, tmdbLogo, tmdbBackdrop, genre, favourite, lock, null, archive, null, hidden, null, favouriteUpdatedAt);
                // Rows keep cursor order, so the list follows whatever ordering the caller's query
                // set.
                result.add(vod);
            }
            return result;
        } finally {
            // Closed and released in finally, so a failing row read or constructor call still
            // frees the cursor and returns the query to Room's pool.
            cursor.close();
            this.statement.release();
        }
    }
}

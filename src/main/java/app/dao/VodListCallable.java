/*
 * Turns every row of the VOD DAO's query into a Vod and returns them as a list. Column indexes are
 * looked up by name once, before the loop, and then each row is read by index. Nullable text
 * columns go through isNull first, and integer flags become booleans by comparison with zero. The
 * cursor is closed and the query released in finally, so the query is single-use.
 */
package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class VodListCallable implements Callable<ArrayList<Vod>> {
    public final VodDao dao;
    public final RoomSQLiteQuery query;

    public VodListCallable(VodDao vodDao, RoomSQLiteQuery roomSqlQuery) {
        this.dao = vodDao;
        this.query = roomSqlQuery;
    }

    @Override
    public final ArrayList<Vod> call() {
        // These are declared once and reassigned for each row. Every branch below assigns either
        // null or the column's text, so no value carries over from the previous row.
        String categoryId;
        String categoryName;
        String streamType;
        String streamId;
        String name;
        String streamIcon;
        String year;
        String rating;
        String rating5based;
        String added;
        String customSid;
        String containerExtension;
        String directSource;
        String userAgent;
        String tmdbId;
        String tmdbLogo;
        String tmdbBackdrop;
        String genre;
        // The null argument means this read has no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // Each lookup throws if the column is absent from the result, so the query must select
            // every one of these columns under these exact names.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int streamIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int streamIconColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5basedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            int addedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            int customSidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customSid");
            int containerExtensionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "containerExtension");
            int directSourceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "directSource");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int isAdultColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isAdult");
            int tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            int tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbLogo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbBackdrop");
            int genreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int favouriteUpdatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favouriteUpdatedAt");
            int lockColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            // Capacity is preset to the cursor's row count, so the list does not grow during the
            // loop.
            ArrayList<Vod> vods = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so an empty result skips the loop and
            // returns an empty list.
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Checking isNull before getString keeps a SQL NULL as a Java null in the Vod.
                if (cursor.isNull(categoryIdColumn)) {
                    categoryId = null;
                } else {
                    categoryId = cursor.getString(categoryIdColumn);
                }
                if (cursor.isNull(categoryNameColumn)) {
                    categoryName = null;
                } else {
                    categoryName = cursor.getString(categoryNameColumn);
                }
                if (cursor.isNull(streamTypeColumn)) {
                    streamType = null;
                } else {
                    streamType = cursor.getString(streamTypeColumn);
                }
                if (cursor.isNull(streamIdColumn)) {
                    streamId = null;
                } else {
                    streamId = cursor.getString(streamIdColumn);
                }
                if (cursor.isNull(nameColumn)) {
                    name = null;
                } else {
                    name = cursor.getString(nameColumn);
                }
                if (cursor.isNull(streamIconColumn)) {
                    streamIcon = null;
                } else {
                    streamIcon = cursor.getString(streamIconColumn);
                }
                if (cursor.isNull(yearColumn)) {
                    year = null;
                } else {
                    year = cursor.getString(yearColumn);
                }
                if (cursor.isNull(ratingColumn)) {
                    rating = null;
                } else {
                    rating = cursor.getString(ratingColumn);
                }
                if (cursor.isNull(rating5basedColumn)) {
                    rating5based = null;
                } else {
                    rating5based = cursor.getString(rating5basedColumn);
                }
                if (cursor.isNull(addedColumn)) {
                    added = null;
                } else {
                    added = cursor.getString(addedColumn);
                }
                if (cursor.isNull(customSidColumn)) {
                    customSid = null;
                } else {
                    customSid = cursor.getString(customSidColumn);
                }
                if (cursor.isNull(containerExtensionColumn)) {
                    containerExtension = null;
                } else {
                    containerExtension = cursor.getString(containerExtensionColumn);
                }
                if (cursor.isNull(directSourceColumn)) {
                    directSource = null;
                } else {
                    directSource = cursor.getString(directSourceColumn);
                }
                if (cursor.isNull(userAgentColumn)) {
                    userAgent = null;
                } else {
                    userAgent = cursor.getString(userAgentColumn);
                }
                // Flags are stored as integers, and any non-zero value reads as true, so 1 and 2
                // both give true and 0 gives false.
                boolean isAdult = cursor.getInt(isAdultColumn) != 0;
                if (cursor.isNull(tmdbIdColumn)) {
                    tmdbId = null;
                } else {
                    tmdbId = cursor.getString(tmdbIdColumn);
                }
                if (cursor.isNull(tmdbLogoColumn)) {
                    tmdbLogo = null;
                } else {
                    tmdbLogo = cursor.getString(tmdbLogoColumn);
                }
                if (cursor.isNull(tmdbBackdropColumn)) {
                    tmdbBackdrop = null;
                } else {
                    tmdbBackdrop = cursor.getString(tmdbBackdropColumn);
                }
                if (cursor.isNull(genreColumn)) {
                    genre = null;
                } else {
                    genre = cursor.getString(genreColumn);
                }
                // Argument order follows the Vod constructor, not the column lookups. releaseDate
                // sits between isAdult and tmdbId; after genre come favourite, then lock, archive
                // and hidden, each followed by a null argument; and favouriteUpdatedAt, read with
                // getLong, comes last.
                vods.add(new Vod(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, streamType, streamId, name, streamIcon, year, rating, rating5based, added, customSid, containerExtension, directSource, userAgent, isAdult, cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn), tmdbId, tmdbLogo, tmdbBackdrop, genre, cursor.getInt(favouriteColumn) != 0, cursor.getInt(lockColumn) != 0, null, cursor.getInt(archiveColumn) != 0, null, cursor.getInt(hiddenColumn) != 0, null, cursor.getLong(favouriteUpdatedAtColumn)));
            }
            return vods;
        } finally {
            cursor.close();
            this.query.release();
        }
    }
}

/*
 * Maps the rows of a prepared, already-bound Room query to Series objects when called. The dao
 * supplies only the database; call looks up 32 columns by name, reads each row into locals, and
 * builds one Series per row, passing null for three constructor slots that no column fills. The
 * cursor is closed and the query released in a finally block, so one instance serves a single
 * call.
 */
package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable; call returns an ArrayList of Series, empty when the query matches nothing.
 */
public final class SeriesQuery implements Callable {
    public final SeriesDao dao;
    /**
     * Ownership passes to this object: call releases it when done.
     */
    public final RoomSQLiteQuery query;

    public SeriesQuery(SeriesDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // These locals are filled by if/else blocks for each row and then copied into the names
        // passed on; each is reassigned on every iteration, so nothing carries over between rows.
        String categoryIdValue;
        String categoryNameValue;
        String nameValue;
        String seriesIdValue;
        String streamTypeValue;
        String plotValue;
        String castValue;
        String genreValue;
        String releaseDateValue;
        RoomSQLiteQuery roomQuery = this.query;
        // No in-memory cursor copy and no cancellation signal are requested.
        Cursor cursor = DBUtil.query(this.dao.database, roomQuery, false, null);
        try {
            // Indexes are resolved once, before the loop; the query's result must contain each of
            // these names or getColumnIndexOrThrow throws and nothing is returned. Columns such as
            // cast, year and lock are matched by exact name, so their spelling here must track the
            // table.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int connectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "connectionId");
            int numColumn = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int channelCountPerGroupColumn = CursorUtil.getColumnIndexOrThrow(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = CursorUtil.getColumnIndexOrThrow(cursor, "defaultCategoryIndex");
            int categoryIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "categoryName");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int seriesIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
            int streamTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
            int plotColumn = CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int directorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int genreColumn = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int yearColumn = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int ratingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int rating5basedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rating5based");
            int backdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "backdrop");
            int youtubeTrailerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "youtubeTrailer");
            int episodeRunTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "episodeRunTime");
            int coverColumn = CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int tmdbIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbId");
            int tmdbLogoColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbLogo");
            int tmdbBackdropColumn = CursorUtil.getColumnIndexOrThrow(cursor, "tmdbBackdrop");
            int favouriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            int favouriteUpdatedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "favouriteUpdatedAt");
            int lockColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lock");
            int hiddenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "hidden");
            int archiveColumn = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // moveToNext begins before the first row, so the loop visits each row once and stops
            // after the last.
            while (cursor.moveToNext()) {
                // uid, connectionId and num are read as longs, channelCountPerGroup and
                // defaultCategoryIndex as ints, all without a null check.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Each nullable text column checks isNull before getString, so SQL NULL becomes
                // Java null; the ternary and if/else forms below do the same thing.
                if (cursor.isNull(categoryIdColumn)) {
                    categoryIdValue = null;
                }
                else categoryIdValue = cursor.getString(categoryIdColumn);
                String categoryId = categoryIdValue;
                if (cursor.isNull(categoryNameColumn)) {
                    categoryNameValue = null;
                }
                else categoryNameValue = cursor.getString(categoryNameColumn);
                String categoryName = categoryNameValue;
                if (cursor.isNull(nameColumn)) {
                    nameValue = null;
                }
                else nameValue = cursor.getString(nameColumn);
                String name = nameValue;
                if (cursor.isNull(seriesIdColumn)) {
                    seriesIdValue = null;
                }
                else seriesIdValue = cursor.getString(seriesIdColumn);
                String seriesId = seriesIdValue;
                if (cursor.isNull(streamTypeColumn)) {
                    streamTypeValue = null;
                }
                else streamTypeValue = cursor.getString(streamTypeColumn);
                String streamType = streamTypeValue;
                if (cursor.isNull(plotColumn)) {
                    plotValue = null;
                }
                else plotValue = cursor.getString(plotColumn);
                String plot = plotValue;
                if (cursor.isNull(castColumn)) {
                    castValue = null;
                }
                else castValue = cursor.getString(castColumn);
                String cast = castValue;
                String director = cursor.isNull(directorColumn) ? null : cursor.getString(directorColumn);
                if (cursor.isNull(genreColumn)) {
                    genreValue = null;
                }
                else genreValue = cursor.getString(genreColumn);
                String genre = genreValue;
                if (cursor.isNull(releaseDateColumn)) {
                    releaseDateValue = null;
                }
                else releaseDateValue = cursor.getString(releaseDateColumn);
                String releaseDate = releaseDateValue;
                String lastModified = cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn);
                // year, the ratings and episodeRunTime are kept as text, with no parsing into
                // numbers here.
                String year = cursor.isNull(yearColumn) ? null : cursor.getString(yearColumn);
                String rating = cursor.isNull(ratingColumn) ? null : cursor.getString(ratingColumn);
                String rating5based = cursor.isNull(rating5basedColumn) ? null : cursor.getString(rating5basedColumn);
                String backdrop = cursor.isNull(backdropColumn) ? null : cursor.getString(backdropColumn);
                String youtubeTrailer = cursor.isNull(youtubeTrailerColumn) ? null : cursor.getString(youtubeTrailerColumn);
                String episodeRunTime = cursor.isNull(episodeRunTimeColumn) ? null : cursor.getString(episodeRunTimeColumn);
                String cover = cursor.isNull(coverColumn) ? null : cursor.getString(coverColumn);
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                String tmdbId = cursor.isNull(tmdbIdColumn) ? null : cursor.getString(tmdbIdColumn);
                String tmdbLogo = cursor.isNull(tmdbLogoColumn) ? null : cursor.getString(tmdbLogoColumn);
                String tmdbBackdrop = cursor.isNull(tmdbBackdropColumn) ? null : cursor.getString(tmdbBackdropColumn);
                // Flags are stored as integers: any nonzero value reads as true, so 0 gives false
                // and 1 or -1 give true.
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                // favouriteUpdatedAt is read here but passed as the last constructor argument.
                long favouriteUpdatedAt = cursor.getLong(favouriteUpdatedAtColumn);
                boolean lock = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // Positional call: lock goes right after favourite, the three null literals sit
                // after lock, after archive and after hidden, and favouriteUpdatedAt comes last.
                // Changing the Series constructor or adding a column means matching this order
                // exactly; two adjacent String or boolean arguments swapped would still compile.
                arrayList.add(new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite, lock, null, archive, null, hidden, null, favouriteUpdatedAt));
            }
            // The list is returned from inside try; the finally block still closes the cursor and
            // releases the query before the caller receives it.
            return arrayList;
        } finally {
            // Runs even when a lookup throws, so neither the cursor nor the pooled query is left
            // open.
            cursor.close();
            roomQuery.release();
        }
    }}

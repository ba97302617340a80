/*
 * Reads at most one Series from a query result. It resolves every expected column by name, then
 * copies the first row's values into the Series constructor. favourite, lock, hidden and archive
 * are read as integers and turned into booleans. The cursor and the query are both closed in the
 * same finally block, so each instance can run only once.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.concurrent.Callable;

public final class SeriesQueryCallable implements Callable {
    /**
     * Typed as SeriesDao; only its database is read here.
     */
    public final SeriesDao dao;

    public final RoomSQLiteQuery statement;

    public SeriesQueryCallable(SeriesDao seriesDao, RoomSQLiteQuery sqlQuery) {
        this.dao = seriesDao;
        this.statement = sqlQuery;
    }

    @Override
    public final Object call() {
        // No cancellation signal is passed, so this read cannot be cancelled from here.
        Cursor cursor = DBUtil.query(
                this.dao.database, this.statement, false, null);
        Series series = null;
        try {
            // Every column is looked up before moveToFirst. A query missing any of these names
            // therefore throws IllegalArgumentException even when it returns no rows. The query
            // must select at least these aliases, including derived ones such as
            // channelCountPerGroup, favourite, lock and hidden.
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
            // Only the first row is read. An empty result leaves series null, and that null is
            // what the method returns.
            if (cursor.moveToFirst()) {
                // uid, connectionId, num and the count and index columns are read with no null
                // check, unlike the text columns below.
                long uid = cursor.getLong(uidColumn);
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Text columns check isNull first, so a SQL NULL becomes a Java null instead of
                // going through getString.
                String categoryId = cursor.isNull(categoryIdColumn) ? null : cursor.getString(categoryIdColumn);
                String categoryName = cursor.isNull(categoryNameColumn) ? null : cursor.getString(categoryNameColumn);
                String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                String seriesId = cursor.isNull(seriesIdColumn) ? null : cursor.getString(seriesIdColumn);
                String streamType = cursor.isNull(streamTypeColumn) ? null : cursor.getString(streamTypeColumn);
                String plot = cursor.isNull(plotColumn) ? null : cursor.getString(plotColumn);
                String cast = cursor.isNull(castColumn) ? null : cursor.getString(castColumn);
                String director = cursor.isNull(directorColumn) ? null : cursor.getString(directorColumn);
                String genre = cursor.isNull(genreColumn) ? null : cursor.getString(genreColumn);
                String releaseDate = cursor.isNull(releaseDateColumn) ? null : cursor.getString(releaseDateColumn);
                String lastModified = cursor.isNull(lastModifiedColumn) ? null : cursor.getString(lastModifiedColumn);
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
                // Any non-zero integer counts as true. For example, a lock subquery yielding 1
                // gives lock = true, while COALESCE(..., 0) for a missing user row gives false.
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                long favouriteUpdatedAt = cursor.getLong(favouriteUpdatedAtColumn);
                boolean lock = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // Arguments are positional. Three slots have no matching column and get null, and
                // favouriteUpdatedAt goes last, after hidden, not next to favourite. Reordering
                // the Series constructor parameters means reordering this call.
                series = new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName,
                                    name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified,
                                    year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop,
                                    favourite, lock, null, archive, null,
                                    hidden, null, favouriteUpdatedAt);
            }
        } finally {
            // Runs even when a lookup or read throws, so the cursor is closed and the pooled query
            // released. The query must not be reused afterwards.
            cursor.close();
            this.statement.release();
        }
        // Returned after the finally block; it is null when no row was found.
        return series;
    }
}

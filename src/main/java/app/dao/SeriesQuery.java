package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.models.Series;

import sqlbase.RoomSqlQuery;
import sqlutil.CancellationSignalFactory;
import sqlutil.CursorColumns;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given query to a Series and returns them in an ArrayList. The query is
 * released when call() ends.
 */
public final class SeriesQuery implements Callable {
    public final SeriesDao dao;
    public final RoomSqlQuery query;

    public SeriesQuery(SeriesDao dao, RoomSqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String categoryIdValue;
        String categoryNameValue;
        String nameValue;
        String seriesIdValue;
        String streamTypeValue;
        String plotValue;
        String castValue;
        String genreValue;
        String releaseDateValue;
        RoomSqlQuery roomQuery = this.query;
        Cursor cursor = CancellationSignalFactory.query(this.dao.database, roomQuery, false, null);
        try {
            // Indices are resolved by name once, before the loop. A reordered SELECT is harmless,
            // but a renamed column is not.
            int uidColumn = CursorColumns.indexOf(cursor, "uid");
            int connectionIdColumn = CursorColumns.indexOf(cursor, "connectionId");
            int numColumn = CursorColumns.indexOf(cursor, "num");
            int channelCountPerGroupColumn = CursorColumns.indexOf(cursor, "channelCountPerGroup");
            int defaultCategoryIndexColumn = CursorColumns.indexOf(cursor, "defaultCategoryIndex");
            int categoryIdColumn = CursorColumns.indexOf(cursor, "categoryId");
            int categoryNameColumn = CursorColumns.indexOf(cursor, "categoryName");
            int nameColumn = CursorColumns.indexOf(cursor, "name");
            int seriesIdColumn = CursorColumns.indexOf(cursor, "seriesId");
            int streamTypeColumn = CursorColumns.indexOf(cursor, "streamType");
            int plotColumn = CursorColumns.indexOf(cursor, "plot");
            int castColumn = CursorColumns.indexOf(cursor, "cast");
            int directorColumn = CursorColumns.indexOf(cursor, "director");
            int genreColumn = CursorColumns.indexOf(cursor, "genre");
            int releaseDateColumn = CursorColumns.indexOf(cursor, "releaseDate");
            int lastModifiedColumn = CursorColumns.indexOf(cursor, "lastModified");
            int yearColumn = CursorColumns.indexOf(cursor, "year");
            int ratingColumn = CursorColumns.indexOf(cursor, "rating");
            int rating5basedColumn = CursorColumns.indexOf(cursor, "rating5based");
            int backdropColumn = CursorColumns.indexOf(cursor, "backdrop");
            int youtubeTrailerColumn = CursorColumns.indexOf(cursor, "youtubeTrailer");
            int episodeRunTimeColumn = CursorColumns.indexOf(cursor, "episodeRunTime");
            int coverColumn = CursorColumns.indexOf(cursor, "cover");
            int userAgentColumn = CursorColumns.indexOf(cursor, "userAgent");
            int tmdbIdColumn = CursorColumns.indexOf(cursor, "tmdbId");
            int tmdbLogoColumn = CursorColumns.indexOf(cursor, "tmdbLogo");
            int tmdbBackdropColumn = CursorColumns.indexOf(cursor, "tmdbBackdrop");
            int favouriteColumn = CursorColumns.indexOf(cursor, "favourite");
            int favouriteUpdatedAtColumn = CursorColumns.indexOf(cursor, "favouriteUpdatedAt");
            int lockColumn = CursorColumns.indexOf(cursor, "lock");
            int hiddenColumn = CursorColumns.indexOf(cursor, "hidden");
            int archiveColumn = CursorColumns.indexOf(cursor, "archive");
            // Presized to the row count; no rows gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long uid = cursor.getLong(uidColumn);
                // connectionId and num are read as long, while channelCountPerGroup and
                // defaultCategoryIndex are read as int.
                long connectionId = cursor.getLong(connectionIdColumn);
                long num = cursor.getLong(numColumn);
                int channelCountPerGroup = cursor.getInt(channelCountPerGroupColumn);
                int defaultCategoryIndex = cursor.getInt(defaultCategoryIndexColumn);
                // Each nullable text column keeps SQL NULL as a null field.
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
                // year is text, the same column UpdateSeriesYearQuery writes.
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
                // Flags read as true for any nonzero integer.
                boolean favourite = cursor.getInt(favouriteColumn) != 0;
                // Read here, but passed as the last constructor argument.
                long favouriteUpdatedAt = cursor.getLong(favouriteUpdatedAtColumn);
                boolean lock = cursor.getInt(lockColumn) != 0;
                boolean hidden = cursor.getInt(hiddenColumn) != 0;
                boolean archive = cursor.getInt(archiveColumn) != 0;
                // 35 arguments: the 32 columns read above plus literal nulls at positions 30, 32
                // and 34. From favourite on, the order differs from the read order: lock, null,
                // archive, null, hidden, null, favouriteUpdatedAt.
                arrayList.add(new Series(uid, connectionId, num, channelCountPerGroup, defaultCategoryIndex, categoryId, categoryName, name, seriesId, streamType, plot, cast, director, genre, releaseDate, lastModified, year, rating, rating5based, backdrop, youtubeTrailer, episodeRunTime, cover, userAgent, tmdbId, tmdbLogo, tmdbBackdrop, favourite, lock, null, archive, null, hidden, null, favouriteUpdatedAt));
            }
            return arrayList;
        } finally {
            // Runs even if building a row throws.
            cursor.close();
            roomQuery.release();
        }
    }}

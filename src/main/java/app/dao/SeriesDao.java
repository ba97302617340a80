/*
 * Reads and writes series rows in the app's Room database, scoped to one connection and one local
 * profile. Each read builds a SQL string that left-joins SeriesModel to the profile's per-item
 * UserDataManageModel row and derives favourite, lock, hidden and archive columns from it. It then
 * binds every placeholder by position into a pooled RoomSQLiteQuery and hands the query to a
 * callable run through CoroutinesRoom with a cancellation signal. Writes run their callables with
 * the transaction flag set. replaceSeries wraps applySeriesReplacement in one transaction. Every
 * method follows the Kotlin continuation convention: it returns either the coroutine-suspended
 * marker or its result.
 */
package app.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.models.Series;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Each query method takes the Continuation last and returns Object. That Object is either the
 * suspended marker or the value the matching callable produces from the bound query.
 */
public final class SeriesDao implements SeriesDaoApi {
    /**
     * Every read and write runs against this database. The constructor stores its PSDatabase
     * argument here, so PSDatabase is a RoomDatabase.
     */
    public final RoomDatabase database;
    /**
     * These write helpers are built once in the constructor against the same database. They are
     * final, so they stay fixed for the DAO's lifetime.
     */
    public final SeriesInsertAdapter insertAdapter;
    public final SeriesDeleteAdapter deleteAdapter;
    public final SeriesUpdateAdapter updateAdapter;
    public final DeleteByConnectionStatement deleteByConnectionStatement;
    public final ClearSeriesStatement clearStatement;

    // The DAO builders read the database as dao.db.
    public RoomDatabase getDb() { return database; }

    /**
     * Stores the database first, then builds each write helper against that same instance.
     */
    public SeriesDao(PSDatabase database) {
        this.database = database;
        insertAdapter = new SeriesInsertAdapter(database);
        deleteAdapter = new SeriesDeleteAdapter(database);
        updateAdapter = new SeriesUpdateAdapter(database);
        deleteByConnectionStatement = new DeleteByConnectionStatement(database);
        clearStatement = new ClearSeriesStatement(database);
    }

    // ================= Insert/Upsert =================
    public final Object insertSeriesList(ArrayList list, Continuation continuation) {
        // Runs with the transaction flag set, so the callable's writes are committed as one
        // transaction. The list is passed on as given and is not checked for null or emptiness
        // here.
        return CoroutinesRoom.execute(database, true, new DeleteSeriesListTransaction(this, list), continuation);
    }

    /**
     * Returns at most limit series of one connection whose name matches the search pattern,
     * ordered by a string sort key.
     */
    public final Object getSeriesLimited(long connectionId, long localProfileId, String search, boolean isHideMode, String sort, int limit, Continuation continuation) {
        // favourite, favouriteUpdatedAt and archive come from the joined per-item row, or 0 when
        // there is none. lock and hidden become 1 when any UserDataManageModel row of the same
        // profile and connection flags the series' non-empty category; otherwise they fall back to
        // the per-item flag. Example: a series with no per-item row, in category '7', where
        // category '7' has a row with lock = 1, reads lock 1 and hidden 0.
        String sql = "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, " +
                // for series: if category is locked, force lock = 1
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, " +
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, " +
                "COALESCE(u.archive, 0) AS archive " +
                "FROM SeriesModel AS s " +
                "LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? " +
                "WHERE s.connectionId = ? " +
                "AND s.name LIKE ? " +

                "AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) " +
                "ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) " +

                "ORDER BY " +
                "CASE WHEN (? == 'DEFAULT') THEN s.num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, " +
                "CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN s.name END ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN s.name END DESC, " +
                "CASE WHEN (? == 'RATING') THEN s.rating END DESC LIMIT ?";

        // The count 17 must equal the number of ? in the SQL: eight ids, search, hide mode, six
        // sort copies and the limit. Adding a placeholder means renumbering every bind after it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 17);
        // Placeholders 1–3 and 4–6 feed the lock and hidden subqueries as profile, connection,
        // connection. Placeholder 7 ties the join to the profile and 8 filters the connection.
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        // The search string is used as a LIKE pattern exactly as given, so the caller must supply
        // any % wildcards. A null pattern makes LIKE yield NULL, and no row passes.
        if (search == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, search);
        }
        // With hide mode 1, rows whose per-item hide is 1 drop out. With 0, the ELSE branch
        // accepts hide 0, hide 1 or no joined row, so nothing is filtered. Only the per-item flag
        // is tested here, not the category-derived hidden column.
        query.bindLong(10, (long) (isHideMode ? 1 : 0));
        // the same sort key is bound once per ORDER BY branch
        for (int index = 11; index <= 16; index++) {
            // Only the ORDER BY term whose key equals sort yields values; the other terms are NULL
            // for every row and leave the order alone. Example: sort 'RATING' orders by s.rating
            // descending. A null or unknown key leaves every term NULL, so SQLite's row order is
            // unspecified.
            if (sort == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, sort);
            }
        }
        // SQLite treats a negative LIMIT as no upper bound.
        query.bindLong(17, limit);
        // The signal lets cancelling the calling coroutine interrupt the query while it runs.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false means this read is not wrapped in a transaction. The callable receives the fully
        // bound query.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new SeriesLimitedCallable(this, query), continuation);
    }

    /**
     * Returns the newest series of a connection by lastModified, capped at limit, with no caller
     * search text. SQLite's LIKE ignores ASCII case, so the exclusion patterns also match
     * capitalised names such as 'Adult'.
     */
    public final Object getRecentSeries(int limit, long connectionId, long localProfileId, boolean isHideMode, Continuation<? super List<Series>> continuation) {
        String sql = "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, " +
                // for series: if category is locked, force lock = 1
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, " +
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, " +
                "COALESCE(u.archive, 0) AS archive " +
                "FROM SeriesModel AS s " +
                "LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? " +
                "WHERE s.connectionId = ? " +
                // keep adult titles out of the recent list
                "AND s.name NOT LIKE '%xxx%' " +
                "AND s.name NOT LIKE '%xx%' " +
                "AND s.name NOT LIKE '%adult%' " +
                "AND s.name NOT LIKE '%porn%' " +
                "AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) " +
                "ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) " +
                "ORDER BY s.lastModified DESC LIMIT ?";

        // Ten placeholders: the eight ids, hide mode at 9 and limit at 10. The name exclusions are
        // literals and take no binds.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 10);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        query.bindLong(9, (long) (isHideMode ? 1 : 0));
        query.bindLong(10, limit);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new RecentSeriesCallable(this, query), continuation);
    }

    /**
     * Looks up one series id within one connection, with the same derived columns as the list
     * queries. There is no LIMIT, so every matching row reaches the callable. In hide mode, a
     * series whose per-item hide is 1 yields no row.
     */
    public final Object getSeriesById(long connectionId, long localProfileId, String seriesId, boolean isHideMode, Continuation continuation) {
        String sql =
                "SELECT s.*, " +
                        "COALESCE(u.favourite, 0) AS favourite, " +
                        "COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, " +
                        // for series: if category is locked, force lock = 1
                        "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, " +
                        "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, " +
                        "COALESCE(u.archive, 0) AS archive " +
                        "FROM SeriesModel AS s " +
                        "LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? " +
                        "WHERE s.connectionId = ? " +
                        "AND s.seriesId = ? " +
                        "AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) " +
                        "ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)";

        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 10);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        // A null id compares as NULL and matches nothing.
        if (seriesId == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, seriesId);
        }
        query.bindLong(10, (long) (isHideMode ? 1 : 0));
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new SeriesByIdCallable(this, query), continuation);
    }

    /**
     * Series of a connection, filtered by category id when one is given, else by genre.
     */
    public final Object getSeriesList(long connectionId, long localProfileId, String catId, String search, String genre, boolean isHideMode, String sort, Continuation continuation) {
        // A non-empty catId selects s.categoryId = catId. An empty catId makes the test false and
        // a null one makes it NULL; either way the ELSE branch matches genre as a LIKE pattern
        // instead. Example: catId '' with genre '%Drama%' keeps series whose genre contains Drama,
        // while catId '' with a null genre keeps none.
        String sql = "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, " +
                // for series: if category is locked, force lock = 1
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, " +
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, " +
                "COALESCE(u.archive, 0) AS archive " +
                "FROM SeriesModel AS s " +
                "LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? " +
                "WHERE s.connectionId = ? " +
                "AND s.name LIKE ? " +
                "AND (CASE WHEN (? != '') THEN s.categoryId = ? ELSE s.genre LIKE ? END) " +
                "AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) " +
                "ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) " +
                "ORDER BY " +
                "CASE WHEN (? == 'DEFAULT') THEN s.num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, " +
                "CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN s.name END ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN s.name END DESC, " +
                "CASE WHEN (? == 'RATING') THEN s.rating END DESC";
        // 19 placeholders: ids 1–8, search 9, catId at both 10 and 11, genre 12, hide mode 13 and
        // sort 14–19. This query has no LIMIT.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 19);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (search == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, search);
        }
        if (catId == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, catId);
        }
        // The second catId copy feeds s.categoryId = ?. Both copies must carry the same value, or
        // the emptiness test and the comparison would disagree.
        if (catId == null) {
            query.bindNull(11);
        } else {
            query.bindString(11, catId);
        }
        // genre only matters when catId is null or empty, but it is bound in every case.
        if (genre == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, genre);
        }
        query.bindLong(13, (long) (isHideMode ? 1 : 0));
        // The six sort copies sit at 14–19, three positions later than in the methods without
        // category filtering.
        for (int index = 14; index <= 19; index++) {
            if (sort == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, sort);
            }
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new SeriesListCallable(this, query), continuation);
    }

    /**
     * Favourite series of a connection, filtered by name.
     */
    public final Object getFavouriteSeries(long connectionId, long localProfileId, String search, String sort, boolean isHideMode, Continuation<? super List<Series>> continuation) {
        // The WHERE test u.favourite = 1 discards rows with no joined per-item row, so the LEFT
        // JOIN acts as an inner join here. The favourite column is therefore always 1 in the
        // result.
        String sql = "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, " +
                // for series: if category is locked, force lock = 1
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, " +
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, " +
                "COALESCE(u.archive, 0) AS archive " +
                "FROM SeriesModel AS s " +
                "LEFT JOIN UserDataManageModel AS u " +
                "ON s.connectionId = u.connectionId " +
                "AND s.seriesId = u.contentId " +
                "AND u.localProfileId = ? " +
                "WHERE s.connectionId = ? " +
                "AND u.favourite = 1 " +
                "AND s.name LIKE ? " +
                "AND (CASE WHEN (?) " +
                "THEN (u.hide = 0 OR u.hide IS NULL) " +
                "ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) " +
                "ORDER BY " +
                "CASE WHEN (? == 'DEFAULT') THEN s.num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, " +
                "CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN s.name END ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN s.name END DESC, " +
                "CASE WHEN (? == 'RATING') THEN s.rating END DESC";
        // 16 placeholders, laid out like getSeriesLimited but without the limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 16);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (search == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, search);
        }
        // The hide-mode flag sits at 10 here because this method has no category placeholders.
        query.bindLong(10, (long) (isHideMode ? 1 : 0));
        for (int index = 11; index <= 16; index++) {
            if (sort == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, sort);
            }
        }
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new FavouriteSeriesCallable(this, query), continuation);
    }

    public final Object deleteByConnection(long connectionId, Continuation continuation) {
        // Runs as a write with the transaction flag set; only the connection id is passed to the
        // callable.
        return CoroutinesRoom.execute(database, true, new DeleteByConnectionCallable(this, connectionId), continuation);
    }

    public final Object replaceSeries(List list, Continuation continuation) {
        // withTransaction opens one transaction around applySeriesReplacement, so the nested write
        // joins it. An exception escaping the block rolls back the whole replacement.
        return RoomDatabaseKt.withTransaction(database, transactionContinuation -> applySeriesReplacement(list, transactionContinuation), continuation);
    }

    /**
     * Picks which write to run from the list contents. Called outside replaceSeries, it runs
     * without the surrounding transaction.
     */
    public final Object applySeriesReplacement(List list, Continuation continuation) {
        // a non-empty list is inserted; a null or empty one runs the clearing write instead
        if (list != null && !list.isEmpty()) {
            Object result = CoroutinesRoom.execute(database, true, new SaveSeriesListTransaction(this, list), continuation);
            // If the write suspends, the marker is passed up so the caller suspends too. Otherwise
            // the write's own result is dropped and Unit is returned.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }
        Object result = CoroutinesRoom.execute(database, true, new ClearSeriesCallable(this), continuation);
        // Uses the same marker handling as the insert branch.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns one page of name matches. LIMIT and OFFSET come after the sort, so page index 2 with
     * size 20 binds offset 40 and returns rows 41–60 of the sorted result.
     */
    public final Object searchSeriesPaged(long connectionId, long localProfileId, String namePart, int limit, int offset, boolean isHideMode, String sort, Continuation continuation) {
        String sql = "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, " +
                // for series: if category is locked, force lock = 1
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, " +
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, " +
                "COALESCE(u.archive, 0) AS archive " +
                "FROM SeriesModel AS s " +
                "LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? " +
                "WHERE s.connectionId = ? " +
                "AND s.name LIKE ? " +
                "AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) " +
                "ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) " +
                "ORDER BY " +
                "CASE WHEN (? == 'DEFAULT') THEN s.num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, " +
                "CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN s.name END ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN s.name END DESC, " +
                "CASE WHEN (? == 'RATING') THEN s.rating END DESC LIMIT ? OFFSET ?";

        // 18 placeholders, laid out like getSeriesLimited with the offset added at 18.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 18);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        // A null namePart matches no row, so the caller must pass a pattern such as '%' to match
        // every name.
        if (namePart == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, namePart);
        }
        query.bindLong(10, (long) (isHideMode ? 1 : 0));
        for (int index = 11; index <= 16; index++) {
            if (sort == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, sort);
            }
        }
        query.bindLong(17, limit);
        query.bindLong(18, offset);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new SearchSeriesPagedCallable(this, query), continuation);
    }

    /**
     * Paged form of getSeriesList, applying the same name, category-or-genre, hide and sort rules.
     * Limit is bound at placeholder 20 and offset at 21.
     */
    public final Object searchSeries(long connectionId, long localProfileId, String catId, int limit, int offset, String namePart, String genre, boolean isHideMode, String sort, Continuation continuation) {
        String sql = "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, " +
                // for series: if category is locked, force lock = 1
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, " +
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, " +
                "COALESCE(u.archive, 0) AS archive " +
                "FROM SeriesModel AS s " +
                "LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? " +
                "WHERE s.connectionId = ? " +
                "AND s.name LIKE ? " +
                "AND (CASE WHEN (? != '') THEN s.categoryId = ? ELSE s.genre LIKE ? END) " +
                "AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) " +
                "ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) " +
                "ORDER BY " +
                "CASE WHEN (? == 'DEFAULT') THEN s.num END, " +
                "CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, " +
                "CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, " +
                "CASE WHEN (? == 'AtoZ') THEN s.name END ASC, " +
                "CASE WHEN (? == 'ZtoA') THEN s.name END DESC, " +
                "CASE WHEN (? == 'RATING') THEN s.rating END DESC LIMIT ? OFFSET ?";

        // 21 placeholders: ids 1–8, namePart 9, catId 10 and 11, genre 12, hide mode 13, sort
        // 14–19, then limit and offset.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 21);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (namePart == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, namePart);
        }
        if (catId == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, catId);
        }
        if (catId == null) {
            query.bindNull(11);
        } else {
            query.bindString(11, catId);
        }
        if (genre == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, genre);
        }
        query.bindLong(13, (long) (isHideMode ? 1 : 0));
        for (int index = 14; index <= 19; index++) {
            if (sort == null) {
                query.bindNull(index);
            } else {
                query.bindString(index, sort);
            }
        }
        // Limit comes before offset. Example: limit 50 with offset 0 returns the first 50 sorted
        // rows.
        query.bindLong(20, limit);
        query.bindLong(21, offset);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new SearchSeriesCallable(this, query), continuation);
    }

    /**
     * Counts the rows matched by the same name, category-or-genre and hide filters that
     * searchSeries uses, without any derived columns or sort.
     */
    public final Object countSeries(long connectionId, long localProfileId, String catId, String namePart, String genre, boolean isHideMode, Continuation<? super Long> continuation) {
        // The join also pins u.connectionId, so the bind order differs from the list queries:
        // connection at 1, profile at 2, connection again at 3 for the WHERE.
        String sql = "SELECT COUNT(*) FROM SeriesModel AS s " +
                "LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.connectionId = ? AND u.localProfileId = ? " +
                "WHERE s.connectionId = ? " +
                "AND s.name LIKE ? " +
                "AND (CASE WHEN (? != '') THEN s.categoryId = ? ELSE s.genre LIKE ? END) " +
                "AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) " +
                "ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)";
        // 8 placeholders; catId is again bound twice, at 5 and 6.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 8);
        query.bindLong(1, connectionId);
        query.bindLong(2, localProfileId);
        query.bindLong(3, connectionId);
        if (namePart == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, namePart);
        }
        if (catId == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, catId);
        }
        if (catId == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, catId);
        }
        if (genre == null) {
            query.bindNull(7);
        } else {
            query.bindString(7, genre);
        }
        // The hide-mode flag is the last placeholder, 8.
        query.bindLong(8, (long) (isHideMode ? 1 : 0));
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new CountSeriesCallable(this, query), continuation);
    }

    /**
     * Counts the rows matched by the same name and hide filters that searchSeriesPaged uses. Its
     * four placeholders are profile, connection, pattern and hide mode.
     */
    public final Object countSearchSeries(long connectionId, long localProfileId, String namePart, boolean isHideMode, Continuation continuation) {
        String sql = "SELECT COUNT(*) FROM SeriesModel AS s " +
                "LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? " +
                "WHERE s.connectionId = ? " +
                "AND s.name LIKE ? " +
                "AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) " +
                "ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)";
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 4);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        if (namePart == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, namePart);
        }
        query.bindLong(4, (long) (isHideMode ? 1 : 0));
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new CountSearchSeriesCallable(this, query), continuation);
    }

    // ================= Random series =================
    public final Object getRandomSeries(long connectionId, long localProfileId, String search, boolean isHideMode, int limit, Continuation continuation) {
        // ORDER BY RANDOM() evaluates a new random value for every matching row before LIMIT
        // applies, so each call can return a different subset and order.
        String sql = "SELECT s.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, " +
                // for series: if category is locked, force lock = 1
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, " +
                "CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, " +
                "COALESCE(u.archive, 0) AS archive " +
                "FROM SeriesModel AS s " +
                "LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.seriesId = u.contentId AND u.localProfileId = ? " +
                "WHERE s.connectionId = ? " +
                "AND s.name LIKE ? " +
                "AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) " +
                "ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) " +
                "ORDER BY RANDOM() LIMIT ?";
        // 11 placeholders: the eight ids, search at 9, hide mode at 10 and limit at 11.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, 11);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (search == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, search);
        }
        // As in the other reads, hide mode 0 returns hidden and visible series alike.
        query.bindLong(10, (long) (isHideMode ? 1 : 0));
        query.bindLong(11, limit);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new RandomSeriesCallable(this, query), continuation);
    }
}

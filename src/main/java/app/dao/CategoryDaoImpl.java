/*
 * Serves category lists for live channels, series, VOD and catch-up content, plus a hidden-flag
 * check and a bulk category replace, all against one Room database. Each list method fills a
 * RoomSQLiteQuery, binding parameters in the exact order its SQL text uses them. It then hands the
 * query to a Callable that CoroutinesRoom runs with a cancellation signal. Per-profile user state
 * (favourite, lock, hide, archive) comes from a LEFT JOIN on UserDataManageModel, and COALESCE
 * gives 0 when no user row matches. Writes go through replaceCategories, which wraps
 * replaceCategoriesRows in one transaction.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.database.migrations.EnumParsers;
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.models.Category;
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;
import com.dorvobex.purplesdk.sdkmodels.models.Series;
import com.dorvobex.purplesdk.sdkmodels.models.Vod;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@SuppressWarnings("unchecked")
public final class CategoryDaoImpl implements CategoryDao {
    /**
     * Both the suspending reads and isCategoryHidden run against this database. The callables
     * built here receive this DAO rather than the database itself.
     */
    public final RoomDatabase database;
    public final CategoryInsertionAdapter insertAdapter;
    public final EnumParsers enumParsers = new EnumParsers();
    public final ClearCategoryStatement clearStatement;
    public final UpdateCategoryStatement updateStatement;
    public final UpdateCatchupCategoryQuery deleteStatement;

    // The DAO builders read the database as dao.db.
    public RoomDatabase getDb() { return database; }

    /**
     * Every helper statement is built once here on the same database. The insertion adapter also
     * gets this DAO.
     */
    public CategoryDaoImpl(PSDatabase database) {
        this.database = database;
        this.insertAdapter = new CategoryInsertionAdapter(this, database);
        this.clearStatement = new ClearCategoryStatement(database);
        this.updateStatement = new UpdateCategoryStatement(database);
        this.deleteStatement = new UpdateCatchupCategoryQuery(database);
    }

    /**
     * Runs replaceCategoriesRows inside withTransaction, so its clear-or-replace work commits or
     * rolls back as one unit. Calling replaceCategoriesRows on its own gives only the transaction
     * of a single CoroutinesRoom.execute call.
     */
    public final Object replaceCategories(List list, Continuation continuation) {
        CategoryDaoImpl ctx = this;
        return RoomDatabaseKt.withTransaction(
                database,
                cont -> ctx.replaceCategoriesRows(list, cont),
                continuation
        );
    }

    /**
     * A null or empty list takes the ExecuteUpdateCallable branch, and any other list goes to
     * ReplaceCategoriesCallable. Both run with inTransaction set to true.
     */
    public final Object replaceCategoriesRows(List list, Continuation continuation) {
        if (list == null || list.isEmpty()) {
            Object result = CoroutinesRoom.execute(
                    database,
                    true,
                    new ExecuteUpdateCallable(this),
                    continuation
            );
            // The suspension marker must be returned untouched so the coroutine can resume later.
            // Any finished value is replaced by Unit, so callers never see the callable's own
            // result.
            return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
        }
        Object result = CoroutinesRoom.execute(
                database,
                true,
                new ReplaceCategoriesCallable(this, list),
                continuation
        );
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    /**
     * The SQL has 18 placeholders: 1 to 3 feed the per-category channel count, and 4 to 6 and 7 to
     * 9 feed the lock and hide subqueries (profile, connection, connection). Slot 10 is the join's
     * profile, 11 to 14 are the WHERE clause and 15 to 18 the sort labels. searchQuery is used as
     * a LIKE pattern as given, so any wildcards must come from the caller. A null pattern makes
     * LIKE yield NULL, and then no rows match.
     */
    @Override
    public final Object getLiveCategories(long connectionId, long localProfileId, String searchQuery, String sortBy, boolean showHiddenCategories, boolean isArchive, Continuation<? super List<LiveChannel>> $completion) {
        // GROUP BY categoryId yields one row per category. In ORDER BY, only the CASE whose label
        // equals sortBy produces values; the others are NULL for every row and leave the order
        // alone. For sortBy 'ZtoA' the first three keys are NULL, so rows sort by categoryName
        // descending. An unmatched or null sortBy leaves the order unspecified.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT l.*, (SELECT COUNT(*)  FROM LiveChannelModel WHERE connectionId = ? AND categoryId = l.categoryId AND categoryName LIKE ? AND (CASE WHEN (?) THEN tvArchive = '1' ELSE tvArchive = '1' OR tvArchive = '0' END)) AS channelCountPerGroup, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.categoryId = u.contentId AND l.categoryId = u.categoryId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.categoryName LIKE ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY l.categoryId ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.defaultCategoryIndex END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN l.categoryName END DESC", 18);
        _statement.bindLong(1, connectionId);
        if (searchQuery == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, searchQuery);
        }
        // isArchive true limits both the channel count and the returned rows to tvArchive = '1'.
        // False accepts either '1' or '0'.
        _statement.bindLong(
                3,
                isArchive ? 1L : 0L
        );
        // lock and hidden are 1 when any UserDataManageModel row for this category, profile and
        // connection has that flag set, even if the joined row does not. Otherwise they fall back
        // to the joined row's value, or 0.
        _statement.bindLong(4, localProfileId);
        _statement.bindLong(5, connectionId);
        _statement.bindLong(6, connectionId);
        _statement.bindLong(7, localProfileId);
        _statement.bindLong(8, connectionId);
        _statement.bindLong(9, connectionId);
        _statement.bindLong(10, localProfileId);
        _statement.bindLong(11, connectionId);
        if (searchQuery == null) {
            _statement.bindNull(12);
        } else {
            _statement.bindString(12, searchQuery);
        }
        _statement.bindLong(
                13,
                isArchive ? 1L : 0L
        );
        // True keeps only rows whose joined hide is 0 or missing, which drops hidden categories.
        // False accepts hide values of 1, 0 or NULL.
        _statement.bindLong(
                14,
                showHiddenCategories ? 1L : 0L
        );
        // The same sortBy is bound once for each of the four ORDER BY labels.
        if (sortBy == null) {
            _statement.bindNull(15);
        } else {
            _statement.bindString(15, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(16);
        } else {
            _statement.bindString(16, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(17);
        } else {
            _statement.bindString(17, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(18);
        } else {
            _statement.bindString(18, sortBy);
        }
        // Reads run with inTransaction false. The signal lets Room cancel the query when the
        // calling coroutine is cancelled.
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new LiveCategoriesCallable(this, _statement), $completion);
    }

    /**
     * Same shape as getLiveCategories, but over SeriesModel and without the tvArchive filter, so
     * the numbering shifts. Slots 1 and 2 feed the count, 3 to 8 the lock and hide subqueries, 9
     * the join and 10 to 12 the WHERE clause. Slots 13 to 18 are the six sort labels, which add
     * RELEASE_DATE and RATING.
     */
    @Override
    public final Object getSeriesCategories(long connectionId, long localProfileId, String searchQuery, String sortBy, boolean showHiddenCategories, Continuation<? super List<Series>> $completion) {
        // The count's LIKE tests the outer s.categoryName. When the outer row matches, it
        // therefore counts every SeriesModel row of that category and connection.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT s.*, (SELECT COUNT(*) FROM SeriesModel WHERE connectionId = ? AND categoryId = s.categoryId AND s.categoryName LIKE ?) AS channelCountPerGroup, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = s.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND s.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM SeriesModel AS s LEFT JOIN UserDataManageModel AS u ON s.connectionId = u.connectionId AND s.categoryId = u.contentId AND s.categoryId = u.categoryId AND u.localProfileId = ? WHERE s.connectionId = ? AND s.categoryName LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY s.categoryId ORDER BY CASE WHEN (? == 'DEFAULT') THEN s.defaultCategoryIndex END, CASE WHEN (? == 'RECENTLY_ADDED') THEN s.lastModified END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN s.year END DESC, CASE WHEN (? == 'AtoZ') THEN s.categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN s.categoryName END DESC, CASE WHEN (? == 'RATING') THEN s.rating END DESC", 18);
        _statement.bindLong(1, connectionId);
        if (searchQuery == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, searchQuery);
        }
        _statement.bindLong(3, localProfileId);
        _statement.bindLong(4, connectionId);
        _statement.bindLong(5, connectionId);
        _statement.bindLong(6, localProfileId);
        _statement.bindLong(7, connectionId);
        _statement.bindLong(8, connectionId);
        _statement.bindLong(9, localProfileId);
        _statement.bindLong(10, connectionId);
        if (searchQuery == null) {
            _statement.bindNull(11);
        } else {
            _statement.bindString(11, searchQuery);
        }
        _statement.bindLong(
                12,
                showHiddenCategories ? 1L : 0L
        );
        // sortBy fills slots 13 to 18. For 'RATING' only the last key is non-null, so rows sort by
        // s.rating descending as stored.
        if (sortBy == null) {
            _statement.bindNull(13);
        } else {
            _statement.bindString(13, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(14);
        } else {
            _statement.bindString(14, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(15);
        } else {
            _statement.bindString(15, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(16);
        } else {
            _statement.bindString(16, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(17);
        } else {
            _statement.bindString(17, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(18);
        } else {
            _statement.bindString(18, sortBy);
        }
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new SeriesCategoriesCallable(this, _statement), $completion);
    }

    /**
     * Reads CategoryModel instead of a content table and has 7 placeholders: connection, stream
     * type, the two filter flags and three sort labels (DEFAULT, AtoZ, ZtoA). The join has no
     * profile condition, so user rows from any profile can match.
     */
    @Override
    public final Object getCatchupCategories(long connectionId, PSStreamType streamType, boolean includeHidden, String sortBy, boolean includeArchive, Continuation $completion) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT c.*, COALESCE(u.lock, 0) AS lock, COALESCE(u.hide, 0) AS hidden, COALESCE(u.archive, 0) AS archive FROM CategoryModel AS c LEFT JOIN UserDataManageModel As u ON c.connectionId = u.connectionId AND c.categoryId = u.contentId AND c.categoryId = u.categoryId WHERE c.connectionId = ? AND c.streamType = ? AND (CASE WHEN (?) THEN c.isCatchupCategory = '1' ELSE c.isCatchupCategory = '1' OR c.isCatchupCategory = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN c.categoryIndex END, CASE WHEN (? == 'AtoZ') THEN c.categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN c.categoryName END DESC", 7);
        _statement.bindLong(1, connectionId);
        // name() turns the enum into its constant name, which is compared as text with
        // c.streamType. A null streamType throws here.
        String streamTypeStr = streamType.name();
        if (streamTypeStr == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, streamTypeStr);
        }
        // includeArchive true keeps only categories with isCatchupCategory = '1'. False accepts
        // either '1' or '0'.
        _statement.bindLong(
                3,
                includeArchive ? 1 : 0
        );
        // includeHidden true keeps only rows whose hide is 0 or missing. False accepts every
        // listed hide value.
        _statement.bindLong(
                4,
                includeHidden ? 1 : 0
        );
        if (sortBy == null) {
            _statement.bindNull(5);
        } else {
            _statement.bindString(5, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(6);
        } else {
            _statement.bindString(6, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(7);
        } else {
            _statement.bindString(7, sortBy);
        }
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new CatchupCategoriesCallable(this, _statement), $completion);
    }

    /**
     * Mirrors getSeriesCategories over VodModel, with the 18 parameters bound in the same
     * positions. Here RECENTLY_ADDED orders by v.added.
     */
    @Override
    public final Object getVodCategories(long connectionId, long localProfileId, String searchQuery, String sortBy, boolean showHiddenCategories, Continuation<? super List<Vod>> $completion) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT v.*, (SELECT COUNT(*) FROM VodModel WHERE connectionId = ? AND categoryId = v.categoryId AND v.categoryName LIKE ?) AS channelCountPerGroup, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.categoryId = u.contentId AND v.categoryId = u.categoryId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.categoryName LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) GROUP BY v.categoryId ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.defaultCategoryIndex END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.categoryName END ASC, CASE WHEN (? == 'ZtoA') THEN v.categoryName END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC", 18);
        _statement.bindLong(1, connectionId);
        if (searchQuery == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, searchQuery);
        }
        _statement.bindLong(3, localProfileId);
        _statement.bindLong(4, connectionId);
        _statement.bindLong(5, connectionId);
        _statement.bindLong(6, localProfileId);
        _statement.bindLong(7, connectionId);
        _statement.bindLong(8, connectionId);
        _statement.bindLong(9, localProfileId);
        _statement.bindLong(10, connectionId);
        if (searchQuery == null) {
            _statement.bindNull(11);
        } else {
            _statement.bindString(11, searchQuery);
        }
        _statement.bindLong(
                12,
                showHiddenCategories ? 1 : 0
        );
        if (sortBy == null) {
            _statement.bindNull(13);
        } else {
            _statement.bindString(13, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(14);
        } else {
            _statement.bindString(14, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(15);
        } else {
            _statement.bindString(15, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(16);
        } else {
            _statement.bindString(16, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(17);
        } else {
            _statement.bindString(17, sortBy);
        }
        if (sortBy == null) {
            _statement.bindNull(18);
        } else {
            _statement.bindString(18, sortBy);
        }
        CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new VodCategoriesCallable(this, _statement), $completion);
    }

    /**
     * A blocking lookup that returns true only when the first joined row has hide = 1. It gives
     * false when the category has no UserDataManageModel row, has a hide other than 1, or has no
     * CategoryModel row at all. If several user rows match, LIMIT 1 lets whichever row SQLite
     * returns first decide.
     */
    @Override
    public final boolean isCategoryHidden(long connectionId, String categoryId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT CASE WHEN u.hide = 1 THEN 1 ELSE 0 END AS hidden FROM CategoryModel AS c LEFT JOIN UserDataManageModel AS u ON c.connectionId = u.connectionId AND c.categoryId = u.contentId AND c.categoryId = u.categoryId WHERE c.connectionId = ? AND c.categoryId = ? LIMIT 1", 2);
        _statement.bindLong(1, connectionId);
        if (categoryId == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, categoryId);
        }
        // Throws when called from inside a suspending transaction, where a blocking query is not
        // permitted.
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            boolean _result;
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0) != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when reading throws. The
            // statement must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }
}

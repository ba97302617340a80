/*
 * Reads and writes VodModel titles through Room for one connection and one local profile. Each
 * read method fills a RoomSQLiteQuery by position, creates a cancellation signal and passes both
 * to CoroutinesRoom.execute with a callable built from this DAO and the query. It returns whatever
 * execute returns, either the result or the coroutine suspension marker. The write methods pass no
 * SQL here; they run their callable with inTransaction set to true. replaceVods wraps insertVods
 * in withTransaction, and insertVods chooses one of two callables depending on whether the list
 * has entries.
 */
package app.dao;

import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Data access for VodModel rows. Every list query left-joins UserDataManageModel for one profile,
 * so titles with no user data still come back, with favourite, lock, hidden and archive set to 0.
 * Each bind index must match the position of its ? in the SQL text. The count passed to
 * RoomSQLiteQuery.acquire must equal the number of placeholders, so adding a condition means
 * renumbering every later bind.
 */
public final class VodDao implements VodDataSource {
    /**
     * The single database handed to the constructor; every adapter, every CoroutinesRoom.execute
     * call and the withTransaction call in replaceVods use this same instance.
     */
    public final RoomDatabase database;
    /**
     * These six adapters are built once in the constructor over the same database. The callables
     * receive this DAO and can reach them through these public fields. The field names do not
     * match their types (this field holds a UserDataUpdateAdapter, the next an
     * UpdateVodYearStatement), so go by the type when tracing which adapter a callable uses.
     */
    public final UserDataUpdateAdapter favouriteUpdateAdapter;
    public final UpdateVodYearStatement userDataUpdateAdapter;
    public final UserDataInsertAdapter userDataInsertionAdapter;
    public final VodDeletionAdapter vodDeletionAdapter;
    public final VodInsertionAdapter vodInsertionAdapter;
    public final VodUpdateAdapter vodUpdateAdapter;

    // The DAO builders read the database as dao.db.
    public RoomDatabase getDb() { return database; }

    /**
     * The PSDatabase is assigned to a RoomDatabase field, so it must be a RoomDatabase. All six
     * adapters are created eagerly here, none lazily.
     */
    public VodDao(PSDatabase database) {
        this.database = database;
        this.vodInsertionAdapter = new VodInsertionAdapter(database);
        this.vodDeletionAdapter = new VodDeletionAdapter(database);
        this.userDataInsertionAdapter = new UserDataInsertAdapter(database);
        this.userDataUpdateAdapter = new UpdateVodYearStatement(database);
        this.favouriteUpdateAdapter = new UserDataUpdateAdapter(database);
        this.vodUpdateAdapter = new VodUpdateAdapter(database);
    }

    /**
     * Returns every title in one category with no LIMIT, so the whole category is loaded at once.
     * The 17 placeholders are, in order: eight profile and connection ids, the category, the name
     * pattern, the hidden flag and six copies of the sort order.
     */
    @Override
    public Object getAllVodsByCategory(long connectionId, long localProfileId, String categoryId, String namePattern, String sortOrder, boolean excludeHidden, Continuation<? super List<Vod>> continuation) {
        // The lock column is 1 when any user-data row for the same category, profile and
        // connection has lock = 1; otherwise it falls back to the title's own lock. For example,
        // if category 5 is locked and the title's own row has lock 0, lock reads 1. The hidden
        // column is worked out the same way from hide. The hidden filter in WHERE reads u.hide,
        // the title's own row, and not this computed hidden column.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.categoryId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC ", 17);
        // Binds 1 to 3 feed the lock EXISTS: um.localProfileId, um.connectionId, and the value
        // compared with v.connectionId of the outer row.
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        // Binds 4 to 6 feed the hidden EXISTS in the same order as 1 to 3, so both subqueries must
        // keep the same shape for this numbering to hold.
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        // Bind 7 restricts the LEFT JOIN to this profile's user data. Bind 8 is the WHERE filter
        // on v.connectionId.
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        // A null category binds NULL, and v.categoryId = NULL is never true in SQL, so a null
        // categoryId returns no rows rather than all categories.
        if (categoryId == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, categoryId);
        }
        // The pattern goes straight to LIKE, so the caller supplies any wildcards. "%star%"
        // matches "Star Trek" because SQLite's default LIKE ignores ASCII case, while "star"
        // matches only a name equal to it. A null pattern makes LIKE NULL, which filters out every
        // row.
        if (namePattern == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, namePattern);
        }
        // With 1, the CASE keeps only titles whose own hide is 0 or that have no user-data row.
        // With 0, it keeps hide 0, 1 or NULL, so hidden titles come back too.
        query.bindLong(11, excludeHidden ? 1L : 0L);
        // The same sortOrder is bound to each of the six ORDER BY tests. Each CASE yields NULL
        // unless its label matches. With "RATING", the first five terms are NULL for every row and
        // have no effect, leaving v.rating DESC. A null or unknown label makes every term NULL, so
        // SQLite picks the order.
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(17);
        } else {
            query.bindString(17, sortOrder);
        }
        // The signal lets Room cancel the running SQLite query when the calling coroutine is
        // cancelled.
        CancellationSignal signal = DBUtil.createCancellationSignal();
        // false means the read runs without opening a transaction. Writes in this DAO pass true.
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new AllVodsByCategoryCallable(this, query), continuation);
    }

    /**
     * Returns a random sample; each call can return different titles and a different order.
     */
    @Override
    public Object getRandomVods(long connectionId, long localProfileId, String namePattern, boolean excludeHidden, int limit, Continuation continuation) {
        // ORDER BY RANDOM() shuffles all matching rows before LIMIT takes the first limit of them.
        // Eleven placeholders: the eight ids, the pattern, the hidden flag and the limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY RANDOM() LIMIT ?", 11);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (namePattern == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, namePattern);
        }
        query.bindLong(10, excludeHidden ? 1L : 0L);
        // The limit is the last placeholder, after the hidden flag. A limit of 12 returns at most
        // 12 titles.
        query.bindLong(11, limit);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new RandomVodsCallable(this, query), continuation);
    }

    /**
     * Takes no name pattern and no sort order; the order is fixed to newest first.
     */
    @Override
    public Object getRecentVods(int limit, long connectionId, long localProfileId, boolean excludeHidden, Continuation<? super List<Vod>> continuation) {
        // Names containing xxx, xx, adult or porn anywhere are left out, matched
        // case-insensitively for ASCII letters by SQLite's LIKE. v.added DESC with LIMIT 10 yields
        // the ten most recently added titles that pass the filter. Ten placeholders, with none for
        // the name.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name NOT LIKE '%xxx%' AND v.name NOT LIKE '%xx%' AND v.name NOT LIKE '%adult%' AND v.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY v.added DESC LIMIT ?", 10);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        query.bindLong(9, excludeHidden ? 1L : 0L);
        // The limit is bound after the hidden flag at 9, since this query has no pattern or sort
        // placeholders.
        query.bindLong(10, limit);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new VodQueryCallable(this, query), continuation);
    }

    /**
     * Works like getVodsByName without OFFSET, returning only the first page of the chosen sort.
     */
    @Override
    public Object getSortedVods(long connectionId, long localProfileId, String namePattern, boolean excludeHidden, String sortOrder, int limit, Continuation continuation) {
        // The placeholder layout matches getVodsByName up to bind 16, then LIMIT takes 17 and
        // there is no OFFSET, so the count passed to acquire is 17.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC LIMIT ?", 17);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (namePattern == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, namePattern);
        }
        query.bindLong(10, excludeHidden ? 1L : 0L);
        if (sortOrder == null) {
            query.bindNull(11);
        } else {
            query.bindString(11, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        // For example, sortOrder "RECENTLY_ADDED" with limit 20 returns the 20 titles with the
        // highest added value.
        query.bindLong(17, limit);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new SortedVodsCallable(this, query), continuation);
    }

    /**
     * Looks up titles by their streamId, which is compared as text here. The join uses the same
     * streamId against u.contentId, so a title's user data is keyed by its stream id.
     */
    @Override
    public Object getVodByStreamId(long connectionId, long localProfileId, String streamId, boolean excludeHidden, Continuation continuation) {
        // There is no LIMIT, so every row with that streamId in the connection comes back. Ten
        // placeholders: the eight ids, the stream id and the hidden flag.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.streamId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)", 10);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        // A null streamId binds NULL, and v.streamId = NULL never matches, so no rows are
        // returned.
        if (streamId == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, streamId);
        }
        query.bindLong(10, excludeHidden ? 1L : 0L);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new VodByStreamIdCallable(this, query), continuation);
    }

    /**
     * Paged form of getAllVodsByCategory: the same filter and sort, plus LIMIT and OFFSET, giving
     * 19 placeholders.
     */
    @Override
    public Object getVodsByCategory(long connectionId, long localProfileId, String categoryId, String namePattern, int limit, int offset, boolean excludeHidden, String sortOrder, Continuation continuation) {
        // The text matches getAllVodsByCategory with LIMIT ? OFFSET ? appended, so binds 1 to 17
        // keep the same meaning there and 18 and 19 are new.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.categoryId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC LIMIT ? OFFSET ?", 19);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (categoryId == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, categoryId);
        }
        if (namePattern == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, namePattern);
        }
        query.bindLong(11, excludeHidden ? 1L : 0L);
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(17);
        } else {
            query.bindString(17, sortOrder);
        }
        // LIMIT comes before OFFSET in the SQL, so limit is bound to 18 and offset to 19. Limit 30
        // with offset 60 returns rows 61 to 90 of the sorted list. With a null or unknown
        // sortOrder the row order is left to SQLite, and so is which rows fall on each page.
        query.bindLong(18, limit);
        query.bindLong(19, offset);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new VodsByCategoryCallable(this, query), continuation);
    }

    /**
     * Pages through all titles of the connection that match the name pattern, across every
     * category.
     */
    @Override
    public Object getVodsByName(long connectionId, long localProfileId, String namePattern, int limit, int offset, boolean excludeHidden, String sortOrder, Continuation continuation) {
        // Without a category condition, the pattern moves up to 9, the hidden flag to 10, the six
        // sort copies to 11 to 16, and LIMIT and OFFSET to 17 and 18.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC LIMIT ? OFFSET ?", 18);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (namePattern == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, namePattern);
        }
        query.bindLong(10, excludeHidden ? 1L : 0L);
        if (sortOrder == null) {
            query.bindNull(11);
        } else {
            query.bindString(11, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        query.bindLong(17, limit);
        query.bindLong(18, offset);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new VodsByNameCallable(this, query), continuation);
    }

    /**
     * Filters by category when one is given and by genre otherwise. The name pattern applies in
     * both cases, and results are sorted and paged.
     */
    @Override
    public Object searchVods(long connectionId, long localProfileId, String categoryId, int limit, int offset, String namePattern, String genrePattern, boolean excludeHidden, String sortOrder, Continuation continuation) {
        // The CASE chooses the filter per query. With categoryId "12", it tests v.categoryId =
        // '12' and genrePattern is ignored. With "" or null, NULL != '' is not true, so the ELSE
        // branch runs and v.genre LIKE genrePattern decides. Twenty-one placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (? != '') THEN v.categoryId = ? ELSE v.genre LIKE ? END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC LIMIT ? OFFSET ?", 21);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        // In this SQL the name LIKE comes before the category CASE, so namePattern takes 9 even
        // though categoryId comes earlier in the parameter list.
        if (namePattern == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, namePattern);
        }
        // categoryId fills two placeholders: 10 for the != '' test and 11 for the equality. Both
        // must carry the same value, or the test and the comparison could disagree.
        if (categoryId == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, categoryId);
        }
        if (categoryId == null) {
            query.bindNull(11);
        } else {
            query.bindString(11, categoryId);
        }
        // genrePattern is used only when categoryId is empty or null. A null genrePattern in that
        // case makes LIKE NULL, which returns no rows.
        if (genrePattern == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, genrePattern);
        }
        query.bindLong(13, excludeHidden ? 1L : 0L);
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(17);
        } else {
            query.bindString(17, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(18);
        } else {
            query.bindString(18, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(19);
        } else {
            query.bindString(19, sortOrder);
        }
        query.bindLong(20, limit);
        query.bindLong(21, offset);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new SearchVodsCallable(this, query), continuation);
    }

    /**
     * The same filter, placeholder order and sort as searchVods, without LIMIT and OFFSET, so it
     * returns every match and ends at placeholder 19.
     */
    @Override
    public Object searchVodsByGenre(long connectionId, long localProfileId, String categoryId, String namePattern, String genrePattern, boolean excludeHidden, String sortOrder, Continuation continuation) {
        // Binds 1 to 19 match searchVods one for one; only the trailing LIMIT and OFFSET are
        // absent.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (? != '') THEN v.categoryId = ? ELSE v.genre LIKE ? END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC ", 19);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (namePattern == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, namePattern);
        }
        if (categoryId == null) {
            query.bindNull(10);
        } else {
            query.bindString(10, categoryId);
        }
        if (categoryId == null) {
            query.bindNull(11);
        } else {
            query.bindString(11, categoryId);
        }
        if (genrePattern == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, genrePattern);
        }
        query.bindLong(13, excludeHidden ? 1L : 0L);
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(17);
        } else {
            query.bindString(17, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(18);
        } else {
            query.bindString(18, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(19);
        } else {
            query.bindString(19, sortOrder);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new SearchVodsByGenreCallable(this, query), continuation);
    }

    /**
     * Counts the titles getVodsByCategory would page through, ignoring limit and offset. This
     * gives the total needed to work out the number of pages.
     */
    @Override
    public Object countByCategory(long connectionId, long localProfileId, String categoryId, String namePattern, boolean excludeHidden, Continuation<? super Long> continuation) {
        // Only six placeholders, because a count needs no lock or hidden subqueries and no ORDER
        // BY. The WHERE repeats the category, name and hide tests of the list query.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE v.connectionId = ? AND v.categoryId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)", 6);
        query.bindLong(1, localProfileId);
        // Bind 2 sits in the JOIN (u.connectionId) and bind 3 in the WHERE (v.connectionId). Both
        // take the same connectionId.
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        if (categoryId == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, categoryId);
        }
        if (namePattern == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, namePattern);
        }
        query.bindLong(6, excludeHidden ? 1L : 0L);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new CountByCategoryCallable(this, query), continuation);
    }

    /**
     * Counts the rows searchVods would page through, using the same category-or-genre choice and
     * the same name and hide filters.
     */
    @Override
    public Object countByFilter(long connectionId, long localProfileId, String categoryId, String namePattern, String genrePattern, boolean excludeHidden, Continuation<? super Long> continuation) {
        // The placeholder order is profile, join connection, WHERE connection, name, category
        // twice, genre and hidden flag: eight in all.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (? != '') THEN v.categoryId = ? ELSE v.genre LIKE ? END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)", 8);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        if (namePattern == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, namePattern);
        }
        if (categoryId == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, categoryId);
        }
        if (categoryId == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, categoryId);
        }
        if (genrePattern == null) {
            query.bindNull(7);
        } else {
            query.bindString(7, genrePattern);
        }
        query.bindLong(8, excludeHidden ? 1L : 0L);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new CountByFilterCallable(this, query), continuation);
    }

    /**
     * Counts the rows getVodsByName would page through for the given pattern.
     */
    @Override
    public Object countByName(long connectionId, long localProfileId, String namePattern, boolean excludeHidden, Continuation continuation) {
        // Only four placeholders: profile, connection, pattern and hidden flag. The join matches
        // on v.connectionId = u.connectionId, so no second connection id is needed.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)", 4);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        if (namePattern == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, namePattern);
        }
        query.bindLong(4, excludeHidden ? 1L : 0L);
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new CountByNameCallable(this, query), continuation);
    }

    /**
     * Runs DeleteVodsByConnectionCallable with the connection id inside a transaction. No
     * cancellation signal is created, unlike the read methods.
     */
    @Override
    public Object deleteVodsByConnection(long connectionId, Continuation continuation) {
        // true asks Room to wrap the callable in a transaction, so its writes commit or roll back
        // together.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteVodsByConnectionCallable(this, connectionId), continuation);
    }

    /**
     * Returns the profile's favourite titles in full, with no LIMIT.
     */
    @Override
    public Object getFavouriteVods(long connectionId, long localProfileId, String namePattern, String sortOrder, boolean excludeHidden, Continuation<? super List<Vod>> continuation) {
        // u.favourite = 1 in WHERE drops any title with no user-data row, because u.favourite is
        // NULL for such rows. Only titles explicitly marked favourite for this profile remain.
        // Sixteen placeholders: the eight ids, the pattern, the hidden flag and six copies of the
        // sort order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT v.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = v.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND v.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM VodModel AS v LEFT JOIN UserDataManageModel AS u ON v.connectionId = u.connectionId AND v.streamId = u.contentId AND u.localProfileId = ? WHERE v.connectionId = ? AND u.favourite = 1 AND v.name LIKE ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN v.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN v.added END DESC, CASE WHEN (? == 'RELEASE_DATE') THEN v.year END DESC, CASE WHEN (? == 'AtoZ') THEN v.name END ASC, CASE WHEN (? == 'ZtoA') THEN v.name END DESC, CASE WHEN (? == 'RATING') THEN v.rating END DESC", 16);
        query.bindLong(1, localProfileId);
        query.bindLong(2, connectionId);
        query.bindLong(3, connectionId);
        query.bindLong(4, localProfileId);
        query.bindLong(5, connectionId);
        query.bindLong(6, connectionId);
        query.bindLong(7, localProfileId);
        query.bindLong(8, connectionId);
        if (namePattern == null) {
            query.bindNull(9);
        } else {
            query.bindString(9, namePattern);
        }
        query.bindLong(10, excludeHidden ? 1L : 0L);
        if (sortOrder == null) {
            query.bindNull(11);
        } else {
            query.bindString(11, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(12);
        } else {
            query.bindString(12, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(13);
        } else {
            query.bindString(13, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(14);
        } else {
            query.bindString(14, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(15);
        } else {
            query.bindString(15, sortOrder);
        }
        if (sortOrder == null) {
            query.bindNull(16);
        } else {
            query.bindString(16, sortOrder);
        }
        CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new FavouriteVodsCallable(this, query), continuation);
    }

    /**
     * Inserts the given titles in one transaction.
     */
    public Object saveVods(ArrayList list, Continuation frame) {
        // Unlike the other methods here, this one has no @Override. The list is handed to
        // SaveVodsCallable as given, with no check for null or empty.
        return androidx.room.CoroutinesRoom.execute(this.database, true, new SaveVodsCallable(this, list), frame);
    }

    /**
     * A null or empty list goes to ClearVodsCallable instead, so DeleteVodNotInCallable only ever
     * receives a non-empty list.
     */
    @Override
    public Object insertVods(List list, Continuation continuation) {
        // Checking for null first keeps isEmpty from being called on null. A list with at least
        // one entry goes to DeleteVodNotInCallable.
        if (list != null && !list.isEmpty()) {
            Object result = androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteVodNotInCallable(this, list), continuation);
            // A suspended marker must be returned unchanged so the caller resumes later through
            // the continuation. Any other result is dropped and Unit.INSTANCE is returned,
            // in both branches.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        }
        // Reached for a null or empty list. ClearVodsCallable gets no list, only this DAO.
        Object result = androidx.room.CoroutinesRoom.execute(this.database, true, new ClearVodsCallable(this), continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs insertVods inside a single withTransaction block, so the branch choice and the
     * callable's work happen in one transaction opened by Room.
     */
    @Override
    public Object replaceVods(List list, Continuation continuation) {
        // The lambda is the suspend block: Room supplies its own continuation, which is passed on
        // to insertVods so any suspension inside resumes within the transaction.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> insertVods(list, innerContinuation), continuation);
    }
}

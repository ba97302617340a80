/*
 * Serves live-channel rows from a Room database through coroutine-style calls. Each query method
 * acquires a RoomSQLiteQuery, binds its arguments by position and hands it, with a fresh
 * cancellation signal, to a per-query callable that CoroutinesRoom.execute runs before resuming
 * the given continuation. Most reads join LiveChannelModel to UserDataManageModel for one
 * connection and local profile, add favourite, lock, hidden and archive columns, and filter on the
 * hide flag. Most also filter on a name pattern, and the list queries sort by a caller-chosen key
 * or by added date. Writes go through replaceChannels, which opens a transaction and then inserts
 * the list or runs the delete-all callable, and through deleteChannelsByConnection, which runs its
 * callable in a transaction.
 */
package app.dao;

import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.List;

import com.dorvobex.purplesdk.sdkmodels.models.LiveChannel;

import kotlin.coroutines.Continuation;

/**
 * DAO for LiveChannelModel operations
 */
public final class LiveChannelDaoImpl implements LiveChannelDao {
    /**
     * Every query in this DAO runs against this database. It is the PSDatabase given to the
     * constructor, held under its RoomDatabase type.
     */
    public final RoomDatabase database;
    
    /**
     * Built once in the constructor from the same database. This class never calls it itself;
     * every callable created below receives the DAO as its first argument, and the public adapter
     * fields are reachable through it.
     */
    public final ChannelInsertionAdapter insertionAdapter;
    /**
     * Built from the same PSDatabase as the other two adapters, so all three share one database.
     */
    public final UserDataInsertAdapter userDataAdapter;
    /**
     * Like the two adapters above, built once per DAO and never reassigned.
     */
    public final ChannelDeletionAdapter deletionAdapter;

    // The DAO builders read the database as dao.db.
    public RoomDatabase getDb() { return database; }

    /**
     * Stores the database first and then builds each of the three adapters on that same PSDatabase
     * instance, so every adapter and every query here works against one database.
     */
    public LiveChannelDaoImpl(PSDatabase psDatabase) {
        this.database = psDatabase;
        this.insertionAdapter = new ChannelInsertionAdapter(psDatabase);
        this.userDataAdapter = new UserDataInsertAdapter(psDatabase);
        this.deletionAdapter = new ChannelDeletionAdapter(psDatabase);
    }
    
    /**
     * This is a write. The second argument, true, makes CoroutinesRoom.execute run
     * DeleteByIdCallable inside a database transaction, and no cancellation signal is created,
     * unlike in the read methods below.
     */
    @Override
    public Object deleteChannelsByConnection(long connectionId, Continuation continuation) {
        // The connection id is captured by DeleteByIdCallable. The work and its result come back
        // through CoroutinesRoom.execute on the caller's continuation.
        return androidx.room.CoroutinesRoom.execute(
                database, 
                true,
                new DeleteByIdCallable(this, connectionId),
                continuation
        );
    }
    
    /**
     * Wraps replaceChannelsInternal in a transaction, so its insert or its delete-all runs under
     * the transaction that withTransaction holds for the lambda. The value returned is whatever
     * withTransaction returns for the caller's continuation.
     */
    @Override
    public Object replaceChannels(List channels, Continuation continuation) {
        // The lambda passes on the continuation it receives (next), not the outer one, so
        // replaceChannelsInternal runs under whatever continuation withTransaction supplies.
        return androidx.room.RoomDatabaseKt.withTransaction(
                database,
                next -> replaceChannelsInternal(channels,next),
                continuation
        );
    }
    
    /**
     * Returns every channel of one category for the connection and profile, with no LIMIT, in the
     * order that categoryOrder picks. The continuation expects a List<LiveChannel>.
     */
    @Override
    public Object queryCategoryChannelsOrdered(
            long connectionId, long localProfileId, String searchText, String categoryId, boolean isHidden, String categoryOrder, boolean isArchiveFilter, Continuation<? super List<LiveChannel>> continuation) {
        // The second argument, 16, is the number of ? placeholders and must match the SQL: three
        // in each EXISTS subquery, one in the join, then connection, name pattern, category,
        // archive flag, hide flag and four order slots. Adding or removing a ? means changing this
        // count and renumbering every bind below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                16
        );
        // Binds 1 to 3 fill the lock subquery (profile, connection, connection) and binds 4 to 6
        // fill the hidden subquery in the same order. Example: for a channel in category "7", if
        // this profile has a row with categoryId "7" and lock = 1, lock comes out 1 whatever the
        // channel's own row says. Otherwise it is the channel's own lock, or 0 when no row joins.
        statement.bindLong(1, localProfileId);

        statement.bindLong(2, connectionId);

        statement.bindLong(3, connectionId);

        statement.bindLong(4, localProfileId);

        statement.bindLong(5, connectionId);

        statement.bindLong(6, connectionId);

        statement.bindLong(7, localProfileId);

        // Bind 7 limits the LEFT JOIN to this profile's user data and bind 8 is the outer
        // connection filter. A channel with no matching user row still appears, with NULL u
        // columns that COALESCE turns into 0.
        statement.bindLong(8, connectionId);
        
        // The pattern goes to LIKE as given, with no wildcards added, so a substring search needs
        // a value such as "%news%". A null pattern binds SQL NULL, for which LIKE is never true,
        // so the result is empty.
        if (searchText == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, searchText);
        }

        // A null categoryId binds NULL, and l.categoryId = NULL is never true, so no rows come
        // back.
        if (categoryId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, categoryId);
        }
        
        // Slot 11 is the archive CASE. A value of 1 keeps only rows whose tvArchive is '1'; 0
        // keeps '1' or '0'. A row with any other tvArchive, including NULL, is dropped either way.
        statement.bindLong(11, isArchiveFilter ? 1 : 0);

        // Slot 12 is the hide CASE on the channel's own user row. A value of 1 keeps rows whose
        // u.hide is 0 or NULL (NULL when no user row joins); 0 also keeps u.hide = 1. Only u.hide
        // is tested here, while the category-wide hide feeds only the hidden column.
        statement.bindLong(12, isHidden ? 1 : 0);

        // The same categoryOrder fills slots 13 to 16, one per ORDER BY key. Each key compares it
        // with its own literal and yields NULL when they differ. Example: "AtoZ" leaves the
        // DEFAULT, RECENTLY_ADDED and ZtoA keys NULL for every row, so rows sort by l.name
        // ascending. A null or unknown value makes every key NULL and leaves the order
        // unspecified.
        if (categoryOrder == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, categoryOrder);
        }
        if (categoryOrder == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, categoryOrder);
        }


        if (categoryOrder == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, categoryOrder);
        }
        // The signal comes from DBUtil and goes to execute, which can cancel the running query
        // when the calling coroutine is cancelled.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // Reads run with inTransaction false. The bound statement goes to the callable together
        // with this DAO and is not touched again in this method.
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new CategoryChannelsOrderedCallable(this, statement), continuation
        );
    }
    /**
     * Has the same columns and filters as the other uncategorised list queries, plus LIMIT and
     * OFFSET for paging. Example: limit 50 and offset 100 return rows 101 to 150 of the ordered
     * result.
     */
    @Override
    public Object queryChannelsPage(
            long connectionId, long localProfileId, String searchText, int limit, int offset, boolean isHidden, String categoryOrder, boolean isArchiveFilter,
            Continuation continuation) {
        // Seventeen placeholders: six in the subqueries, one in the join, then connection, name,
        // archive flag, hide flag, four order slots, limit and offset. There is no category
        // condition, so the two flags sit at 10 and 11 rather than 11 and 12.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "\n" +
                        "        SELECT l.*, \n" +
                        "               COALESCE(u.favourite, 0) AS favourite, \n" +
                        "               COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt,\n" +
                        "               CASE \n" +
                        "                   WHEN EXISTS (\n" +
                        "                       SELECT 1 \n" +
                        "                       FROM UserDataManageModel AS um \n" +
                        "                       WHERE um.categoryId = l.categoryId \n" +
                        "                         AND um.localProfileId = ?\n" +
                        "                         AND um.connectionId = ?\n" +
                        "                         AND l.connectionId = ?\n" +
                        "                         AND um.categoryId IS NOT NULL \n" +
                        "                         AND um.categoryId <> ''\n" +
                        "                         AND um.lock = 1\n" +
                        "                   ) THEN 1\n" +
                        "                   ELSE COALESCE(u.lock, 0) \n" +
                        "               END AS lock, \n" +
                        "                CASE \n" +
                        "                   WHEN EXISTS (\n" +
                        "                       SELECT 1 \n" +
                        "                       FROM UserDataManageModel AS um \n" +
                        "                       WHERE um.categoryId = l.categoryId \n" +
                        "                         AND um.localProfileId = ?\n" +
                        "                         AND um.connectionId = ?\n" +
                        "                         AND l.connectionId = ?\n" +
                        "                         AND um.categoryId IS NOT NULL \n" +
                        "                         AND um.categoryId <> ''\n" +
                        "                         AND um.hide = 1\n" +
                        "                   ) THEN 1\n" +
                        "                   ELSE COALESCE(u.hide, 0) \n" +
                        "               END AS hidden, \n" +
                        "               COALESCE(u.archive, 0) AS archive \n" +
                        "        FROM LiveChannelModel AS l \n" +
                        "        LEFT JOIN UserDataManageModel AS u \n" +
                        "        ON l.connectionId = u.connectionId \n" +
                        "           AND l.streamId = u.contentId \n" +
                        "           AND u.localProfileId = ? \n" +
                        "        WHERE l.connectionId = ? \n" +
                        "          AND l.name LIKE ? \n" +
                        "          AND (\n" +
                        "              CASE \n" +
                        "                  WHEN (?) THEN l.tvArchive = '1' \n" +
                        "                  ELSE l.tvArchive = '1' OR l.tvArchive = '0' \n" +
                        "              END\n" +
                        "          ) \n" +
                        "          AND (\n" +
                        "              CASE \n" +
                        "                  WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) \n" +
                        "                  ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL \n" +
                        "              END\n" +
                        "          ) \n" +
                        "        ORDER BY \n" +
                        "        CASE WHEN (? == 'DEFAULT') THEN l.num END, \n" +
                        "        CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, \n" +
                        "        CASE WHEN (? == 'AtoZ') THEN l.name END ASC, \n" +
                        "        CASE WHEN (? == 'ZtoA') THEN l.name END DESC \n" +
                        "        LIMIT ? OFFSET ?\n" +
                        "        ",
                17
        );
        // _argIndex is set before each bind. The numbers follow the order of the ? marks in the
        // SQL text above and must stay in step with it.
        int _argIndex = 1;
        statement.bindLong(_argIndex, localProfileId);
        _argIndex = 2;
        statement.bindLong(_argIndex, connectionId);
        _argIndex = 3;
        statement.bindLong(_argIndex, connectionId);
        _argIndex = 4;
        statement.bindLong(_argIndex, localProfileId);
        _argIndex = 5;
        statement.bindLong(_argIndex, connectionId);
        _argIndex = 6;
        statement.bindLong(_argIndex, connectionId);
        _argIndex = 7;
        statement.bindLong(_argIndex, localProfileId);
        _argIndex = 8;
        statement.bindLong(_argIndex, connectionId);
        _argIndex = 9;
        if (searchText == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, searchText);
        }
        _argIndex = 10;
        // The archive flag comes before the hide flag, matching the order of the two CASE filters
        // in the WHERE clause.
        statement.bindLong(_argIndex, isArchiveFilter ? 1 : 0);
        _argIndex = 11;
        statement.bindLong(_argIndex, isHidden ? 1 : 0);
        _argIndex = 12;
        // Slots 12 to 15 each receive categoryOrder, one per ORDER BY CASE. Only the key whose
        // literal equals it contributes to the sort.
        if (categoryOrder == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, categoryOrder);
        }
        _argIndex = 13;
        if (categoryOrder == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, categoryOrder);
        }
        _argIndex = 14;
        if (categoryOrder == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, categoryOrder);
        }
        _argIndex = 15;
        if (categoryOrder == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, categoryOrder);
        }
        _argIndex = 16;
        // Both values are bound as longs from the int arguments. In SQLite a negative LIMIT means
        // no upper bound, and OFFSET skips that many rows of the ordered result.
        statement.bindLong(_argIndex, limit);
        _argIndex = 17;
        statement.bindLong(_argIndex, offset);

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // Handed to PagedChannelsCallable with a fresh cancellation signal, as in the other reads.
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new PagedChannelsCallable(this, statement), continuation
        );
    }
    
    /**
     * Works like the paged query but has LIMIT only, so it always starts from the first row of the
     * ordered result.
     */
    @Override
    public Object queryChannelsLimited(
            long connectionId, long localProfileId, String searchText, boolean isHidden, String categoryOrder, boolean isArchiveFilter, int limit,
            Continuation continuation) {
        // Sixteen placeholders. The final one is the limit, which takes the place where the paged
        // query has limit and then offset.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC LIMIT ?",
                16
        );
        statement.bindLong(1, localProfileId);

        statement.bindLong(2, connectionId);

        statement.bindLong(3, connectionId);

        statement.bindLong(4, localProfileId);

        statement.bindLong(5, connectionId);

        statement.bindLong(6, connectionId);

        statement.bindLong(7, localProfileId);

        statement.bindLong(8, connectionId);
        
        if (searchText == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, searchText);
        }
        // The archive flag at 10 and the hide flag at 11 follow the LIKE slot directly, because
        // this SQL has no category condition.
        statement.bindLong(10, isArchiveFilter ? 1 : 0);

        statement.bindLong(11, isHidden ? 1 : 0);

        if (categoryOrder == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, categoryOrder);
        }
        if (categoryOrder == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, categoryOrder);
        }


        if (categoryOrder == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, categoryOrder);
        }
        if (categoryOrder == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, categoryOrder);
        }


        
        // Bound last, matching the LIMIT ? at the end of the SQL text.
        statement.bindLong(16, limit);
        
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new LimitedChannelsCallable(this, statement), continuation
        );
    }
    
    /**
     * Adds a category filter to paging. It has eighteen placeholders, with categoryId at 10, the
     * flags at 11 and 12, order at 13 to 16, limit at 17 and offset at 18.
     */
    @Override
    public Object queryCategoryChannels(
            long connectionId, long localProfileId, String searchText, String categoryId, int limit, int offset, boolean isHidden, String categoryOrder, boolean isArchiveFilter, Continuation continuation) {
        // Shares the SELECT list and join with the other list queries. Only the WHERE adds
        // l.categoryId = ?, and the tail adds LIMIT ? OFFSET ?.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC LIMIT ? OFFSET ?",
                18
        );
        statement.bindLong(1, localProfileId);

        statement.bindLong(2, connectionId);

       statement.bindLong(3, connectionId);
        
        statement.bindLong(4, localProfileId);
        
        statement.bindLong(5, connectionId);
        
        statement.bindLong(6, connectionId);
        
        statement.bindLong(7, localProfileId);
        
        statement.bindLong(8, connectionId);
        
        if (searchText == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, searchText);
        }
        
        if (categoryId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, categoryId);
        }

        // The archive flag comes before the hide flag, in the order of the two CASE filters.
        statement.bindLong(11, isArchiveFilter ? 1 : 0);
        statement.bindLong(12, isHidden ? 1 : 0);

        if (categoryOrder == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, categoryOrder);
        }
        if (categoryOrder == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, categoryOrder);
        }


        if (categoryOrder == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, categoryOrder);
        }

        // Limit and offset close the binding. Example: limit 20 and offset 0 give the first 20
        // rows of the category in the chosen order.
        statement.bindLong(17, limit);
        
        statement.bindLong(18, offset);

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new CategoryChannelsCallable(this, statement), continuation
        );
    }
    
    /**
     * Looks up one channel by its streamId within the connection, with the same derived columns as
     * the list queries. The continuation expects a single LiveChannel.
     */
    @Override
    public Object queryChannelByStreamId(long connectionId, long localProfileId, String streamId, boolean isHidden, Continuation<? super LiveChannel> continuation) {
        // Ten placeholders: six in the subqueries, the join profile, the connection, the streamId
        // and the hide flag. There is no name, archive or order condition.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.streamId = ? AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                10
        );
        
        statement.bindLong(1, localProfileId);
        
        statement.bindLong(2, connectionId);
        
        statement.bindLong(3, connectionId);
        
        statement.bindLong(4, localProfileId);
        
        statement.bindLong(5, connectionId);
        
        statement.bindLong(6, connectionId);
        
        statement.bindLong(7, localProfileId);
        
        statement.bindLong(8, connectionId);
        
        // A null streamId binds NULL, and l.streamId = NULL matches nothing, so no row is found.
        if (streamId == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, streamId);
        }

        // With 1, a channel whose own user row has hide = 1 is filtered out, so the lookup finds
        // no row even when the streamId exists.
        statement.bindLong(10, isHidden ? 1 : 0);
        
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new ChannelByStreamIdCallable(this, statement), continuation
        );
    }
    
    /**
     * Counts channels that match the connection, name pattern, archive flag and hide flag. There
     * is no category or favourite condition.
     */
    @Override
    public Object countChannels(long connectionId, long localProfileId, String searchText, boolean isHidden, boolean isArchiveFilter, Continuation continuation) {
        // Only six placeholders, because the count needs none of the derived columns. This ON
        // clause tests u.connectionId before u.localProfileId, which is why the binds below start
        // with connectionId.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND u.connectionId = ? AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                6
        );
        
        // Binds 1 and 2 go to the join (connection, then profile) and bind 3 goes to the outer
        // WHERE. The other two count queries bind the join profile first, so these orders cannot
        // be swapped between them.
        statement.bindLong(1, connectionId);
        
        statement.bindLong(2, localProfileId);
        
        statement.bindLong(3, connectionId);
        
        // A null pattern turns the test into LIKE NULL, so the count is 0.
        if (searchText == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, searchText);
        }
        // Archive and then hide, as in the list queries. The WHERE conditions equal those of the
        // paged list query, so with the same arguments this counts the rows that query pages
        // through.
        statement.bindLong(5, isArchiveFilter ? 1 : 0);

        statement.bindLong(6, isHidden ? 1 : 0);
        
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new ChannelsCountCallable(this, statement), continuation
        );
    }
    
    /**
     * Returns favourites across all categories of the connection. The WHERE keeps rows whose
     * joined u.favourite equals '1' and whose epgChannelId is neither the text 'null' nor empty.
     */
    @Override
    public Object queryFavouriteChannels(long connectionId, long localProfileId, String searchText, String categoryOrder, boolean isHidden, Continuation<? super List<LiveChannel>> continuation) {
        // Because u.favourite = '1' sits in WHERE, a channel with no user row (u.favourite NULL)
        // fails it, so only channels with a matching user row come back. A SQL NULL epgChannelId
        // also fails the != tests. Fourteen placeholders, with no archive slot.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND u.favourite = '1' AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                14
        );
        
        statement.bindLong(1, localProfileId);
        
        statement.bindLong(2, connectionId);
        
        statement.bindLong(3, connectionId);
        
        statement.bindLong(4, localProfileId);
        
        statement.bindLong(5, connectionId);
        
        statement.bindLong(6, connectionId);
        
        statement.bindLong(7, localProfileId);
        
        statement.bindLong(8, connectionId);
        
        if (searchText == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, searchText);
        }

        // The hide flag at 10 follows the name slot directly, since this SQL has no archive
        // condition.
        statement.bindLong(10, isHidden ? 1 : 0);
        

        // Slots 11 to 14 take categoryOrder for the DEFAULT, RECENTLY_ADDED, AtoZ and ZtoA keys,
        // in that order.
        if (categoryOrder == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, categoryOrder);
        }
        if (categoryOrder == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, categoryOrder);
        }


        if (categoryOrder == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, categoryOrder);
        }

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new FavouriteChannelsCallable(this, statement), continuation
        );
    }

    /**
     * Fifteen placeholders: categoryId at 10, the hide flag at 11 and order at 12 to 15, with no
     * archive slot. As in the other favourite queries, only channels with a user row whose
     * favourite is '1' can appear.
     */
    @Override
    public Object queryCategoryFavouriteChannels(long connectionId, long localProfileId, String searchText, String categoryId, String categoryOrder, boolean isHidden, Continuation<? super List<LiveChannel>> continuation) {
        // The SQL filters by connection, name pattern, category, favourite and the hidden flag. It
        // has no epgChannelId condition.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND u.favourite = '1' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                15
        );

        statement.bindLong(1, localProfileId);

        statement.bindLong(2, connectionId);

        statement.bindLong(3, connectionId);

        statement.bindLong(4, localProfileId);

        statement.bindLong(5, connectionId);

        statement.bindLong(6, connectionId);

        statement.bindLong(7, localProfileId);

        statement.bindLong(8, connectionId);

        if (searchText == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, searchText);
        }
        if (categoryId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, categoryId);
        }
        // The hide flag at 11 follows categoryId directly, as the SQL has no archive CASE.
        statement.bindLong(11, isHidden ? 1 : 0);
        if (categoryOrder == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, categoryOrder);
        }
        if (categoryOrder == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, categoryOrder);
        }


        if (categoryOrder == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, categoryOrder);
        }

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new CategoryFavouriteChannelsCallable(this, statement), continuation
        );
    }

    /**
     * Returns favourites with the EPG-id test and six order keys. Here NEWEST_TO_OLDEST sorts by
     * l.num ascending and OLDEST_TO_NEWEST by l.num descending; queryFavouriteChannelsEpg uses the
     * opposite directions for the same two keys.
     */
    @Override
    public Object queryFavouriteChannelsSorted(long connectionId, long localProfileId, String searchText, String categoryOrder, boolean isHidden, Continuation<? super List<LiveChannel>> continuation) {
        // Sixteen placeholders: ten before the order slots (six subquery slots, join, connection,
        // name, hide), then six order slots for DEFAULT, NEWEST_TO_OLDEST, OLDEST_TO_NEWEST,
        // RECENTLY_ADDED, AtoZ and ZtoA.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND u.favourite = '1' AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN l.num END, CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN l.num END DESC, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                16
        );

        statement.bindLong(1, localProfileId);

        statement.bindLong(2, connectionId);

        statement.bindLong(3, connectionId);

        statement.bindLong(4, localProfileId);

        statement.bindLong(5, connectionId);

        statement.bindLong(6, connectionId);

        statement.bindLong(7, localProfileId);

        statement.bindLong(8, connectionId);

        if (searchText == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, searchText);
        }
        statement.bindLong(10, isHidden ? 1 : 0);

        // Slots 11 to 16 all take categoryOrder. Example: "OLDEST_TO_NEWEST" makes only the third
        // key non-NULL, so rows sort by l.num descending.
        if (categoryOrder == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, categoryOrder);
        }
        if (categoryOrder == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, categoryOrder);
        }

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new FavouriteChannelsSortedCallable(this, statement), continuation
        );
    }

    /**
     * Returns favourites with the archive filter and six order keys; the SQL has no epgChannelId
     * condition. NEWEST_TO_OLDEST sorts by l.num descending and OLDEST_TO_NEWEST by l.num
     * ascending.
     */
    @Override
    public Object queryFavouriteChannelsEpg(
            long connectionId, long localProfileId, String searchText, String categoryOrder,
            boolean isHidden, boolean isArchiveFilter, Continuation<? super List<LiveChannel>> continuation) {
        // Seventeen placeholders. The u.favourite = '1' test uses a literal, so the name pattern
        // is still slot 9 even though it follows the favourite test in the WHERE.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND u.favourite = '1' AND l.name LIKE ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN l.num END DESC, CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                17
        );

        statement.bindLong(1, localProfileId);

        statement.bindLong(2, connectionId);

        statement.bindLong(3, connectionId);

        statement.bindLong(4, localProfileId);

        statement.bindLong(5, connectionId);

        statement.bindLong(6, connectionId);

        statement.bindLong(7, localProfileId);

        statement.bindLong(8, connectionId);

        if (searchText == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, searchText);
        }
        // The archive flag is at 10 and the hide flag at 11, followed by six order slots from 12
        // to 17.
        statement.bindLong(10, isArchiveFilter ? 1 : 0);

        statement.bindLong(11, isHidden ? 1 : 0);

        // Example: "NEWEST_TO_OLDEST" leaves every key but the second NULL, giving l.num
        // descending, while "RECENTLY_ADDED" gives l.added descending.
        if (categoryOrder == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, categoryOrder);
        }
        if (categoryOrder == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, categoryOrder);
        }
        if (categoryOrder == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, categoryOrder);
        }

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new FavouriteChannelsEpgCallable(this, statement), continuation
        );
    }

    /**
     * Returns the channels of one category whose EPG id is neither the text 'null' nor empty, in
     * any favourite state. It has four order keys and no archive or paging condition.
     */
    @Override
    public Object queryCategoryEpgChannels(long connectionId, long localProfileId, String searchText, String categoryId, String categoryOrder, boolean isHidden, Continuation<? super List<LiveChannel>> continuation) {
        // Fifteen placeholders: categoryId at 10, hide at 11 and order at 12 to 15.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                15
        );

        statement.bindLong(1, localProfileId);

        statement.bindLong(2, connectionId);

        statement.bindLong(3, connectionId);

        statement.bindLong(4, localProfileId);

        statement.bindLong(5, connectionId);

        statement.bindLong(6, connectionId);

        statement.bindLong(7, localProfileId);

        statement.bindLong(8, connectionId);

        if (searchText == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, searchText);
        }
        if (categoryId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, categoryId);
        }
        statement.bindLong(11, isHidden ? 1 : 0);


        // The four order slots match DEFAULT, RECENTLY_ADDED, AtoZ and ZtoA. A null categoryOrder
        // binds NULL in all four and leaves the order unspecified.
        if (categoryOrder == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, categoryOrder);
        }
        if (categoryOrder == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, categoryOrder);
        }

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new CategoryEpgChannelsCallable(this, statement), continuation
        );
    }

    /**
     * Uses the same filters as queryCategoryEpgChannels but six order keys. NEWEST_TO_OLDEST sorts
     * by l.num ascending and OLDEST_TO_NEWEST by l.num descending.
     */
    @Override
    public Object queryCategoryChannelsSorted(long connectionId, long localProfileId, String searchText, String categoryId, String categoryOrder, boolean isHidden, Continuation<? super List<LiveChannel>> continuation) {
        // Seventeen placeholders: categoryId at 10, hide at 11 and six order slots at 12 to 17.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY CASE WHEN (? == 'DEFAULT') THEN l.num END, CASE WHEN (? == 'NEWEST_TO_OLDEST') THEN l.num END, CASE WHEN (? == 'OLDEST_TO_NEWEST') THEN l.num END DESC, CASE WHEN (? == 'RECENTLY_ADDED') THEN l.added END DESC, CASE WHEN (? == 'AtoZ') THEN l.name END ASC, CASE WHEN (? == 'ZtoA') THEN l.name END DESC",
                17
        );

        statement.bindLong(1, localProfileId);

        statement.bindLong(2, connectionId);

        statement.bindLong(3, connectionId);

        statement.bindLong(4, localProfileId);

        statement.bindLong(5, connectionId);

        statement.bindLong(6, connectionId);

        statement.bindLong(7, localProfileId);

        statement.bindLong(8, connectionId);

        if (searchText == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, searchText);
        }
        if (categoryId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, categoryId);
        }
        statement.bindLong(11, isHidden ? 1 : 0);

        if (categoryOrder == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, categoryOrder);
        }
        if (categoryOrder == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, categoryOrder);
        }

        if (categoryOrder == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, categoryOrder);
        }

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new CategoryChannelsSortedCallable(this, statement), continuation
        );
    }

    /**
     * Returns the newest channels of the connection by l.added descending, up to limit rows. It
     * requires a usable EPG id and drops names that contain any of the substrings in the NOT LIKE
     * tests. There is no name search, archive filter or caller-chosen order.
     */
    @Override
    public Object queryRecentChannels(int limit, long connectionId, long localProfileId, boolean isHidden, Continuation<? super List<LiveChannel>> continuation) {
        // Ten placeholders. limit is the method's first parameter but binds last, to the trailing
        // LIMIT ?. SQLite's LIKE ignores ASCII case by default, so the NOT LIKE tests also reject
        // upper-case forms of those substrings.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.epgChannelId != 'null' AND l.epgChannelId != '' AND l.name NOT LIKE '%xxx%' AND l.name NOT LIKE '%xx%' AND l.name NOT LIKE '%adult%' AND l.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY l.added DESC LIMIT ?",
                10
        );

        statement.bindLong(1, localProfileId);

        statement.bindLong(2, connectionId);

        statement.bindLong(3, connectionId);

        statement.bindLong(4, localProfileId);

        statement.bindLong(5, connectionId);

        statement.bindLong(6, connectionId);

        statement.bindLong(7, localProfileId);

        statement.bindLong(8, connectionId);

        // The hide flag at 9 comes right after the connection, since there is no name or archive
        // slot.
        statement.bindLong(9, isHidden ? 1 : 0);

        // Example: limit 10 returns at most the ten passing channels with the largest l.added.
        statement.bindLong(10, limit);

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new LiveChannelQueryCallable(this, statement), continuation
        );
    }

    /**
     * Works like queryRecentChannels, but adds the archive filter and drops the epgChannelId test.
     */
    @Override
    public Object queryRecentChannelsLimited(long connectionId, long localProfileId, boolean isArchiveFilter, boolean isHidden, int limit, Continuation<? super List<LiveChannel>> continuation) {
        // Eleven placeholders: six in the subqueries, then join profile, connection, archive flag,
        // hide flag and limit.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(
                "SELECT l.*, COALESCE(u.favourite, 0) AS favourite, COALESCE(u.favouriteUpdatedAt, 0) AS favouriteUpdatedAt, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.lock = 1) THEN 1 ELSE COALESCE(u.lock, 0) END AS lock, CASE WHEN EXISTS(SELECT 1 FROM UserDataManageModel AS um WHERE um.categoryId = l.categoryId AND um.localProfileId = ? AND um.connectionId = ? AND l.connectionId = ? AND um.categoryId IS NOT NULL AND um.categoryId <> '' AND um.hide = 1) THEN 1 ELSE COALESCE(u.hide, 0) END AS hidden, COALESCE(u.archive, 0) AS archive FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? WHERE l.connectionId = ? AND l.name NOT LIKE '%xxx%' AND l.name NOT LIKE '%xx%' AND l.name NOT LIKE '%adult%' AND l.name NOT LIKE '%porn%' AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END) ORDER BY l.added DESC LIMIT ?",
                11
        );

        roomSQLiteQuery.bindLong(1, localProfileId);

        roomSQLiteQuery.bindLong(2, connectionId);

        roomSQLiteQuery.bindLong(3, connectionId);

        roomSQLiteQuery.bindLong(4, localProfileId);

        roomSQLiteQuery.bindLong(5, connectionId);

        roomSQLiteQuery.bindLong(6, connectionId);

        roomSQLiteQuery.bindLong(7, localProfileId);

        roomSQLiteQuery.bindLong(8, connectionId);

        // Archive at 9 and hide at 10, in the order of the two CASE filters.
        roomSQLiteQuery.bindLong(9, isArchiveFilter ? 1 : 0);

        roomSQLiteQuery.bindLong(10, isHidden ? 1 : 0);

        // The limit binds last, to the trailing LIMIT ?, after both flags.
        roomSQLiteQuery.bindLong(11, limit);

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal, new RecentChannelsLimitedCallable(this, roomSQLiteQuery), continuation
        );
    }
    /**
     * Counts the favourite channels of the connection that match the name pattern and both flags.
     * Unlike queryFavouriteChannels, there is no epgChannelId test, so the count can include rows
     * that list does not return.
     */
    @Override
    public Object countFavouriteChannels(long connectionId, long localProfileId, String searchText, boolean isHidden, boolean isArchiveFilter, Continuation<? super Long> continuation) {
        // This ON clause tests u.localProfileId before u.connectionId, so the binds run profile,
        // join connection, outer connection. That is the reverse of countChannels for the first
        // two.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND u.favourite = '1' AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                6
        );

        roomSQLiteQuery.bindLong(1, localProfileId);

        roomSQLiteQuery.bindLong(2, connectionId);

        roomSQLiteQuery.bindLong(3, connectionId);

        // A null searchText makes the count 0, since LIKE NULL is never true.
        if(searchText == null) {
            roomSQLiteQuery.bindNull(4);
        } else {
            roomSQLiteQuery.bindString(4, searchText);
        }

        roomSQLiteQuery.bindLong(5, isArchiveFilter ? 1 : 0);

        roomSQLiteQuery.bindLong(6, isHidden ? 1 : 0);

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        // The continuation expects a Long, matching the single COUNT(*) value.
        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal,
                new FavouriteChannelsCountCallable(this, roomSQLiteQuery), continuation
        );
    }

    /**
     * Counts one category's channels under the name, archive and hide filters, with the same join
     * layout as countFavouriteChannels.
     */
    @Override
    public Object countCategoryChannels(long connectionId, long localProfileId, String searchText, String categoryId, boolean isHidden, boolean isArchiveFilter, Continuation<? super Long> continuation) {
        // Seven placeholders: join profile, join connection, outer connection, name, category,
        // archive and hide.
        final RoomSQLiteQuery roomSQLiteQuery = RoomSQLiteQuery.acquire(
                "SELECT COUNT(*) FROM LiveChannelModel AS l LEFT JOIN UserDataManageModel AS u ON l.connectionId = u.connectionId AND l.streamId = u.contentId AND u.localProfileId = ? AND u.connectionId = ? WHERE l.connectionId = ? AND l.name LIKE ? AND l.categoryId = ? AND (CASE WHEN (?) THEN l.tvArchive = '1' ELSE l.tvArchive = '1' OR l.tvArchive = '0' END) AND (CASE WHEN (?) THEN (u.hide = 0 OR u.hide IS NULL) ELSE u.hide = 1 OR u.hide = 0 OR u.hide IS NULL END)",
                7
        );

        roomSQLiteQuery.bindLong(1, localProfileId);

        roomSQLiteQuery.bindLong(2, connectionId);

        roomSQLiteQuery.bindLong(3, connectionId);

        if(searchText == null) {
            roomSQLiteQuery.bindNull(4);
        } else {
            roomSQLiteQuery.bindString(4, searchText);
        }

        // A null categoryId gives l.categoryId = NULL, which matches nothing, so the count is 0.
        if(categoryId == null) {
            roomSQLiteQuery.bindNull(5);
        } else {
            roomSQLiteQuery.bindString(5, categoryId);
        }

        // The archive flag comes before the hide flag, in the order of the two CASE filters in the
        // SQL.
        roomSQLiteQuery.bindLong(6, isArchiveFilter ? 1 : 0);

        roomSQLiteQuery.bindLong(7, isHidden ? 1 : 0);

        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();

        return androidx.room.CoroutinesRoom.execute(
                database, false, cancellationSignal,
                new CategoryChannelsCountCallable(this, roomSQLiteQuery), continuation
        );
    }

    // Inserts the given channels, or clears all channels when the list is null or empty
    public Object replaceChannelsInternal(List channels, Continuation continuation) {
        // Only a non-null, non-empty list reaches the insert callable. Null and empty lists take
        // the other branch.
        if (channels != null && !channels.isEmpty()) {
            // Runs InsertChannelsCallable as a write with inTransaction true, under the
            // continuation passed in from the withTransaction block in replaceChannels.
            Object result = androidx.room.CoroutinesRoom.execute(
                database, true, new InsertChannelsCallable(this, channels), continuation
        );
            // A result identical to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() is handed back as is. Any other result is dropped,
            // and the method falls through to return kotlin.Unit.INSTANCE.
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        } else {
            // Reached for a null or empty list. It runs DeleteAllChannelsCallable, which takes no
            // channel data, as a write with inTransaction true.
            Object result = androidx.room.CoroutinesRoom.execute(
                database, true, new DeleteAllChannelsCallable(this), continuation
        );
            if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }

        // Reached only when the call did not return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED(). The callables' own results never
        // reach the caller.
        return kotlin.Unit.INSTANCE;
    }
}

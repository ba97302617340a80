/*
 * Maps connection rows between the database and ConnectionInfoModel through Room, with every
 * method returning a coroutine result. Reads bind their arguments by 1-based position, then run a
 * callable through CoroutinesRoom.execute with the transaction flag off and a cancellation signal,
 * while single-statement writes run their callable with the flag on. Multi-step writes are handed
 * to ConnectionUpserter together with this object, which exposes the database and every adapter as
 * public fields. Deleting by uid first clears each dependent table for that uid and only then
 * removes the connection row.
 */
package app.dao;

import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import java.util.ArrayList;
import java.util.List;

import app.database.migrations.EnumParsers;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import kotlin.Unit;

/**
 * DAO for ConnectionInfoModel rows. Each read builds a RoomSQLiteQuery whose argument count must
 * equal its placeholder count. Multi-step writes go to ConnectionUpserter, and each *InTransaction
 * method wraps one of them.
 */
public final class ConnectionInfoDaoImpl implements ConnectionInfoDao {
    public final EnumParsers enumParsers = new EnumParsers();
    public final RoomDatabase database;
    public final ConnectionInfoInsertionAdapter insertAdapter;
    public final ConnectionInfoUpdateAdapter updateAdapter;
    public final ConnectionInfoDeleteAdapter deleteAdapter;
    /**
     * In this class, the eleven statements from vodAdapter through settingsAdapter are used only
     * by deleteConnection(long), which binds a uid as their first argument and runs each one.
     */
    public final VodAdapter vodAdapter;
    public final SeriesAdapter seriesAdapter;
    public final CategoryAdapter categoryAdapter;
    public final LiveAdapter liveAdapter;
    public final UserAdapter userAdapter;
    public final ChannelAdapter channelAdapter;
    public final EpgAdapter epgAdapter;
    public final FavouriteAdapter favouriteAdapter;
    public final PlaylistAdapter playlistAdapter;
    public final RecentAdapter recentAdapter;
    public final SettingsAdapter settingsAdapter;

    // The DAO builders read the database as dao.db.
    public RoomDatabase getDb() { return database; }

    /**
     * Every adapter shares the one database, and only the insertion and update adapters also
     * receive this DAO.
     */
    public ConnectionInfoDaoImpl(PSDatabase psDatabase) {
        this.database = psDatabase;
        this.insertAdapter = new ConnectionInfoInsertionAdapter(this, psDatabase);
        this.updateAdapter = new ConnectionInfoUpdateAdapter(this, psDatabase);
        this.deleteAdapter = new ConnectionInfoDeleteAdapter(psDatabase);
        this.vodAdapter = new VodAdapter(psDatabase);
        this.seriesAdapter = new SeriesAdapter(psDatabase);
        this.categoryAdapter = new CategoryAdapter(psDatabase);
        this.liveAdapter = new LiveAdapter(psDatabase);
        this.userAdapter = new UserAdapter(psDatabase);
        this.channelAdapter = new ChannelAdapter(psDatabase);
        this.epgAdapter = new EpgAdapter(psDatabase);
        this.favouriteAdapter = new FavouriteAdapter(psDatabase);
        this.playlistAdapter = new PlaylistAdapter(psDatabase);
        new ConnectionAdapter(psDatabase);
        this.recentAdapter = new RecentAdapter(psDatabase);
        this.settingsAdapter = new SettingsAdapter(psDatabase);
    }

    /**
     * Returns all rows unfiltered, so the query is acquired with zero arguments.
     */
    public final Object getAllConnections(Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel", 0);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        // Reads pass false for the transaction flag and hand Room a fresh cancellation signal to
        // cancel when the caller's coroutine is cancelled.
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new AllConnectionsCallable(this, query), continuation);
    }

    /**
     * Room arguments are numbered from 1, so the single uid placeholder is bound at index 1.
     */
    public final Object getConnectionByUid(long uid, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE uid = ?", 1);
        query.bindLong(1, uid);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new ConnectionByUidCallable(this, query), continuation);
    }

    /**
     * Runs saveConnection, and through it ConnectionUpserter.upsertByPlaylistIdAndType, inside one
     * Room transaction so all its writes commit or roll back together.
     */
    public final Object saveConnectionInTransaction(ConnectionInfoModel connectionInfoModel, long id, boolean flag, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.saveConnection(connectionInfoModel, id, flag, innerContinuation), continuation);
    }

    public final Object upsertByCredentials(ConnectionInfoModel connectionInfoModel, Continuation continuation) {
        return ConnectionUpserter.upsertByCredentials(this, connectionInfoModel, continuation);
    }

    /**
     * Passes the flag unchanged to upsertByPlaylistIdOrInsert; insertConnectionOnce calls this
     * with the flag set to false.
     */
    public final Object upsertConnection(ConnectionInfoModel connectionInfoModel, boolean flag, Continuation continuation) {
        return ConnectionUpserter.upsertByPlaylistIdOrInsert(this, connectionInfoModel, flag, continuation);
    }

    public final Object removeByPlaylistNameInTransaction(ArrayList arrayList, String playlistName, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.removeByPlaylistName(arrayList, playlistName, innerContinuation), continuation);
    }

    /**
     * Passes the list and playlistName to ConnectionUpserter.syncConnectionsByLoginCode, which
     * does the work.
     */
    public final Object removeByPlaylistName(List list, String playlistName, Continuation continuation) {
        return ConnectionUpserter.syncConnectionsByLoginCode(this, list, playlistName, continuation);
    }

    /**
     * Builds the IN list to match the input: for a list of two login types the SQL ends in
     * "loginType IN (?,?)", and their enum names are bound at 1 and 2.
     */
    public final Object getConnectionsByLoginTypes(List<? extends PSLoginType> list, Continuation<? super List<ConnectionInfoModel>> continuation) {
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("SELECT * FROM ConnectionInfoModel WHERE loginType IN (");
        int size = list.size();
        StringUtil.appendPlaceholders(builder, size);
        builder.append(")");
        // The argument count must equal the number of placeholders appended above, and an empty
        // list gives zero of each.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
        int i = 1;
        for (PSLoginType loginType : list) {
            // Each element's enum name is bound in list order at the next index, starting from 1.
            String name = loginType.name();
            if (name == null) {
                query.bindNull(i);
            } else {
                query.bindString(i, name);
            }
            i++;
        }
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new ConnectionsByLoginTypesCallable(this, query), continuation);
    }

    /**
     * A row counts as orphaned only when both playlistId and userId are NULL or the empty string,
     * so a row with either one set is excluded.
     */
    public final Object getOrphanConnections(Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE (playlistId IS NULL OR playlistId = '') AND (userId IS NULL OR userId = '')", 0);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new OrphanConnectionsCallable(this, query), continuation);
    }

    /**
     * Runs the same query as getConnectionByUid but maps the result with
     * FindConnectionByUidCallable.
     */
    public final Object findConnectionByUid(long uid, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE uid = ?", 1);
        query.bindLong(1, uid);
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new FindConnectionByUidCallable(this, query), continuation);
    }

    /**
     * Runs deleteConnection(model) inside withTransaction, so the dependent-table deletes and the
     * row delete commit together.
     */
    public final Object deleteConnectionInTransaction(ConnectionInfoModel connectionInfoModel, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.deleteConnection(connectionInfoModel, innerContinuation), continuation);
    }

    public final Object updateConnectionWithFlag(ConnectionInfoModel connectionInfoModel, boolean flag, Continuation continuation) {
        return ConnectionUpserter.upsertByCredentialsIfEnabled(this, connectionInfoModel, flag, continuation);
    }

    /**
     * A null or empty list deletes every connection row rather than none, and only a non-empty
     * list limits the delete to the given models.
     */
    public final Object deleteConnections(List list, Continuation continuation) {
        Object result;
        Object suspended;
        if (list == null || list.isEmpty()) {
            result = androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteAllConnectionsCallable(this), continuation);
            suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        } else {
            result = androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteConnectionsCallable(this, list), continuation);
            suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        // When the write suspended, the suspension marker is passed back so the coroutine can
        // resume later; otherwise the callable's own result is dropped and Unit is returned.
        return result == suspended ? result : Unit.INSTANCE;
    }

    public final Object updateConnection(ConnectionInfoModel connectionInfoModel, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new StoreConnectionCallable(this, connectionInfoModel), continuation);
    }

    /**
     * Delegates to ConnectionUpserter.upsertByLoginFlag, and replaceConnectionInTransaction wraps
     * this call in a transaction.
     */
    public final Object replaceConnection(ConnectionInfoModel connectionInfoModel, boolean flag, Continuation continuation) {
        return ConnectionUpserter.upsertByLoginFlag(this, connectionInfoModel, flag, continuation);
    }

    /**
     * Passes the list straight to ConnectionUpserter.syncPlaylists, and
     * insertConnectionsInTransaction wraps this call in a transaction.
     */
    public final Object insertConnections(List list, Continuation continuation) {
        return ConnectionUpserter.syncPlaylists(this, list, continuation);
    }

    public final Object upsertByCredentialsInTransaction(ConnectionInfoModel connectionInfoModel, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.upsertByCredentials(connectionInfoModel, innerContinuation), continuation);
    }

    public final Object syncConnectionInTransaction(ConnectionInfoModel connectionInfoModel, boolean flag, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.syncConnection(connectionInfoModel, flag, innerContinuation), continuation);
    }

    public final Object insertConnectionsInTransaction(List list, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.insertConnections(list, innerContinuation), continuation);
    }

    public final Object updateConnectionWithFlagInTransaction(ConnectionInfoModel connectionInfoModel, boolean flag, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.updateConnectionWithFlag(connectionInfoModel, flag, innerContinuation), continuation);
    }

    /**
     * Runs DeleteByUidCallable alone, without first clearing the dependent tables as
     * deleteConnection(long) does.
     */
    public final Object deleteByUid(long uid, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteByUidCallable(this, uid), continuation);
    }

    public final Object saveConnection(ConnectionInfoModel connectionInfoModel, long id, boolean flag, Continuation continuation) {
        return ConnectionUpserter.upsertByPlaylistIdAndType(this, connectionInfoModel, id, flag, continuation);
    }

    /**
     * Runs upsertConnection with its flag fixed to false inside a transaction.
     */
    public final Object insertConnectionOnce(ConnectionInfoModel connectionInfoModel, Continuation insertCallback) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.upsertConnection(connectionInfoModel, false, innerContinuation), insertCallback);
    }

    /**
     * Inserts through InsertConnectionCallable directly, bypassing ConnectionUpserter.
     */
    public final Object insertConnectionRaw(final ConnectionInfoModel connectionInfoModel, Continuation continuationImpl) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, new InsertConnectionCallable(this, connectionInfoModel), continuationImpl);
    }

    /**
     * Only the model's uid is used, so dependent rows are cleared just as in
     * deleteConnection(long).
     */
    public final Object deleteConnection(ConnectionInfoModel connectionInfoModel, Continuation continuation) {
        return deleteConnection(connectionInfoModel.getUid(), continuation);
    }

    public final Object replaceConnectionInTransaction(ConnectionInfoModel connectionInfoModel, boolean flag, Continuation updateCallback) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.replaceConnection(connectionInfoModel, flag, innerContinuation), updateCallback);
    }

    public final Object syncConnection(ConnectionInfoModel connectionInfoModel, boolean flag, Continuation continuation) {
        return ConnectionUpserter.upsertByPlaylistId(this, connectionInfoModel, flag, continuation);
    }

    /**
     * A null password or username turns that filter off, so any stored value matches. Type,
     * playlistName and domainUrl are compared with '=', so a null in any of them matches no row.
     */
    public final Object getConnectionByTypeAndCredentials(PSConnectionType connectionType, String playlistName, String domainUrl, String password, String username, Continuation continuation) {
        // Seven placeholders serve five inputs: for password "p" the test becomes ('p' IS NULL OR
        // password = 'p'), which keeps only rows whose password is p.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE type = ? AND playlistName = ? AND domainUrl = ? AND (? IS NULL OR password = ?) AND (? IS NULL OR username = ?)", 7);
        // The type is stored and compared by its enum constant name.
        String typeName = connectionType == null ? null : connectionType.name();
        if (typeName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, typeName);
        }
        if (playlistName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, playlistName);
        }
        if (domainUrl == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, domainUrl);
        }
        // password and username are each bound twice: once for the IS NULL test, once for the comparison
        if (password == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, password);
        }
        if (password == null) {
            query.bindNull(5);
        } else {
            query.bindString(5, password);
        }
        if (username == null) {
            query.bindNull(6);
        } else {
            query.bindString(6, username);
        }
        if (username == null) {
            query.bindNull(7);
        } else {
            query.bindString(7, username);
        }
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new ConnectionByCredentialsCallable(this, query), continuation);
    }

    public final Object getConnectionByTypeAndName(PSConnectionType connectionType, String playlistName, String domainUrl, Continuation continuation) {
        // All three filters use '=', so any null argument is bound as NULL and the query returns
        // no row.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE type = ? AND playlistName = ? AND domainUrl = ?", 3);
        String typeName = connectionType == null ? null : connectionType.name();
        if (typeName == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, typeName);
        }
        if (playlistName == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, playlistName);
        }
        if (domainUrl == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, domainUrl);
        }
        final CancellationSignal signal = DBUtil.createCancellationSignal();
        return androidx.room.CoroutinesRoom.execute(this.database, false, signal, new ConnectionByTypeAndNameCallable(this, query), continuation);
    }

    public final Object syncConnectionsWithLoginTypeInTransaction(ArrayList arrayList, PSLoginType loginType, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.syncConnectionsWithLoginType(arrayList, loginType, innerContinuation), continuation);
    }

    public final Object syncConnectionsWithNameInTransaction(ArrayList arrayList, String name, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.syncConnectionsWithName(arrayList, name, innerContinuation), continuation);
    }

    public final Object syncConnectionsWithLoginType(List list, PSLoginType loginType, Continuation continuation) {
        return ConnectionUpserter.syncConnectionsByLoginType(this, list, loginType, continuation);
    }

    public final Object syncConnectionsWithName(List list, String name, Continuation continuation) {
        return ConnectionUpserter.syncConnectionsByLoginCodeOnly(this, list, name, continuation);
    }

    public final Object deleteConnectionsInTransaction(List list, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, innerContinuation -> this.deleteConnections(list, innerContinuation), continuation);
    }

    public final Object getConnectionByPlaylistIdSuspend(String playlistId, Continuation continuation) {
        // LIMIT 1 returns at most one row, even when several rows share the playlistId.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE playlistId = ? LIMIT 1", 1);
        bindText(query, 1, playlistId);
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ConnectionInfoQueryCallable(this, query), continuation);
    }

    public final Object getConnectionByPlaylistIdAndTypeSuspend(String playlistId, PSConnectionType type, Continuation continuation) {
        // The type is bound by its enum name, and a null type binds NULL, so no row matches.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE playlistId = ? AND type = ? LIMIT 1", 2);
        bindText(query, 1, playlistId);
        bindText(query, 2, type == null ? null : type.name());
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ConnectionInfoQueryCallable(this, query), continuation);
    }

    /** Like getConnectionByPlaylistIdAndTypeSuspend, and the stored expiry date must equal expires. */
    public final Object getConnectionByPlaylistIdAndType(String playlistId, PSConnectionType type, long expires, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE playlistId = ? AND type = ? AND expireDate = ? LIMIT 1", 3);
        bindText(query, 1, playlistId);
        bindText(query, 2, type == null ? null : type.name());
        query.bindLong(3, expires);
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ConnectionInfoQueryCallable(this, query), continuation);
    }

    public final Object getConnectionByPlaylistNameSuspend(String playlistName, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE playlistName = ? LIMIT 1", 1);
        bindText(query, 1, playlistName);
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ConnectionByPlaylistNameCallable(this, query), continuation);
    }

    public final Object getConnectionsByLoginCodeSuspend(String loginCode, Continuation continuation) {
        // The query has no LIMIT, so every row with the given loginCode reaches the callable.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE loginCode = ?", 1);
        bindText(query, 1, loginCode);
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ConnectionInfoQuery(this, query), continuation);
    }

    /**
     * type must not be null, because name() is called on it before binding.
     */
    public final Object getConnectionsByLoginTypeSuspend(PSLoginType type, Continuation continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ConnectionInfoModel WHERE loginType = ?", 1);
        bindText(query, 1, type.name());
        return androidx.room.CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ConnectionInfoQuery(this, query), continuation);
    }

    /** Sets the deleted-from-server flag on the model and rewrites its row; returns the rows changed. */
    public final Object updateConnectionFlagged(ConnectionInfoModel connectionInfoModel, boolean deletedFromServer, Continuation continuation) {
        // The caller's model is changed before the write and keeps the new flag even if the update
        // then fails.
        connectionInfoModel.setDeletedFromServer(deletedFromServer);
        // The adapter's int count of changed rows is widened to a Long for the result.
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> (long) this.updateAdapter.handle(connectionInfoModel), continuation);
    }

    public final Object deleteByUidAndPlaylistId(long uid, String playlistId, Continuation continuation) {
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
            // AND binds tighter than OR, so the test reads (? IS NULL AND playlistId IS NULL) OR
            // playlistId = ?. A null playlistId deletes the uid's row only when its playlistId is
            // NULL, and a value such as "a" deletes it only when playlistId equals "a".
            try (androidx.sqlite.db.SupportSQLiteStatement statement = this.database.compileStatement("DELETE FROM ConnectionInfoModel WHERE uid = ? AND (? IS NULL AND playlistId IS NULL OR playlistId = ?)")) {
                statement.bindLong(1, uid);
                // The same playlistId fills both the null test and the comparison.
                bindText(statement, 2, playlistId);
                bindText(statement, 3, playlistId);
                // try-with-resources closes the compiled statement even if the delete throws.
                statement.executeUpdateDelete();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    /** Deletes the connection and everything stored for it, in one transaction. */
    public final Object deleteConnection(long uid, Continuation continuation) {
        // Dependent tables are cleared in this fixed order, and each statement must take the uid
        // as its first argument.
        androidx.room.SharedSQLiteStatement[] contents = {vodAdapter, seriesAdapter, categoryAdapter, liveAdapter, userAdapter, channelAdapter, epgAdapter, favouriteAdapter, playlistAdapter, recentAdapter, settingsAdapter};
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
            for (androidx.room.SharedSQLiteStatement content : contents) {
                androidx.sqlite.db.SupportSQLiteStatement statement = content.acquire();
                try {
                    statement.bindLong(1, uid);
                    statement.executeUpdateDelete();
                } finally {
                    // Releasing in finally returns the shared statement to its adapter even when
                    // the delete throws, so later callers can acquire it again.
                    content.release(statement);
                }
            }
            // The connection row itself is removed last, by calling the uid delete callable
            // directly within this same callable.
            new DeleteByUidCallable(this, uid).call();
            return Unit.INSTANCE;
        }, continuation);
    }

    /**
     * Binds NULL for a null value and the text otherwise. Taking SupportSQLiteProgram lets the one
     * helper serve both RoomSQLiteQuery and compiled statements.
     */
    private static void bindText(androidx.sqlite.db.SupportSQLiteProgram program, int index, String value) {
        if (value == null) {
            program.bindNull(index);
        } else {
            program.bindString(index, value);
        }
    }
}

/*
 * Reads and writes RefreshDataModel rows for a connection on a Room database. Reads bind their
 * arguments into a pooled RoomSQLiteQuery and hand a callable to CoroutinesRoom.execute, which
 * runs it off the calling thread. Writes do the same with the transaction flag set. Every method
 * takes a Continuation and returns either its result or the coroutine suspension marker. The
 * ...Transaction variants wrap insertOrUpdateList or saveRefreshData in withTransaction, so all of
 * their statements commit or roll back together.
 */
package app.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabaseKt;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.List;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import androidx.room.util.DBUtil;
import app.database.migrations.EnumParsers;
import kotlin.Unit;

public final class RefreshApi implements RefreshDataDao {
    public final EnumParsers __enumParsers = new EnumParsers();
    public final RoomDatabase database;
    public final RefreshDataInsertAdapter connectionInfoDao;
    public final RefreshDataDeleteStatement deleteByConnectionStatement;
    public final RefreshDataUpdateStatement updateStatement;
    public final RefreshDataClearStatement clearStatement;
    public final RefreshDataDeleteByUidStatement deleteByUidStatement;

    /**
     * Every helper is built on the same PSDatabase instance, so they share its connection and its
     * transactions with this DAO.
     */
    public RefreshApi(PSDatabase pSDatabase) {
        this.database = pSDatabase;
        this.connectionInfoDao = new RefreshDataInsertAdapter(this, pSDatabase);
        this.deleteByConnectionStatement = new RefreshDataDeleteStatement(pSDatabase);
        this.updateStatement = new RefreshDataUpdateStatement(pSDatabase);
        this.clearStatement = new RefreshDataClearStatement(pSDatabase);
        this.deleteByUidStatement = new RefreshDataDeleteByUidStatement(pSDatabase);
    }

    @Override
    public Object deleteByConnection(long j, Continuation continuation) {
        // The true flag makes Room run DeleteByConnectionCallable inside its own transaction.
        return CoroutinesRoom.execute(this.database, true, new DeleteByConnectionCallable(this, j), continuation);
    }

    @Override
    public Object saveRefreshData(RefreshDataModel refreshDataModel, Continuation continuation) {
        // This runs without a transaction of its own; use saveRefreshDataTransaction when the save
        // must be atomic.
        return RefreshDataStoreKt.saveRefreshData(this, refreshDataModel, continuation);
    }

    @Override
    public Object getRefreshDataByStreamType(Long l, PSStreamType pSStreamType, Continuation continuation) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM RefreshDataModel WHERE connectionId = ? AND streamType = ?", 2);
        // A null id binds SQL NULL, and connectionId = NULL never matches, so the result then
        // holds no rows.
        if (l == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, l.longValue());
        }
        // The stream type is compared by its enum name() string, so stored values must match the
        // constant names exactly.
        String name;
        if (pSStreamType == null) {
            name = null;
        } else {
            name = pSStreamType.name();
        }
        if (name == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, name);
        }
        // The signal lets Room cancel the running read if the coroutine is cancelled, and false
        // means the read runs without a transaction.
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new RefreshDataQueryCallable(this, acquire), continuation);
    }

    @Override
    public Object insertOrUpdateListTransaction(final List list, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database, continuation1 -> insertOrUpdateList(list, continuation1), continuation);
    }

    @Override
    public Object saveRefreshDataTransaction(final RefreshDataModel refreshDataModel, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(this.database, continuation1 -> saveRefreshData(refreshDataModel, continuation1), continuation);
    }

    @Override
    public Object insertOrUpdateList(List list, Continuation continuation) {
        // A null or empty list runs ClearTransaction instead of InsertOrUpdateListCallable.
        if (list == null || list.isEmpty()) {
            Object executeInTransaction = CoroutinesRoom.execute(this.database, true, new ClearTransaction(this), continuation);
            // A suspended execute returns the marker unchanged; otherwise the callable's value is
            // dropped and Unit is returned.
            return executeInTransaction == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? executeInTransaction : Unit.INSTANCE;
        }
        Object executeInTransaction2 = CoroutinesRoom.execute(this.database, true, new InsertOrUpdateListCallable(this, list), continuation);
        return executeInTransaction2 == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? executeInTransaction2 : Unit.INSTANCE;
    }

    @Override
    public Object insertRefreshData(RefreshDataModel refreshDataModel, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> this.connectionInfoDao.insertAndReturnId(refreshDataModel), continuation);
    }

    @Override
    public Object updateRefreshData(long updatedAt, Integer count, long connectionId, PSStreamType streamType, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.updateStatement.acquire();
            try {
                statement.bindLong(1, updatedAt);
                if (count == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, count);
                }
                statement.bindLong(3, connectionId);
                HistoryInsertAdapter.bindText(statement, 4, streamType == null ? null : streamType.name());
                statement.executeUpdateDelete();
                return Unit.INSTANCE;
            } finally {
                this.updateStatement.release(statement);
            }
        }, continuation);
    }

    @Override
    public Object deleteByUid(long uid, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, () -> {
            androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteByUidStatement.acquire();
            try {
                statement.bindLong(1, uid);
                statement.executeUpdateDelete();
                return Unit.INSTANCE;
            } finally {
                this.deleteByUidStatement.release(statement);
            }
        }, continuation);
    }
}

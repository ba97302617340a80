/*
 * Reads and writes UserProfileModel rows in PSDatabase through Room. The constructor builds every
 * insert, update, delete and shared-statement helper once, and the methods reuse them. Suspending
 * methods hand their work to CoroutinesRoom.execute, passing true for writes so each runs in a
 * transaction and a cancellation signal for reads, while clearByProfile runs on the calling
 * thread. The *InTransaction methods wrap another method of this class in withTransaction so its
 * nested writes commit together. Statements taken with acquire() go back with release() in a
 * finally block, because a shared statement is reused by later calls.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.ArrayList;
import java.util.List;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import kotlin.coroutines.Continuation;

/** @noinspection rawtypes*/
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDaoImpl implements ChannelDao, UserProfileDao {
  // The PSDatabase passed to the constructor; every method runs its statements and transactions
  // against it.
  public final androidx.room.RoomDatabase database;

  public final ChannelInsertAdapter channelInsertAdapter;

  public final CategoryInsertAdapter categoryInsertAdapter;

  public final EpgInsertAdapter epgInsertAdapter;

  public final ChannelDeleteAdapter deleteAdapter;

  public final ChannelUpdateAdapter updateAdapter;

  public final FavouriteAdapter favouriteAdapter;

  public final LockAdapter lockAdapter;

  public final HiddenAdapter hiddenAdapter;

  // Shared three-placeholder statement used by both clearByProfile and deleteByProfileId, bound in
  // the same order: profileId, profileId, then a long.
  public final DeleteUserProfileQuery deleteStatement;

  public final ChannelUpdateQuery updateStatement;

  public final ProfileActivateQuery clearStatement;

  // Room's upsert helper: it tries the insert adapter first and falls back to the update adapter
  // when the insert hits a unique-key conflict.
  public final androidx.room.EntityUpsertionAdapter upsertHelper;

  public ChannelDaoImpl(PSDatabase psDatabase) {
    this.database = psDatabase;
    this.channelInsertAdapter = new ChannelInsertAdapter(psDatabase);
    this.categoryInsertAdapter = new CategoryInsertAdapter(psDatabase);
    this.epgInsertAdapter = new EpgInsertAdapter(psDatabase);
    this.deleteAdapter = new ChannelDeleteAdapter(psDatabase);
    this.updateAdapter = new ChannelUpdateAdapter(psDatabase);
    this.favouriteAdapter = new FavouriteAdapter(psDatabase);
    this.lockAdapter = new LockAdapter(psDatabase);
    this.hiddenAdapter = new HiddenAdapter(psDatabase);
    this.deleteStatement = new DeleteUserProfileQuery(psDatabase);
    this.updateStatement = new ChannelUpdateQuery(psDatabase);
    this.clearStatement = new ProfileActivateQuery(psDatabase);
    this.upsertHelper = new androidx.room.EntityUpsertionAdapter<>(new UpsertInsertAdapter(psDatabase), new UpsertUpdateAdapter(psDatabase));

  }

    // Runs upsertAll inside withTransaction, so every write syncUserProfiles makes for this list
    // commits or rolls back together.
    public Object insertAllInTransaction(ArrayList channels, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, (transactionContinuation) -> {
            return ChannelDaoImpl.this.upsertAll(channels, transactionContinuation);
        }, continuation);
    }

    public Object deleteByIdsInTransaction(List ids, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, (transactionContinuation) -> {
            return ChannelDaoImpl.this.deleteByIds(ids, transactionContinuation);
        }, continuation);
    }

    public void clearByProfile(long localProfileId, String profileId) {
        // Room throws here when this thread is inside a suspending transaction opened by
        // withTransaction; this blocking method opens its own transaction instead.
        this.database.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteStatement.acquire();
        // profileId is bound twice for the null-safe comparison
        if (profileId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, profileId);
        }

        if (profileId == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, profileId);
        }

        _stmt.bindLong(3, localProfileId);
        // The transaction opens only after binding, and setTransactionSuccessful is reached only
        // if the delete returns, so a throwing delete is rolled back by endTransaction.
        this.database.beginTransaction();
        // The finally block commits nothing itself. It always calls endTransaction() and returns the statement
        // to deleteStatement, even if executeUpdateDelete() throws.
        try {
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteStatement.release(_stmt);
        }
    }

  public Object deleteByIds(List ids, Continuation continuation) {
    // A null or empty ids list runs DeleteAllCallable instead of DeleteProfilesCallable; both run
    // as writes in a transaction.
    if (ids != null && !ids.isEmpty()) {
      Object result = androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteProfilesCallable(this, ids), continuation);
      // A result identical to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() is passed through. Any other result becomes kotlin.Unit.INSTANCE.
      return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    } else {
      Object result = androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
      return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }
  }

  public Object upsertAll(List channels, Continuation continuation) {
    // Hands this DAO and the list to UserProfileSyncKt.syncUserProfiles; no transaction is opened
    // here, which is what insertAllInTransaction adds.
    return UserProfileSyncKt.syncUserProfiles(this, channels, continuation);
  }

  public Object getAll(Continuation<? super List<UserProfileModel>> continuation) {
    // Nothing to bind; the false flag runs the read without a transaction, and the cancellation
    // signal lets Room stop the query if the coroutine is cancelled.
    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM UserProfileModel", 0);
    return androidx.room.CoroutinesRoom.execute(this.database, false, androidx.room.util.DBUtil.createCancellationSignal(), new UserProfileQueryCallable(this, query), continuation);
  }

  public Object insert(UserProfileModel model, Continuation continuation) {
    // The coroutine resumes with whatever insertAndReturnId gives back for the model.
    return androidx.room.CoroutinesRoom.execute(this.database, true, () -> this.channelInsertAdapter.insertAndReturnId(model), continuation);
  }

  public Object update(UserProfileModel model, Continuation continuation) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, () -> this.updateAdapter.handle(model), continuation);
  }

  // Deletes the profile row uid through deleteStatement; profileId is matched null-safe.
  public Object deleteByProfileId(long uid, String profileId, Continuation continuation) {
    // No explicit begin or end here, unlike clearByProfile: passing true makes
    // CoroutinesRoom.execute wrap the callable in a transaction.
    return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
      androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteStatement.acquire();
      try {
        HistoryInsertAdapter.bindText(statement, 1, profileId);
        HistoryInsertAdapter.bindText(statement, 2, profileId);
        statement.bindLong(3, uid);
        statement.executeUpdateDelete();
        return kotlin.Unit.INSTANCE;
      } finally {
        this.deleteStatement.release(statement);
      }
    }, continuation);
  }

  public Object getActivateProfile(Continuation<? super UserProfileModel> continuation) {
    // A read with no transaction; mapping the matching rows into the result is left to
    // ActiveProfileQueryCallable.
    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM UserProfileModel WHERE activateProfile = 1", 0);
    return androidx.room.CoroutinesRoom.execute(this.database, false, androidx.room.util.DBUtil.createCancellationSignal(), new ActiveProfileQueryCallable(this, query), continuation);
  }

  // clearStatement sets activateProfile to 1 on the row with this uid and to 0 on every other row.
  public Object setActivateProfile(long uid, Continuation continuation) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
      // Only the uid is bound; the statement is released in finally even if the update throws, so
      // clearStatement can hand it out again.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.clearStatement.acquire();
      try {
        statement.bindLong(1, uid);
        statement.executeUpdateDelete();
        return kotlin.Unit.INSTANCE;
      } finally {
        this.clearStatement.release(statement);
      }
    }, continuation);
  }

  public Object renameProfile(String profileName, String profileId, long uid, Continuation continuation) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
      // Compiled fresh on every call and closed in finally rather than shared, so nothing goes
      // back to a statement pool.
      androidx.sqlite.db.SupportSQLiteStatement statement = this.database.compileStatement("UPDATE UserProfileModel SET profileName = ? WHERE (? IS NULL AND profileId IS NULL OR profileId = ?) AND uid = ?");
      try {
        HistoryInsertAdapter.bindText(statement, 1, profileName);
        // profileId fills both 2 and 3 for a null-safe match: with null, the first branch matches
        // rows whose profileId is NULL; with "p1", only rows with profileId 'p1' match, since NULL
        // = NULL is never true in SQL.
        HistoryInsertAdapter.bindText(statement, 2, profileId);
        HistoryInsertAdapter.bindText(statement, 3, profileId);
        statement.bindLong(4, uid);
        statement.executeUpdateDelete();
        return kotlin.Unit.INSTANCE;
      } finally {
        statement.close();
      }
    }, continuation);
  }

  public Object updateList(List profiles, Continuation continuation) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
      // All profiles go through handleMultiple in the single transaction CoroutinesRoom.execute
      // opens; whatever it returns is dropped and the caller gets kotlin.Unit.INSTANCE.
      this.updateAdapter.handleMultiple(profiles);
      return kotlin.Unit.INSTANCE;
    }, continuation);
  }
}

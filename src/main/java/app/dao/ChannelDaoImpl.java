package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

/** @noinspection rawtypes*/
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDaoImpl implements ChannelDao {
  public final androidx.room.RoomDatabase database;

  public final ChannelInsertAdapter channelInsertAdapter;

  public final CategoryInsertAdapter categoryInsertAdapter;

  public final EpgInsertAdapter epgInsertAdapter;

  public final ChannelDeleteAdapter deleteAdapter;

  public final ChannelUpdateAdapter updateAdapter;

  public final FavouriteAdapter favouriteAdapter;

  public final LockAdapter lockAdapter;

  public final HiddenAdapter hiddenAdapter;

  public final DeleteUserProfileQuery deleteStatement;

  public final ChannelUpdateQuery updateStatement;

  public final ProfileActivateQuery clearStatement;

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

    // Runs upsertAll for the whole list inside one transaction.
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

    // Returns void and takes no continuation, so it runs to completion on the calling thread.
    // profileId fills slots 1 and 2, and localProfileId fills slot 3.
    public void clearByProfile(long localProfileId, String profileId) {
        this.database.d();
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteStatement.b();
        // profileId is bound twice for the null-safe comparison
        if (profileId == null) {
            _stmt.B3(1);
        } else {
            _stmt.D2(1, profileId);
        }

        if (profileId == null) {
            _stmt.B3(2);
        } else {
            _stmt.D2(2, profileId);
        }

        _stmt.a3(3, localProfileId);
        this.database.e();
        // The finally block commits nothing itself. It always calls k() and returns the statement
        // to deleteStatement, even if m1() throws.
        try {
            _stmt.m1();
            this.database.Q();
        } finally {
            this.database.k();
            this.deleteStatement.h(_stmt);
        }
    }

  public Object deleteByIds(List ids, Continuation continuation) {
    // A null or empty id list runs DeleteAllCallable rather than doing nothing.
    if (ids != null && !ids.isEmpty()) {
      Object result = androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteByIdsCallable(this, ids), continuation);
      // A result identical to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() is passed through. Any other result becomes kotlin.Unit.INSTANCE.
      return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    } else {
      Object result = androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
      return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }
  }

  // Delegates to syncUserProfiles. insertAllInTransaction supplies the transaction around it.
  public Object upsertAll(List channels, Continuation continuation) {
    return UserProfileSyncKt.syncUserProfiles(this, channels, continuation);
  }

}

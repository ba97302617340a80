/*
 * Stores UserDataManageModel rows in PSDatabase for the UserDataDao interface. Plain writes go to
 * FavouriteManager together with this DAO, and the *InTransaction variants run those same methods
 * inside withTransaction so all their writes commit together. deleteAllByIds and findUserData run
 * their own callables through CoroutinesRoom.execute, the first as a write in a transaction and
 * the second as a cancellable read. The adapters built in the constructor are held in final fields
 * and reused by every call on this instance.
 */
package app.dao;

import android.os.CancellationSignal;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class UserDataManageDao implements UserDataDao {
  public final androidx.room.RoomDatabase database;

  public final UserDataInsertAdapter insertAdapter;

  public final UserDataUpsertAdapter upsertAdapter;

  public final UserDataDeleteAdapter deleteAdapter;

  public final UserDataUpdateAdapter updateAdapter;

  public final UserDataClearAdapter clearStatement;

  public UserDataManageDao(PSDatabase psDatabase) {
    this.database = psDatabase;
    this.insertAdapter = new UserDataInsertAdapter(psDatabase);
    this.upsertAdapter = new UserDataUpsertAdapter(psDatabase);
    this.deleteAdapter = new UserDataDeleteAdapter(psDatabase);
    this.updateAdapter = new UserDataUpdateAdapter(psDatabase);
    this.clearStatement = new UserDataClearAdapter(psDatabase);
    // Created like the other statements, but not kept
    new ClearFavouriteStatement(psDatabase);
  }

  @Override
  public Object insert(UserDataManageModel model, Continuation continuation) {
    // FavouriteManager.addFavourite does the work with this DAO; no transaction is opened here, so
    // insertInTransaction is the variant to use when its steps must commit together.
    return FavouriteManager.addFavourite(this, model, continuation);
  }

  @Override
  public Object update(UserDataManageModel model, Continuation continuation) {
    return FavouriteManager.updateCategoryFavourite(this, model, continuation);
  }

    @Override
    public Object insertInTransaction(UserDataManageModel model, Continuation continuation) {
        // insert runs with the transaction's continuation, so FavouriteManager's writes join this
        // transaction.
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, (transactionContinuation) -> {
            return UserDataManageDao.this.insert(model, transactionContinuation);
        }, continuation);
    }

    @Override
    public Object updateInTransaction(UserDataManageModel model, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, (transactionContinuation) -> {
            return UserDataManageDao.this.update(model, transactionContinuation);
        }, continuation);
    }

  @Override
  public Object replaceAll(List models, String profileId, String contentType, long connectionId, long localProfileId,
      Continuation continuation) {
    // FavouriteManager.syncFavourites receives this DAO and every argument unchanged.
    return FavouriteManager.syncFavourites(this, models, profileId, contentType, connectionId, localProfileId, continuation);
  }

  @Override
  public Object updateAll(List models, String profileId, String contentType, long connectionId, long localProfileId,
      Continuation continuation) {
    return FavouriteManager.applyCategoryPlaylist(this, models, profileId, connectionId, continuation);
  }

  @Override
  public Object deleteAllByIds(List ids, Continuation continuation) {
    // A null or empty ids list runs ClearUserDataCallable instead of DeleteAllByIdsCallable; both
    // run as writes in a transaction.
    if (ids != null && !ids.isEmpty()) {
      Object result = androidx.room.CoroutinesRoom.execute(this.database, true, new DeleteAllByIdsCallable(this, ids), continuation);
      // A result identical to kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() is passed through unchanged. Any other result is replaced
      // by kotlin.Unit.INSTANCE.
      return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    } else {
      Object result = androidx.room.CoroutinesRoom.execute(this.database, true, new ClearUserDataCallable(this), continuation);
      return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : kotlin.Unit.INSTANCE;
    }
  }

    @Override
    public Object insertAllInTransaction(ArrayList models, String profileId, String contentType, long connectionId, long localProfileId, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, (transactionContinuation) -> {
            // Delegates to replaceAll, so the sync of the whole list commits or rolls back
            // together.
            return UserDataManageDao.this.replaceAll(models, profileId, contentType, connectionId, localProfileId, transactionContinuation);
        }, continuation);
    }

  @Override
  public Object findUserData(Long connectionId, long localProfileId, String profileId, String contentId, String contentType, Continuation<? super UserDataManageModel> continuation) {
    // Six placeholders in order: connectionId, contentId, contentType, profileId twice,
    // localProfileId.
    androidx.room.RoomSQLiteQuery query = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM UserDataManageModel WHERE connectionId = ? AND contentId = ? AND contentType = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND localProfileId =?", 6);
    // connectionId is a boxed Long; null is bound as NULL, and because connectionId = NULL is
    // never true in SQL, such a call matches no row. The same holds for a null contentId or
    // contentType.
    if (connectionId == null) {
      query.bindNull(1);
    } else {
      query.bindLong(1, connectionId);
    }

    if (contentId == null) {
      query.bindNull(2);
    } else {
      query.bindString(2, contentId);
    }

    if (contentType == null) {
      query.bindNull(3);
    } else {
      query.bindString(3, contentType);
    }

    // profileId is bound twice for the null-safe comparison
    if (profileId == null) {
      query.bindNull(4);
    } else {
      query.bindString(4, profileId);
    }

    if (profileId == null) {
      query.bindNull(5);
    } else {
      query.bindString(5, profileId);
    }

    // localProfileId is a primitive long, so it is always bound as a number.
    query.bindLong(6, localProfileId);
    // The signal lets Room cancel the running query if the calling coroutine is cancelled; the
    // false flag below runs it without a transaction.
    CancellationSignal cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    return androidx.room.CoroutinesRoom.execute(this.database, false, cancellationSignal, new FindUserDataCallable(this, query), continuation);
  }

  @Override
  public Object deleteAllByIdsInTransaction(List ids, Continuation continuation) {
    // The nested deleteAllByIds joins this transaction, so whichever branch it takes commits as
    // one unit.
    return androidx.room.RoomDatabaseKt.withTransaction(this.database, (transactionContinuation) -> {
      return UserDataManageDao.this.deleteAllByIds(ids, transactionContinuation);
    }, continuation);
  }

    @Override
    public Object updateAllInTransaction(ArrayList models, String profileId, String contentType, long connectionId, long localProfileId, Continuation continuation) {
        return androidx.room.RoomDatabaseKt.withTransaction(this.database, (transactionContinuation) -> {
            // Same wrapping for updateAll, so its writes commit together.
            return UserDataManageDao.this.updateAll(models, profileId, contentType, connectionId, localProfileId, transactionContinuation);
        }, continuation);
    }
}

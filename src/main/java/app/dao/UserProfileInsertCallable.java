package app.dao;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Stores one profile through the DAO's upsert: a new uid is inserted, a stored one updated. Runs
 * in a transaction.
 */
public final class UserProfileInsertCallable implements Callable<Unit> {
    public final ChannelDaoImpl dao;
    public final UserProfileModel profile;

    public UserProfileInsertCallable(ChannelDaoImpl dao, UserProfileModel profile) {
        this.dao = dao;
        this.profile = profile;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.upsertHelper.upsert(profile);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}

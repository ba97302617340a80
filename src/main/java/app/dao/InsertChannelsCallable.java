package app.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts the given channels in one transaction through the DAO's insertion adapter.
 */
public final class InsertChannelsCallable implements Callable<Unit> {
    public final LiveChannelDaoImpl dao;
    public final List channels;

    public InsertChannelsCallable(LiveChannelDaoImpl dao, List channels) {
        this.dao = dao;
        this.channels = channels;
    }

    @Override
    public Unit call() {
        dao.database.beginTransaction();
        try {
            dao.insertionAdapter.insert(channels);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}

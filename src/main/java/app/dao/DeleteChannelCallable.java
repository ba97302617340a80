/*
 * Deletes through ChannelSyncDao's shared deleteStatement, binding channelUid, localProfileId and
 * updatedAt in that order inside one transaction, and returns kotlin.Unit.INSTANCE.
 */
package app.dao;

import java.util.concurrent.Callable;

/** @noinspection rawtypes*/
@SuppressWarnings({"unchecked", "deprecation"})
public final class DeleteChannelCallable implements Callable {
    public final ChannelSyncDao dao;
    public final String channelUid;

    public final String localProfileId;

    public final long updatedAt;

    public DeleteChannelCallable(ChannelSyncDao channelSyncDao, String channelUid, String localProfileId, long updatedAt) {
        this.dao = channelSyncDao;
        this.channelUid = channelUid;
        this.localProfileId = localProfileId;
        this.updatedAt = updatedAt;
    }

    @Override
    public final Object call() {
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.deleteStatement.acquire();
        String channelUid = this.channelUid;
        // A null string is bound with bindNull, because bindString takes only a non-null value.
        if (channelUid == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, channelUid);
        }
        String localProfileId = this.localProfileId;
        if (localProfileId == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, localProfileId);
        }
        acquire.bindLong(3, this.updatedAt);
        // Binding happens before the transaction opens; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Released after endTransaction so the next call can acquire the shared statement
            // again.
            this.dao.deleteStatement.release(acquire);
        }
    }
}

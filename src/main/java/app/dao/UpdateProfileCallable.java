/*
 * Sets tmdbLogo on one SeriesModel row in a transaction, picking the row by connectionId and uid,
 * and returns kotlin.Unit.INSTANCE.
 */
package app.dao;

import java.util.concurrent.Callable;

/** @noinspection rawtypes*/
@SuppressWarnings({"unchecked", "deprecation"})
public final class UpdateProfileCallable implements Callable {
    public final SeriesDao dao;
    public final String key;
    public final long createdAt;

    public final long updatedAt;

    public UpdateProfileCallable(SeriesDao seriesDao, String key, long createdAt, long updatedAt) {
        this.dao = seriesDao;
        this.key = key;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    // Binds key, createdAt and updatedAt to positions 1 to 3, then runs the statement in a
    // transaction.
    @Override
    public final Object call() {
        // Compiled on every call rather than shared, so it is closed, not released, in finally; an
        // IOException from close is ignored.
        androidx.sqlite.db.SupportSQLiteStatement acquire = this.dao.database.compileStatement("UPDATE SeriesModel SET tmdbLogo = ? WHERE connectionId = ? AND uid = ?");
        String key = this.key;
        if (key == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, key);
        }
        // In the SQL, createdAt is compared with connectionId and updatedAt with uid; e.g. key
        // "logo.png", 3, 42 sets tmdbLogo on the row with connectionId 3 and uid 42.
        acquire.bindLong(2, this.createdAt);
        acquire.bindLong(3, this.updatedAt);
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            try {
                acquire.close();
            } catch (java.io.IOException ignored) {
            }
        }
    }
}

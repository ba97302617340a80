/*
 * Wraps a PSDatabase, keeping it as the RoomDatabase and exposing a GenericDao built on that same
 * instance.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import androidx.room.RoomDatabase;

public final class DaoProvider {
    public final RoomDatabase database;
    public final GenericDao dao;

    public DaoProvider(PSDatabase pSDatabase) {
        this.database = pSDatabase;
        new AppDesignInsertAdapter(pSDatabase);
        new HistoryInsertAdapter(pSDatabase);
        this.dao = new GenericDao(pSDatabase);
    }
}

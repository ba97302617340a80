package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsFavouriteDataModel;

/**
 * Room DAO for ShortsFavouriteDataModel rows (which shorts a profile marked as favourite). The
 * reads and writes are the callables that take this DAO.
 */
public final class ShortsFavouriteDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ShortsFavouriteDataModel> insertAdapter;
    /** Reads the favourite shorts' own rows. */
    public final ShortsDao shortsDao;

    // The DAO builders read the database as dao.db.
    public RoomDatabase getDb() { return database; }

    public ShortsFavouriteDao(PSDatabase database) {
        this.database = database;
        this.shortsDao = new ShortsDao(database);
        // The unique index on shortUID, localProfileId and connectionId makes a repeated favourite
        // a no-op.
        this.insertAdapter = new EntityInsertionAdapter<ShortsFavouriteDataModel>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR IGNORE INTO `ShortsFavouriteDataModel` (`uid`,`connectionId`,`playlistId`,`profileId`,`localProfileId`,`shortUID`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ShortsFavouriteDataModel entity) {
                statement.bindLong(1, entity.getUid());
                statement.bindLong(2, entity.getConnectionId());
                HistoryInsertAdapter.bindText(statement, 3, entity.getPlaylistId());
                HistoryInsertAdapter.bindText(statement, 4, entity.getProfileId());
                statement.bindLong(5, entity.getLocalProfileId());
                statement.bindLong(6, entity.getShortUID());
            }
        };
    }
}

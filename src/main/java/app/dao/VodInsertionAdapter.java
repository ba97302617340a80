package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.VodModel;

/**
 * Inserts VodModel rows, replacing a row with the same uid. A uid of 0 is stored as NULL so SQLite
 * assigns the key.
 */
public final class VodInsertionAdapter extends EntityInsertionAdapter<VodModel> {
    public VodInsertionAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `VodModel` (`uid`,`connectionId`,`num`,`channelCountPerGroup`,`defaultCategoryIndex`,`categoryId`,`categoryName`,`streamType`,`streamId`,`name`,`streamIcon`,`year`,`rating`,`rating5based`,`added`,`customSid`,`containerExtension`,`directSource`,`userAgent`,`isAdult`,`tmdbId`,`tmdbLogo`,`tmdbBackdrop`,`genre`,`releaseDate`,`tmdbGenre`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, VodModel entity) {
        bindRow(statement, entity);
    }

    /** Binds the 26 columns in table order; VodUpdateAdapter reuses it. */
    static void bindRow(SupportSQLiteStatement statement, VodModel entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnectionId());
        statement.bindLong(3, entity.getNum());
        statement.bindLong(4, entity.getChannelCountPerGroup());
        statement.bindLong(5, entity.getDefaultCategoryIndex());
        HistoryInsertAdapter.bindText(statement, 6, entity.getCategoryId());
        HistoryInsertAdapter.bindText(statement, 7, entity.getCategoryName());
        HistoryInsertAdapter.bindText(statement, 8, entity.getStreamType());
        HistoryInsertAdapter.bindText(statement, 9, entity.getStreamId());
        HistoryInsertAdapter.bindText(statement, 10, entity.getName());
        HistoryInsertAdapter.bindText(statement, 11, entity.getStreamIcon());
        HistoryInsertAdapter.bindText(statement, 12, entity.getYear());
        HistoryInsertAdapter.bindText(statement, 13, entity.getRating());
        HistoryInsertAdapter.bindText(statement, 14, entity.getRating5based());
        HistoryInsertAdapter.bindText(statement, 15, entity.getAdded());
        HistoryInsertAdapter.bindText(statement, 16, entity.getCustomSid());
        HistoryInsertAdapter.bindText(statement, 17, entity.getContainerExtension());
        HistoryInsertAdapter.bindText(statement, 18, entity.getDirectSource());
        HistoryInsertAdapter.bindText(statement, 19, entity.getUserAgent());
        statement.bindLong(20, entity.isAdult() ? 1L : 0L);
        HistoryInsertAdapter.bindText(statement, 21, entity.getTmdbId());
        HistoryInsertAdapter.bindText(statement, 22, entity.getTmdbLogo());
        HistoryInsertAdapter.bindText(statement, 23, entity.getTmdbBackdrop());
        HistoryInsertAdapter.bindText(statement, 24, entity.getGenre());
        HistoryInsertAdapter.bindText(statement, 25, entity.getReleaseDate());
        HistoryInsertAdapter.bindText(statement, 26, entity.getTmdbGenre());
    }
}

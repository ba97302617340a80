package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

/**
 * Inserts SeriesModel rows, replacing a row with the same uid. A uid of 0 is stored as NULL so
 * SQLite assigns the key.
 */
public final class SeriesInsertAdapter extends EntityInsertionAdapter<SeriesModel> {
    public SeriesInsertAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `SeriesModel` (`uid`,`connectionId`,`num`,`channelCountPerGroup`,`defaultCategoryIndex`,`categoryId`,`categoryName`,`name`,`seriesId`,`streamType`,`plot`,`cast`,`director`,`genre`,`releaseDate`,`lastModified`,`year`,`rating`,`rating5based`,`backdrop`,`youtubeTrailer`,`episodeRunTime`,`cover`,`userAgent`,`tmdbId`,`tmdbLogo`,`tmdbBackdrop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SeriesModel entity) {
        bindRow(statement, entity);
    }

    /** Binds the 27 columns in table order; the update adapter reuses it. */
    static void bindRow(SupportSQLiteStatement statement, SeriesModel entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnectionId());
        statement.bindLong(3, entity.getNum());
        statement.bindLong(4, entity.getChannelCountPerGroup());
        statement.bindLong(5, entity.getDefaultCategoryIndex());
        HistoryInsertAdapter.bindText(statement, 6, entity.getCategoryId());
        HistoryInsertAdapter.bindText(statement, 7, entity.getCategoryName());
        HistoryInsertAdapter.bindText(statement, 8, entity.getName());
        HistoryInsertAdapter.bindText(statement, 9, entity.getSeriesId());
        HistoryInsertAdapter.bindText(statement, 10, entity.getStreamType());
        HistoryInsertAdapter.bindText(statement, 11, entity.getPlot());
        HistoryInsertAdapter.bindText(statement, 12, entity.getCast());
        HistoryInsertAdapter.bindText(statement, 13, entity.getDirector());
        HistoryInsertAdapter.bindText(statement, 14, entity.getGenre());
        HistoryInsertAdapter.bindText(statement, 15, entity.getReleaseDate());
        HistoryInsertAdapter.bindText(statement, 16, entity.getLastModified());
        HistoryInsertAdapter.bindText(statement, 17, entity.getYear());
        HistoryInsertAdapter.bindText(statement, 18, entity.getRating());
        HistoryInsertAdapter.bindText(statement, 19, entity.getRating5based());
        HistoryInsertAdapter.bindText(statement, 20, entity.getBackdrop());
        HistoryInsertAdapter.bindText(statement, 21, entity.getYoutubeTrailer());
        HistoryInsertAdapter.bindText(statement, 22, entity.getEpisodeRunTime());
        HistoryInsertAdapter.bindText(statement, 23, entity.getCover());
        HistoryInsertAdapter.bindText(statement, 24, entity.getUserAgent());
        HistoryInsertAdapter.bindText(statement, 25, entity.getTmdbId());
        HistoryInsertAdapter.bindText(statement, 26, entity.getTmdbLogo());
        HistoryInsertAdapter.bindText(statement, 27, entity.getTmdbBackdrop());
    }
}

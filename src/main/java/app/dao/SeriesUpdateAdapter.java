package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

/**
 * Updates a stored SeriesModel row in place, matched by uid; a conflict aborts the statement.
 */
public final class SeriesUpdateAdapter extends EntityDeletionOrUpdateAdapter<SeriesModel> {
    public SeriesUpdateAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `SeriesModel` SET `uid` = ?,`connectionId` = ?,`num` = ?,`channelCountPerGroup` = ?,`defaultCategoryIndex` = ?,`categoryId` = ?,`categoryName` = ?,`name` = ?,`seriesId` = ?,`streamType` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`lastModified` = ?,`year` = ?,`rating` = ?,`rating5based` = ?,`backdrop` = ?,`youtubeTrailer` = ?,`episodeRunTime` = ?,`cover` = ?,`userAgent` = ?,`tmdbId` = ?,`tmdbLogo` = ?,`tmdbBackdrop` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SeriesModel entity) {
        SeriesInsertAdapter.bindRow(statement, entity);
        statement.bindLong(28, entity.getUid());
    }
}

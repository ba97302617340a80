package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

/**
 * Deletes the SeriesModel row with the entity's uid.
 */
public final class SeriesDeleteAdapter extends EntityDeletionOrUpdateAdapter<SeriesModel> {
    public SeriesDeleteAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `SeriesModel` WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, SeriesModel entity) {
        statement.bindLong(1, entity.getUid());
    }
}

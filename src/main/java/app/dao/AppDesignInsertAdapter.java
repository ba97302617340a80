/*
 * Binds one AppDesignModel into a single-row insert for Room's entity insertion adapter.
 * createQuery supplies the SQL, and bind fills its five placeholders from the model on each insert
 * call.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.AppDesignModel;

public final class AppDesignInsertAdapter extends EntityInsertionAdapter {
    public AppDesignInsertAdapter(PSDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        // nullif turns a uid of 0 into NULL, so a model whose uid is still 0 does not store 0 as
        // its key. OR ABORT makes any constraint conflict fail the statement.
        return "INSERT OR ABORT INTO `AppDesignModel` (`uid`,`type`,`media_type`,`urls`,`byteArray`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        AppDesignModel model = (AppDesignModel) entity;
        statement.bindLong(1, model.getUid());
        // Each nullable field is bound as SQL NULL when absent and takes the typed bind call
        // otherwise, so a missing value never reaches bindString or bindBlob.
        if (model.getType() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, model.getType());
        }

        if (model.getMedia_type() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, model.getMedia_type());
        }

        if (model.getUrls() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, model.getUrls());
        }

        if (model.getByteArray() == null) {
            statement.bindNull(5);
        } else {
            statement.bindBlob(5, model.getByteArray());
        }
    }
}

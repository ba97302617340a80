/*
 * Binds a RefreshDataModel to a six-column insert into RefreshDataModel, turning the stream type
 * enum into its stored name and null fields into SQL NULL.
 */
package app.dao;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.RefreshDataModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import app.database.migrations.EnumParsers;

/** @noinspection rawtypes*/
@SuppressWarnings({"unchecked", "deprecation"})
public final class RefreshDataInsertAdapter extends androidx.room.EntityInsertionAdapter {
  public final RefreshApi database;

  public RefreshDataInsertAdapter(RefreshApi refreshApi, PSDatabase psDatabase) {
    super(psDatabase);
    this.database = refreshApi;
  }

  @Override
  public final String createQuery() {
    // nullif(?, 0) turns a uid of 0 into NULL, e.g. uid 0 → NULL, uid 7 → 7; OR ABORT makes a
    // constraint conflict abort this statement.
    return "INSERT OR ABORT INTO `RefreshDataModel` (`uid`,`connectionId`,`streamType`,`createdAt`,`updatedAt`,`count`) VALUES (nullif(?, 0),?,?,?,?,?)";
  }

  @Override
  public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
    RefreshDataModel model = (RefreshDataModel) item;
    statement.bindLong(1, model.getUid());
    statement.bindLong(2, model.getConnectionId());
    PSStreamType streamType = model.getStreamType();
    // EnumParsers.streamTypeName decides the stored text; a null result is stored as NULL.
    String streamTypeName = EnumParsers.streamTypeName(streamType);
    if (streamTypeName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, streamTypeName);
    }

    statement.bindLong(4, model.getCreated_at());
    statement.bindLong(5, model.getUpdated_at());
    // count is a boxed Integer: null becomes NULL, otherwise its int value is bound as a long.
    if (model.getCount() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, model.getCount().intValue());
    }

  }
}

package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;

/**
 * Inserts CategoryModel rows, replacing a row with the same uid. A uid of 0 is stored as NULL so
 * SQLite assigns the key; the stream type is stored by its constant name.
 */
public final class CategoryInsertionAdapter extends EntityInsertionAdapter<CategoryModel> {
    public final CategoryDaoImpl dao;

    public CategoryInsertionAdapter(CategoryDaoImpl dao, PSDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `CategoryModel` (`uid`,`connectionId`,`categoryIndex`,`streamType`,`countryIndex`,`categoryId`,`categoryName`,`countryName`,`countryCode`,`countryNameByCatId`,`countryCodeByCatId`,`categoryImage`,`hidden`,`parentalControl`,`isCatchupCategory`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CategoryModel entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnectionId());
        statement.bindLong(3, entity.getCategoryIndex());
        HistoryInsertAdapter.bindText(statement, 4, entity.getStreamType() == null ? null : entity.getStreamType().name());
        statement.bindLong(5, entity.getCountryIndex());
        String[] texts = {entity.getCategoryId(), entity.getCategoryName(), entity.getCountryName(), entity.getCountryCode(), entity.getCountryNameByCatId(), entity.getCountryCodeByCatId(), entity.getCategoryImage()};
        for (int i = 0; i < texts.length; i++) {
            HistoryInsertAdapter.bindText(statement, 6 + i, texts[i]);
        }
        statement.bindLong(13, entity.getHidden() ? 1L : 0L);
        statement.bindLong(14, entity.getParentalControl() ? 1L : 0L);
        statement.bindLong(15, entity.isCatchupCategory() ? 1L : 0L);
    }
}

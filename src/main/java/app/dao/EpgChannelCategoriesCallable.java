/*
 * Maps the rows of a CategoryModel query (the categories that hold channels with an EPG id) onto
 * CategoryModel. The query is released after the call.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.migrations.EnumParsers;

import com.dorvobex.purplesdk.sdkmodels.entity_models.CategoryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class EpgChannelCategoriesCallable implements Callable<List<CategoryModel>> {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EpgChannelCategoriesCallable(CategoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<CategoryModel> call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            String[] names = {"uid", "connectionId", "categoryIndex", "streamType", "countryIndex", "categoryId", "categoryName", "countryName", "countryCode", "countryNameByCatId", "countryCodeByCatId", "categoryImage", "hidden", "parentalControl", "isCatchupCategory"};
            int[] c = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                c[i] = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
            }
            List<CategoryModel> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String streamType = FilterUserDataCallable.text(cursor, c[3]);
                result.add(new CategoryModel(cursor.getLong(c[0]), cursor.getLong(c[1]), cursor.getInt(c[2]),
                        streamType == null ? null : EnumParsers.parseStreamType(streamType), cursor.getInt(c[4]),
                        FilterUserDataCallable.text(cursor, c[5]), FilterUserDataCallable.text(cursor, c[6]), FilterUserDataCallable.text(cursor, c[7]),
                        FilterUserDataCallable.text(cursor, c[8]), FilterUserDataCallable.text(cursor, c[9]), FilterUserDataCallable.text(cursor, c[10]),
                        FilterUserDataCallable.text(cursor, c[11]), cursor.getInt(c[12]) != 0, cursor.getInt(c[13]) != 0,
                        cursor.getInt(c[14]) != 0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

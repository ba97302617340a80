package app.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.database.migrations.EnumParsers;

import com.dorvobex.purplesdk.sdkmodels.models.Category;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps the rows of a CategoryModel query, with the lock, hidden and archive flags of the joined
 * user data, onto Category. The query is released after the call.
 */
public final class CatchupCategoriesCallable implements Callable<List<Category>> {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CatchupCategoriesCallable(CategoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Category> call() {
        Cursor cursor = DBUtil.query(dao.database, statement, false, null);
        try {
            String[] names = {"uid", "connectionId", "categoryIndex", "streamType", "countryIndex", "categoryId", "categoryName", "countryName", "countryCode", "countryNameByCatId", "countryCodeByCatId", "categoryImage", "isCatchupCategory", "lock", "hidden", "archive"};
            int[] c = new int[names.length];
            for (int i = 0; i < names.length; i++) {
                c[i] = CursorUtil.getColumnIndexOrThrow(cursor, names[i]);
            }
            List<Category> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String streamType = FilterUserDataCallable.text(cursor, c[3]);
                result.add(new Category(cursor.getLong(c[0]), cursor.getLong(c[1]), cursor.getInt(c[2]),
                        streamType == null ? null : EnumParsers.parseStreamType(streamType), cursor.getInt(c[4]),
                        FilterUserDataCallable.text(cursor, c[5]), FilterUserDataCallable.text(cursor, c[6]), FilterUserDataCallable.text(cursor, c[7]),
                        FilterUserDataCallable.text(cursor, c[8]), FilterUserDataCallable.text(cursor, c[9]), FilterUserDataCallable.text(cursor, c[10]),
                        FilterUserDataCallable.text(cursor, c[11]), cursor.getInt(c[12]) != 0, cursor.getInt(c[13]) != 0,
                        cursor.getInt(c[14]) != 0, cursor.getInt(c[15]) != 0));
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }
}

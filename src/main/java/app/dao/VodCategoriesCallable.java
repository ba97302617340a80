package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists the VOD categories, one title row per category carrying its title count. Each row is mapped as VodQueryCallable maps a row of the
 * database's VodDao, and the query is released after the call.
 */
@SuppressWarnings("unchecked")
public final class VodCategoriesCallable implements Callable<List<Vod>> {
    public final CategoryDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public VodCategoriesCallable(CategoryDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Vod> call() {
        VodDao content = (VodDao) ((PSDatabase) dao.database).shortsFavouriteDao();
        return (List<Vod>) new VodQueryCallable(content, statement).call();
    }
}

package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ShortsDataModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists the shorts a profile marked as favourite. The rows are mapped as ShortsQueryCallable maps
 * them, and the query is released after the call.
 */
public final class FavouriteShortsCallable implements Callable<List<ShortsDataModel>> {
    public final ShortsFavouriteDao dao;
    public final RoomSQLiteQuery statement;

    public FavouriteShortsCallable(ShortsFavouriteDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<ShortsDataModel> call() {
        return new ShortsQueryCallable(dao.shortsDao, statement).call();
    }
}

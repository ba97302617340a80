package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists the favourite rows of one connection and profile. Rows are mapped as FilterUserDataCallable maps them, and the query is released after the
 * call.
 */
public final class FavouritesQueryCallable implements Callable<List<UserDataManageModel>> {
    public final UserDataManageDao dao;
    public final RoomSQLiteQuery statement;

    public FavouritesQueryCallable(UserDataManageDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<UserDataManageModel> call() {
        return new FilterUserDataCallable(dao, statement).call();
    }
}

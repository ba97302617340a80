package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.UserDataManageModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the first user-data row of the lookup, or null. Rows are mapped as FilterUserDataCallable maps them, and the query is released after the
 * call.
 */
public final class FindUserDataCallable implements Callable<UserDataManageModel> {
    public final UserDataManageDao dao;
    public final RoomSQLiteQuery statement;

    public FindUserDataCallable(UserDataManageDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public UserDataManageModel call() {
        List<UserDataManageModel> rows = new FilterUserDataCallable(dao, statement).call();
        return rows.isEmpty() ? null : rows.get(0);
    }
}

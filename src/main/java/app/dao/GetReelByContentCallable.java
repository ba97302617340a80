package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ReelModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the reel of one content, or null. The first row is mapped as ReelQueryCallable maps it,
 * and the query is released after the call.
 */
public final class GetReelByContentCallable implements Callable<ReelModel> {
    public final ReelDao dao;
    public final RoomSQLiteQuery statement;

    public GetReelByContentCallable(ReelDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public ReelModel call() {
        List<ReelModel> rows = new ReelQueryCallable(dao, statement).call();
        return rows.isEmpty() ? null : rows.get(0);
    }
}

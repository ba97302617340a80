package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Lists titles in the requested order up to a limit. The rows are mapped as VodQueryCallable maps
 * them, and the query is released after the call, so one instance serves one call.
 */
@SuppressWarnings("unchecked")
public final class SortedVodsCallable implements Callable<List<Vod>> {
    public final VodDao dao;
    public final RoomSQLiteQuery statement;

    public SortedVodsCallable(VodDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public List<Vod> call() {
        return (List<Vod>) new VodQueryCallable(dao, statement).call();
    }
}

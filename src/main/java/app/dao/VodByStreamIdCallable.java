package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.models.Vod;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the title with the given stream id, or null when none matches. The rows are mapped as
 * VodQueryCallable maps them, and the query is released after the call, so one instance serves one
 * call.
 */
@SuppressWarnings("unchecked")
public final class VodByStreamIdCallable implements Callable<Vod> {
    public final VodDao dao;
    public final RoomSQLiteQuery statement;

    public VodByStreamIdCallable(VodDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Vod call() {
        List<Vod> rows = (List<Vod>) new VodQueryCallable(dao, statement).call();
        return rows.isEmpty() ? null : rows.get(0);
    }
}

package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the first programme of the query, or null (the import asks for the last one stored). The
 * row is mapped as EpgTop10Callable maps it.
 */
public final class EpgLatestCallable implements Callable<EPGModelDescription> {
    public final EpgDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public EpgLatestCallable(EpgDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public EPGModelDescription call() {
        List<EPGModelDescription> rows = new EpgTop10Callable(dao, statement).call();
        return rows.isEmpty() ? null : rows.get(0);
    }
}

package app.dao;

import androidx.room.RoomSQLiteQuery;

import com.dorvobex.purplesdk.sdkmodels.entity_models.HistoryModel;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads the stored record for the same connection, profiles, content, season and episode as the
 * given model, or null. NULL profile, season and episode match NULL columns.
 */
public final class FindHistoryCallable implements Callable<HistoryModel> {
    public final HistoryDao dao;
    public final HistoryModel model;

    public FindHistoryCallable(HistoryDao dao, HistoryModel model) {
        this.dao = dao;
        this.model = model;
    }

    @Override
    public HistoryModel call() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM HistoryModel WHERE connectionId = ? AND localProfileId = ? AND contentId = ? AND contentType = ? AND (? IS NULL AND profileId IS NULL OR profileId = ?) AND (? IS NULL AND season IS NULL OR season = ?) AND (? IS NULL AND episode IS NULL OR episode = ?) LIMIT 1", 10);
        query.bindLong(1, model.getConnectionId());
        query.bindLong(2, model.getLocalProfileId());
        String[] texts = {model.getContentId(), model.getContentType(), model.getProfileId(), model.getProfileId(), model.getSeason(), model.getSeason(), model.getEpisode(), model.getEpisode()};
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] == null) {
                query.bindNull(i + 3);
            } else {
                query.bindString(i + 3, texts[i]);
            }
        }
        List<HistoryModel> rows = (List<HistoryModel>) new ReadHistoryCallable(dao, query).call();
        return rows.isEmpty() ? null : rows.get(0);
    }
}

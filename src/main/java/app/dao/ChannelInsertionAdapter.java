package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.LiveChannelModel;

/**
 * Inserts LiveChannelModel rows, replacing a row with the same uid. A uid of 0 is stored as NULL
 * so SQLite assigns the key.
 */
public final class ChannelInsertionAdapter extends EntityInsertionAdapter<LiveChannelModel> {
    public ChannelInsertionAdapter(PSDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `LiveChannelModel` (`uid`,`connectionId`,`num`,`channelCountPerGroup`,`defaultCategoryIndex`,`countryCode`,`categoryId`,`categoryName`,`name`,`streamType`,`streamId`,`streamIcon`,`epgChannelId`,`userAgent`,`added`,`customSid`,`directSource`,`tvArchive`,`tvArchiveId`,`tvArchiveDuration`,`isAdult`,`channelArchive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, LiveChannelModel entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnectionId());
        statement.bindLong(3, entity.getNum());
        statement.bindLong(4, entity.getChannelCountPerGroup());
        statement.bindLong(5, entity.getDefaultCategoryIndex());
        String[] texts = {entity.getCountryCode(), entity.getCategoryId(), entity.getCategoryName(), entity.getName(), entity.getStreamType(), entity.getStreamId(), entity.getStreamIcon(), entity.getEpgChannelId(), entity.getUserAgent(), entity.getAdded(), entity.getCustomSid(), entity.getDirectSource(), entity.getTvArchive(), entity.getTvArchiveId(), entity.getTvArchiveDuration()};
        for (int i = 0; i < texts.length; i++) {
            HistoryInsertAdapter.bindText(statement, 6 + i, texts[i]);
        }
        statement.bindLong(21, entity.isAdult() ? 1L : 0L);
        statement.bindLong(22, entity.getChannelArchive() ? 1L : 0L);
        HistoryInsertAdapter.bindText(statement, 23, entity.getLinkM3u8());
        HistoryInsertAdapter.bindText(statement, 24, entity.getLinkTS());
    }
}

package app.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkmodels.entity_models.MediaMCounts;
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel;

/**
 * Binds a UserProfileModel in table order at 1-19, the favourite and history counts flattened as
 * Room's embedded prefixes lay them out. The profile adapters share it.
 */
final class UserProfileRow {
    static final String COLUMNS = "`uid`,`_id`,`connectionId`,`activateProfile`,`lastUsed`,`parentalPin`,`pin`,`playlistId`,`profileId`,`profileImage`,`profileName`,`userId`,`favorite_liveTv`,`favorite_movie`,`favorite_show`,`history_liveTv`,`history_movie`,`history_show`,`deviceId`";

    static final String SETS = "`uid` = ?,`_id` = ?,`connectionId` = ?,`activateProfile` = ?,`lastUsed` = ?,`parentalPin` = ?,`pin` = ?,`playlistId` = ?,`profileId` = ?,`profileImage` = ?,`profileName` = ?,`userId` = ?,`favorite_liveTv` = ?,`favorite_movie` = ?,`favorite_show` = ?,`history_liveTv` = ?,`history_movie` = ?,`history_show` = ?,`deviceId` = ?";

    private UserProfileRow() {
    }

    static void bind(SupportSQLiteStatement statement, UserProfileModel entity) {
        statement.bindLong(1, entity.getUid());
        HistoryInsertAdapter.bindText(statement, 2, entity.get_id());
        statement.bindLong(3, entity.getConnectionId());
        statement.bindLong(4, entity.getActivateProfile());
        String[] texts = {entity.getLastUsed(), entity.getParentalPin(), entity.getPin(), entity.getPlaylistId(), entity.getProfileId(), entity.getProfileImage(), entity.getProfileName(), entity.getUserId()};
        for (int i = 0; i < texts.length; i++) {
            HistoryInsertAdapter.bindText(statement, 5 + i, texts[i]);
        }
        MediaMCounts favourite = entity.getFavorite_();
        MediaMCounts history = entity.getHistory_();
        statement.bindLong(13, favourite.getLiveTv());
        statement.bindLong(14, favourite.getMovie());
        statement.bindLong(15, favourite.getShow());
        statement.bindLong(16, history.getLiveTv());
        statement.bindLong(17, history.getMovie());
        statement.bindLong(18, history.getShow());
        HistoryInsertAdapter.bindText(statement, 19, entity.getDeviceId());
    }
}

package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

/**
 * Inserts ConnectionInfoModel rows and fails on a conflicting uid. A uid of 0 is stored as NULL so
 * SQLite assigns the key; enum fields are stored by their constant names.
 */
public final class ConnectionInfoInsertionAdapter extends EntityInsertionAdapter<ConnectionInfoModel> {
    public final ConnectionInfoDaoImpl dao;

    public ConnectionInfoInsertionAdapter(ConnectionInfoDaoImpl dao, PSDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `ConnectionInfoModel` (`uid`,`playlistName`,`type`,`domainUrl`,`epgUrl`,`vodUrl`,`username`,`password`,`epgMode`,`createdDate`,`lastLoginDate`,`expireDate`,`epgOffset`,`group_channel_numbering`,`lastLogin`,`userAgent`,`resolveBeforeDomain`,`codeLoginData`,`codeModeToken`,`isDefaultLoginProfile`,`isMainProfile`,`isSubProfile`,`parentProfileId`,`subProfileId`,`subProfileName`,`isDefaultSubLoginProfile`,`lastSubProfileLogin`,`subProfileIcName`,`deletedFromLocal`,`isDeletedFromServer`,`loginType`,`playlistType`,`loginCode`,`playlistId`,`profileColor`,`userId`,`userPlaylistType`,`resellerCode`,`playlistStatus`,`multi_profile`,`isLocal`,`liveDns`,`epgDns`,`movieDns`,`seriesDns`,`catchupDns`,`sportGuideDns`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ConnectionInfoModel entity) {
        bindRow(statement, entity);
    }

    /** Binds the 47 columns in table order; the update adapter reuses it. */
    static void bindRow(SupportSQLiteStatement statement, ConnectionInfoModel entity) {
        statement.bindLong(1, entity.getUid());
        HistoryInsertAdapter.bindText(statement, 2, entity.getPlaylistName());
        HistoryInsertAdapter.bindText(statement, 3, entity.getType() == null ? null : entity.getType().name());
        HistoryInsertAdapter.bindText(statement, 4, entity.getDomainUrl());
        HistoryInsertAdapter.bindText(statement, 5, entity.getEpgUrl());
        HistoryInsertAdapter.bindText(statement, 6, entity.getVodUrl());
        HistoryInsertAdapter.bindText(statement, 7, entity.getUsername());
        HistoryInsertAdapter.bindText(statement, 8, entity.getPassword());
        HistoryInsertAdapter.bindText(statement, 9, entity.getEpgMode());
        statement.bindLong(10, entity.getCreatedDate());
        statement.bindLong(11, entity.getLastLoginDate());
        statement.bindLong(12, entity.getExpireDate());
        HistoryInsertAdapter.bindText(statement, 13, entity.getEpgOffset());
        HistoryInsertAdapter.bindText(statement, 14, entity.getGroupChannelNumbering());
        statement.bindLong(15, entity.getLastLogin() ? 1L : 0L);
        HistoryInsertAdapter.bindText(statement, 16, entity.getUserAgent());
        HistoryInsertAdapter.bindText(statement, 17, entity.getResolveBeforeDomain());
        HistoryInsertAdapter.bindText(statement, 18, entity.getCodeLoginData());
        HistoryInsertAdapter.bindText(statement, 19, entity.getCodeModeToken());
        statement.bindLong(20, entity.getDefaultLoginProfile() ? 1L : 0L);
        statement.bindLong(21, entity.getMainProfile() ? 1L : 0L);
        statement.bindLong(22, entity.getSubProfile() ? 1L : 0L);
        statement.bindLong(23, entity.getParentProfileId());
        HistoryInsertAdapter.bindText(statement, 24, entity.getSubProfileId());
        HistoryInsertAdapter.bindText(statement, 25, entity.getSubProfileName());
        statement.bindLong(26, entity.getDefaultSubLoginProfile() ? 1L : 0L);
        statement.bindLong(27, entity.getLastSubProfileLogin() ? 1L : 0L);
        HistoryInsertAdapter.bindText(statement, 28, entity.getSubProfileIcName());
        HistoryInsertAdapter.bindText(statement, 29, entity.getDeletedFromLocal());
        statement.bindLong(30, entity.isDeletedFromServer() ? 1L : 0L);
        HistoryInsertAdapter.bindText(statement, 31, entity.getLoginType() == null ? null : entity.getLoginType().name());
        HistoryInsertAdapter.bindText(statement, 32, entity.getPlaylistType() == null ? null : entity.getPlaylistType().name());
        HistoryInsertAdapter.bindText(statement, 33, entity.getLoginCode());
        HistoryInsertAdapter.bindText(statement, 34, entity.getPlaylistId());
        HistoryInsertAdapter.bindText(statement, 35, entity.getProfileColor());
        HistoryInsertAdapter.bindText(statement, 36, entity.getUserId());
        HistoryInsertAdapter.bindText(statement, 37, entity.getUserPlaylistType());
        HistoryInsertAdapter.bindText(statement, 38, entity.getResellerCode());
        statement.bindLong(39, entity.getPlaylistStatus());
        statement.bindLong(40, entity.getMultiProfile() ? 1L : 0L);
        statement.bindLong(41, entity.getLocal() ? 1L : 0L);
        HistoryInsertAdapter.bindText(statement, 42, entity.getLiveDns());
        HistoryInsertAdapter.bindText(statement, 43, entity.getEpgDns());
        HistoryInsertAdapter.bindText(statement, 44, entity.getMovieDns());
        HistoryInsertAdapter.bindText(statement, 45, entity.getSeriesDns());
        HistoryInsertAdapter.bindText(statement, 46, entity.getCatchupDns());
        HistoryInsertAdapter.bindText(statement, 47, entity.getSportGuideDns());
    }
}

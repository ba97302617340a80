package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

/**
 * Updates a stored ConnectionInfoModel row in place, matched by uid; a conflict aborts the
 * statement.
 */
public final class ConnectionInfoUpdateAdapter extends EntityDeletionOrUpdateAdapter<ConnectionInfoModel> {
    public final ConnectionInfoDaoImpl dao;

    public ConnectionInfoUpdateAdapter(ConnectionInfoDaoImpl dao, PSDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `ConnectionInfoModel` SET `uid` = ?,`playlistName` = ?,`type` = ?,`domainUrl` = ?,`epgUrl` = ?,`vodUrl` = ?,`username` = ?,`password` = ?,`epgMode` = ?,`createdDate` = ?,`lastLoginDate` = ?,`expireDate` = ?,`epgOffset` = ?,`group_channel_numbering` = ?,`lastLogin` = ?,`userAgent` = ?,`resolveBeforeDomain` = ?,`codeLoginData` = ?,`codeModeToken` = ?,`isDefaultLoginProfile` = ?,`isMainProfile` = ?,`isSubProfile` = ?,`parentProfileId` = ?,`subProfileId` = ?,`subProfileName` = ?,`isDefaultSubLoginProfile` = ?,`lastSubProfileLogin` = ?,`subProfileIcName` = ?,`deletedFromLocal` = ?,`isDeletedFromServer` = ?,`loginType` = ?,`playlistType` = ?,`loginCode` = ?,`playlistId` = ?,`profileColor` = ?,`userId` = ?,`userPlaylistType` = ?,`resellerCode` = ?,`playlistStatus` = ?,`multi_profile` = ?,`isLocal` = ?,`liveDns` = ?,`epgDns` = ?,`movieDns` = ?,`seriesDns` = ?,`catchupDns` = ?,`sportGuideDns` = ? WHERE `uid` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ConnectionInfoModel entity) {
        ConnectionInfoInsertionAdapter.bindRow(statement, entity);
        statement.bindLong(48, entity.getUid());
    }
}

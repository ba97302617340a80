package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import app.database.migrations.EnumParsers;
import sqlbase.RoomSqlQuery;
import sqlutil.CancellationSignalFactory;
import sqlutil.CursorColumns;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of the given query into a list of ConnectionInfoModel. The query is released
 * when call() ends, so one instance serves one call.
 */
public final class ConnectionInfoQuery implements Callable {
    public final ConnectionInfoDaoImpl dao;
    public final RoomSqlQuery query;

    public ConnectionInfoQuery(ConnectionInfoDaoImpl dao, RoomSqlQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns an ArrayList; a query with no rows gives an empty list, never null.
     */
    @Override // java.util.concurrent.Callable
    public final Object call() {
        String playlistNameValue;
        RoomSqlQuery roomQuery = this.query;
        Cursor cursor = CancellationSignalFactory.query(this.dao.database, roomQuery, false, null);
        try {
            // Each index is looked up once by column name before the loop, so the order of columns
            // in the SELECT does not matter. Only the constructor argument order below does.
            int uidColumn = CursorColumns.indexOf(cursor, "uid");
            int playlistNameColumn = CursorColumns.indexOf(cursor, "playlistName");
            int typeColumn = CursorColumns.indexOf(cursor, "type");
            int domainUrlColumn = CursorColumns.indexOf(cursor, "domainUrl");
            int epgUrlColumn = CursorColumns.indexOf(cursor, "epgUrl");
            int vodUrlColumn = CursorColumns.indexOf(cursor, "vodUrl");
            int usernameColumn = CursorColumns.indexOf(cursor, "username");
            int passwordColumn = CursorColumns.indexOf(cursor, "password");
            int epgModeColumn = CursorColumns.indexOf(cursor, "epgMode");
            int createdDateColumn = CursorColumns.indexOf(cursor, "createdDate");
            int lastLoginDateColumn = CursorColumns.indexOf(cursor, "lastLoginDate");
            int expireDateColumn = CursorColumns.indexOf(cursor, "expireDate");
            int epgOffsetColumn = CursorColumns.indexOf(cursor, "epgOffset");
            int groupChannelNumberingColumn = CursorColumns.indexOf(cursor, "group_channel_numbering");
            int lastLoginColumn = CursorColumns.indexOf(cursor, "lastLogin");
            int userAgentColumn = CursorColumns.indexOf(cursor, "userAgent");
            int resolveBeforeDomainColumn = CursorColumns.indexOf(cursor, "resolveBeforeDomain");
            int codeLoginDataColumn = CursorColumns.indexOf(cursor, "codeLoginData");
            int codeModeTokenColumn = CursorColumns.indexOf(cursor, "codeModeToken");
            int isDefaultLoginProfileColumn = CursorColumns.indexOf(cursor, "isDefaultLoginProfile");
            int isMainProfileColumn = CursorColumns.indexOf(cursor, "isMainProfile");
            int isSubProfileColumn = CursorColumns.indexOf(cursor, "isSubProfile");
            int parentProfileIdColumn = CursorColumns.indexOf(cursor, "parentProfileId");
            int subProfileIdColumn = CursorColumns.indexOf(cursor, "subProfileId");
            int subProfileNameColumn = CursorColumns.indexOf(cursor, "subProfileName");
            int isDefaultSubLoginProfileColumn = CursorColumns.indexOf(cursor, "isDefaultSubLoginProfile");
            int lastSubProfileLoginColumn = CursorColumns.indexOf(cursor, "lastSubProfileLogin");
            int subProfileIcNameColumn = CursorColumns.indexOf(cursor, "subProfileIcName");
            int deletedFromLocalColumn = CursorColumns.indexOf(cursor, "deletedFromLocal");
            int isDeletedFromServerColumn = CursorColumns.indexOf(cursor, "isDeletedFromServer");
            int loginTypeColumn = CursorColumns.indexOf(cursor, "loginType");
            int playlistTypeColumn = CursorColumns.indexOf(cursor, "playlistType");
            int loginCodeColumn = CursorColumns.indexOf(cursor, "loginCode");
            int playlistIdColumn = CursorColumns.indexOf(cursor, "playlistId");
            int profileColorColumn = CursorColumns.indexOf(cursor, "profileColor");
            int userIdColumn = CursorColumns.indexOf(cursor, "userId");
            int userPlaylistTypeColumn = CursorColumns.indexOf(cursor, "userPlaylistType");
            int resellerCodeColumn = CursorColumns.indexOf(cursor, "resellerCode");
            int playlistStatusColumn = CursorColumns.indexOf(cursor, "playlistStatus");
            int multiProfileColumn = CursorColumns.indexOf(cursor, "multi_profile");
            int isLocalColumn = CursorColumns.indexOf(cursor, "isLocal");
            int liveDnsColumn = CursorColumns.indexOf(cursor, "liveDns");
            int epgDnsColumn = CursorColumns.indexOf(cursor, "epgDns");
            int movieDnsColumn = CursorColumns.indexOf(cursor, "movieDns");
            int seriesDnsColumn = CursorColumns.indexOf(cursor, "seriesDns");
            int catchupDnsColumn = CursorColumns.indexOf(cursor, "catchupDns");
            int sportGuideDnsColumn = CursorColumns.indexOf(cursor, "sportGuideDns");
            // Sized to the row count up front, so the list does not grow while it fills.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // uid, the three dates, parentProfileId and playlistStatus are primitives and are
                // read without a null check.
                long uid = cursor.getLong(uidColumn);
                // Nullable text columns go through isNull, so a SQL NULL becomes a null field in
                // the model.
                if (cursor.isNull(playlistNameColumn)) {
                    playlistNameValue = null;
                } else {
                    playlistNameValue = cursor.getString(playlistNameColumn);
                }
                String playlistName = playlistNameValue;
                String typeValue = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                // getClass() throws NullPointerException if the dao's converter is null. The parse
                // itself is the static EnumParsers call, which gets the raw text, null included.
                this.dao.converter.getClass();
                PSConnectionType connectionType = EnumParsers.parseConnectionType(typeValue);
                String domainUrl = cursor.isNull(domainUrlColumn) ? null : cursor.getString(domainUrlColumn);
                String epgUrl = cursor.isNull(epgUrlColumn) ? null : cursor.getString(epgUrlColumn);
                String vodUrl = cursor.isNull(vodUrlColumn) ? null : cursor.getString(vodUrlColumn);
                String username = cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);
                String password = cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn);
                String epgMode = cursor.isNull(epgModeColumn) ? null : cursor.getString(epgModeColumn);
                // Dates are read as raw longs and no unit conversion happens here.
                long createdDate = cursor.getLong(createdDateColumn);
                long lastLoginDate = cursor.getLong(lastLoginDateColumn);
                long expireDate = cursor.getLong(expireDateColumn);
                String epgOffset = cursor.isNull(epgOffsetColumn) ? null : cursor.getString(epgOffsetColumn);
                String groupChannelNumbering = cursor.isNull(groupChannelNumberingColumn) ? null : cursor.getString(groupChannelNumberingColumn);
                // Flags are stored as integers: 0 reads as false, and any other value, such as 1
                // or 2, reads as true.
                boolean lastLogin = cursor.getInt(lastLoginColumn) != 0;
                String userAgent = cursor.isNull(userAgentColumn) ? null : cursor.getString(userAgentColumn);
                String resolveBeforeDomain = cursor.isNull(resolveBeforeDomainColumn) ? null : cursor.getString(resolveBeforeDomainColumn);
                String codeLoginData = cursor.isNull(codeLoginDataColumn) ? null : cursor.getString(codeLoginDataColumn);
                String codeModeToken = cursor.isNull(codeModeTokenColumn) ? null : cursor.getString(codeModeTokenColumn);
                boolean isDefaultLoginProfile = cursor.getInt(isDefaultLoginProfileColumn) != 0;
                boolean isMainProfile = cursor.getInt(isMainProfileColumn) != 0;
                boolean isSubProfile = cursor.getInt(isSubProfileColumn) != 0;
                long parentProfileId = cursor.getLong(parentProfileIdColumn);
                String subProfileId = cursor.isNull(subProfileIdColumn) ? null : cursor.getString(subProfileIdColumn);
                String subProfileName = cursor.isNull(subProfileNameColumn) ? null : cursor.getString(subProfileNameColumn);
                boolean isDefaultSubLoginProfile = cursor.getInt(isDefaultSubLoginProfileColumn) != 0;
                boolean lastSubProfileLogin = cursor.getInt(lastSubProfileLoginColumn) != 0;
                String subProfileIcName = cursor.isNull(subProfileIcNameColumn) ? null : cursor.getString(subProfileIcNameColumn);
                // deletedFromLocal is read as text, while isDeletedFromServer is read as an
                // integer flag. Keep each read matched to its column's type.
                String deletedFromLocal = cursor.isNull(deletedFromLocalColumn) ? null : cursor.getString(deletedFromLocalColumn);
                boolean isDeletedFromServer = cursor.getInt(isDeletedFromServerColumn) != 0;
                String loginTypeValue = cursor.isNull(loginTypeColumn) ? null : cursor.getString(loginTypeColumn);
                this.dao.converter.getClass();
                PSLoginType loginType = EnumParsers.parseLoginType(loginTypeValue);
                String playlistTypeValue = cursor.isNull(playlistTypeColumn) ? null : cursor.getString(playlistTypeColumn);
                this.dao.converter.getClass();
                PSPlaylistType playlistType = EnumParsers.parsePlaylistType(playlistTypeValue);
                String loginCode = cursor.isNull(loginCodeColumn) ? null : cursor.getString(loginCodeColumn);
                String playlistId = cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn);
                String profileColor = cursor.isNull(profileColorColumn) ? null : cursor.getString(profileColorColumn);
                String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                String userPlaylistType = cursor.isNull(userPlaylistTypeColumn) ? null : cursor.getString(userPlaylistTypeColumn);
                String resellerCode = cursor.isNull(resellerCodeColumn) ? null : cursor.getString(resellerCodeColumn);
                // Read as a plain int, with no enum mapping or range check.
                int playlistStatus = cursor.getInt(playlistStatusColumn);
                boolean multiProfile = cursor.getInt(multiProfileColumn) != 0;
                boolean isLocal = cursor.getInt(isLocalColumn) != 0;
                String liveDns = cursor.isNull(liveDnsColumn) ? null : cursor.getString(liveDnsColumn);
                String epgDns = cursor.isNull(epgDnsColumn) ? null : cursor.getString(epgDnsColumn);
                String movieDns = cursor.isNull(movieDnsColumn) ? null : cursor.getString(movieDnsColumn);
                String seriesDns = cursor.isNull(seriesDnsColumn) ? null : cursor.getString(seriesDnsColumn);
                String catchupDns = cursor.isNull(catchupDnsColumn) ? null : cursor.getString(catchupDnsColumn);
                String sportGuideDns = cursor.isNull(sportGuideDnsColumn) ? null : cursor.getString(sportGuideDnsColumn);
                // 47 positional arguments, one per column read above, in the constructor's own
                // order. Many neighbours share a type (String, boolean, long), so a swapped pair
                // still compiles and silently lands values in the wrong fields.
                arrayList.add(new ConnectionInfoModel(uid, playlistName, connectionType, domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset, groupChannelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken, isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId, subProfileName, isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal, isDeletedFromServer, loginType, playlistType, loginCode, playlistId, profileColor, userId, userPlaylistType, resellerCode, playlistStatus, multiProfile, isLocal, liveDns, epgDns, movieDns, seriesDns, catchupDns, sportGuideDns));
            }
            return arrayList;
        } finally {
            // Both steps run even when reading a row throws, so the cursor never leaks and the
            // query is always released.
            cursor.close();
            roomQuery.release();
        }
    }}

/*
 * Turns the rows of a prepared Room query into a list of ConnectionInfoModel objects when called.
 * The constructor takes the dao, which supplies the database and the enumParsers object, and a
 * RoomSQLiteQuery that the caller has already built and bound. call runs that query, looks up
 * every expected column by name, then walks the cursor, copying each column into a local and
 * passing them all to the model constructor. The cursor is closed and the query released in a
 * finally block, so the query must not be reused after one call.
 */
package app.dao;

import android.database.Cursor;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;

import app.database.migrations.EnumParsers;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Raw Callable, so call returns Object; the value is always an ArrayList of ConnectionInfoModel,
 * empty when no row matches.
 */
public final class ConnectionInfoQuery implements Callable {
    /**
     * Source of the database handle and of enumParsers; both are dereferenced during call, so they
     * must be non-null by then.
     */
    public final ConnectionInfoDaoImpl dao;
    /**
     * Already-bound query; call releases it at the end, so the caller hands over ownership.
     */
    public final RoomSQLiteQuery query;

    public ConnectionInfoQuery(ConnectionInfoDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String playlistNameValue;
        RoomSQLiteQuery roomQuery = this.query;
        // false asks for the cursor as returned rather than an in-memory copy, and null means no
        // cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, roomQuery, false, null);
        try {
            // Every index is resolved by name once, before the loop; getColumnIndexOrThrow throws
            // if the result set lacks a column, so the query's SELECT must include all of these
            // names spelled exactly, including the snake_case group_channel_numbering and
            // multi_profile.
            int uidColumn = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            int playlistNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistName");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int domainUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "domainUrl");
            int epgUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgUrl");
            int vodUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "vodUrl");
            int usernameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "username");
            int passwordColumn = CursorUtil.getColumnIndexOrThrow(cursor, "password");
            int epgModeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgMode");
            int createdDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdDate");
            int lastLoginDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastLoginDate");
            int expireDateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "expireDate");
            int epgOffsetColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgOffset");
            int groupChannelNumberingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "group_channel_numbering");
            int lastLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastLogin");
            int userAgentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userAgent");
            int resolveBeforeDomainColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resolveBeforeDomain");
            int codeLoginDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "codeLoginData");
            int codeModeTokenColumn = CursorUtil.getColumnIndexOrThrow(cursor, "codeModeToken");
            int isDefaultLoginProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultLoginProfile");
            int isMainProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isMainProfile");
            int isSubProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isSubProfile");
            int parentProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parentProfileId");
            int subProfileIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileId");
            int subProfileNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileName");
            int isDefaultSubLoginProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultSubLoginProfile");
            int lastSubProfileLoginColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastSubProfileLogin");
            int subProfileIcNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "subProfileIcName");
            int deletedFromLocalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deletedFromLocal");
            int isDeletedFromServerColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDeletedFromServer");
            int loginTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "loginType");
            int playlistTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistType");
            int loginCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "loginCode");
            int playlistIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistId");
            int profileColorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "profileColor");
            int userIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
            int userPlaylistTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "userPlaylistType");
            int resellerCodeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "resellerCode");
            int playlistStatusColumn = CursorUtil.getColumnIndexOrThrow(cursor, "playlistStatus");
            int multiProfileColumn = CursorUtil.getColumnIndexOrThrow(cursor, "multi_profile");
            int isLocalColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isLocal");
            int liveDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "liveDns");
            int epgDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "epgDns");
            int movieDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "movieDns");
            int seriesDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "seriesDns");
            int catchupDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "catchupDns");
            int sportGuideDnsColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sportGuideDns");
            // getCount only pre-sizes the list; an empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so each row
            // is visited exactly once.
            while (cursor.moveToNext()) {
                // uid is read as a raw long with no null check; the same goes for the other
                // numeric and flag columns below.
                long uid = cursor.getLong(uidColumn);
                if (cursor.isNull(playlistNameColumn)) {
                    playlistNameValue = null;
                } else {
                    playlistNameValue = cursor.getString(playlistNameColumn);
                }
                // The copy changes nothing; it holds either the text just read or null.
                String playlistName = playlistNameValue;
                // Nullable text columns follow this pattern: isNull is checked first, so SQL NULL
                // maps to Java null explicitly.
                String typeValue = cursor.isNull(typeColumn) ? null : cursor.getString(typeColumn);
                // getClass() throws NullPointerException if the dao's enumParsers is null. The parse
                // itself is the static EnumParsers call, which gets the raw text, null included.
                this.dao.enumParsers.getClass();
                PSConnectionType connectionType = EnumParsers.parseConnectionType(typeValue);
                String domainUrl = cursor.isNull(domainUrlColumn) ? null : cursor.getString(domainUrlColumn);
                String epgUrl = cursor.isNull(epgUrlColumn) ? null : cursor.getString(epgUrlColumn);
                String vodUrl = cursor.isNull(vodUrlColumn) ? null : cursor.getString(vodUrlColumn);
                String username = cursor.isNull(usernameColumn) ? null : cursor.getString(usernameColumn);
                String password = cursor.isNull(passwordColumn) ? null : cursor.getString(passwordColumn);
                String epgMode = cursor.isNull(epgModeColumn) ? null : cursor.getString(epgModeColumn);
                // The three date columns are kept as plain longs; no conversion happens here.
                long createdDate = cursor.getLong(createdDateColumn);
                long lastLoginDate = cursor.getLong(lastLoginDateColumn);
                long expireDate = cursor.getLong(expireDateColumn);
                String epgOffset = cursor.isNull(epgOffsetColumn) ? null : cursor.getString(epgOffsetColumn);
                String groupChannelNumbering = cursor.isNull(groupChannelNumberingColumn) ? null : cursor.getString(groupChannelNumberingColumn);
                // Flags are stored as integers and any nonzero value counts as true, so 1 or 2
                // give true and only 0 gives false.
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
                String deletedFromLocal = cursor.isNull(deletedFromLocalColumn) ? null : cursor.getString(deletedFromLocalColumn);
                boolean isDeletedFromServer = cursor.getInt(isDeletedFromServerColumn) != 0;
                // Login and playlist types are read as text too and converted by their own
                // EnumParsers methods.
                String loginTypeValue = cursor.isNull(loginTypeColumn) ? null : cursor.getString(loginTypeColumn);
                this.dao.enumParsers.getClass();
                PSLoginType loginType = EnumParsers.parseLoginType(loginTypeValue);
                String playlistTypeValue = cursor.isNull(playlistTypeColumn) ? null : cursor.getString(playlistTypeColumn);
                this.dao.enumParsers.getClass();
                PSPlaylistType playlistType = EnumParsers.parsePlaylistType(playlistTypeValue);
                String loginCode = cursor.isNull(loginCodeColumn) ? null : cursor.getString(loginCodeColumn);
                String playlistId = cursor.isNull(playlistIdColumn) ? null : cursor.getString(playlistIdColumn);
                String profileColor = cursor.isNull(profileColorColumn) ? null : cursor.getString(profileColorColumn);
                String userId = cursor.isNull(userIdColumn) ? null : cursor.getString(userIdColumn);
                String userPlaylistType = cursor.isNull(userPlaylistTypeColumn) ? null : cursor.getString(userPlaylistTypeColumn);
                String resellerCode = cursor.isNull(resellerCodeColumn) ? null : cursor.getString(resellerCodeColumn);
                // playlistStatus stays an int, unlike the 0/nonzero flags around it, so values
                // other than 0 and 1 pass through unchanged.
                int playlistStatus = cursor.getInt(playlistStatusColumn);
                boolean multiProfile = cursor.getInt(multiProfileColumn) != 0;
                boolean isLocal = cursor.getInt(isLocalColumn) != 0;
                // The six DNS columns are optional text, each null when its column is NULL.
                String liveDns = cursor.isNull(liveDnsColumn) ? null : cursor.getString(liveDnsColumn);
                String epgDns = cursor.isNull(epgDnsColumn) ? null : cursor.getString(epgDnsColumn);
                String movieDns = cursor.isNull(movieDnsColumn) ? null : cursor.getString(movieDnsColumn);
                String seriesDns = cursor.isNull(seriesDnsColumn) ? null : cursor.getString(seriesDnsColumn);
                String catchupDns = cursor.isNull(catchupDnsColumn) ? null : cursor.getString(catchupDnsColumn);
                String sportGuideDns = cursor.isNull(sportGuideDnsColumn) ? null : cursor.getString(sportGuideDnsColumn);
                // The constructor is positional, one argument per column in this order; adding or
                // moving a column means matching the constructor's parameter order exactly, or
                // values of the same type land in the wrong fields without any compile error.
                arrayList.add(new ConnectionInfoModel(uid, playlistName, connectionType, domainUrl, epgUrl, vodUrl, username, password, epgMode, createdDate, lastLoginDate, expireDate, epgOffset, groupChannelNumbering, lastLogin, userAgent, resolveBeforeDomain, codeLoginData, codeModeToken, isDefaultLoginProfile, isMainProfile, isSubProfile, parentProfileId, subProfileId, subProfileName, isDefaultSubLoginProfile, lastSubProfileLogin, subProfileIcName, deletedFromLocal, isDeletedFromServer, loginType, playlistType, loginCode, playlistId, profileColor, userId, userPlaylistType, resellerCode, playlistStatus, multiProfile, isLocal, liveDns, epgDns, movieDns, seriesDns, catchupDns, sportGuideDns));
            }
            // Returned from inside try; the finally block still closes the cursor afterwards,
            // which is harmless because every value has already been copied out.
            return arrayList;
        } finally {
            // Runs even when a lookup or conversion throws, so a missing column still gets the
            // cursor closed.
            cursor.close();
            // release hands the RoomSQLiteQuery back to Room's pool; the field still points to it,
            // so this object must not be called again.
            roomQuery.release();
        }
    }}

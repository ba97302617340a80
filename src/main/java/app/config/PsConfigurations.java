/*
 * Carries one set of request, login, playlist, device and metadata-lookup settings as plain public
 * fields. It is built either positionally through the 47-argument constructor or through the
 * no-argument constructor that fills in defaults. Callers may read and write the fields directly
 * or through the getters and setters, which cover only a subset and add no logic beyond storing
 * and returning, apart from one setter. Value semantics come from equals and hashCode, which cover
 * every field but page and perPage in declaration order, and from toString, which prints every
 * field but those two with a label.
 * Because the fields stay mutable after construction, any write changes the object's equality and
 * hash.
 */
package app.config;

import com.dorvobex.purplesdk.sdknums.PSConnectionType;
import com.dorvobex.purplesdk.sdknums.PSDnsAuthType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;
import com.dorvobex.purplesdk.sdkrequest.PSRequestType;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.SetsKt;

/**
 * Instances compare by value rather than identity, so two separately built configurations with
 * identical fields count as equal. An instance kept in a hash-based collection must not have its
 * fields changed while stored, or its bucket no longer matches its hash and lookups miss it.
 */
public final class PsConfigurations {

    /**
     * Compared with != in equals and hashed behind a null guard, so it may be left null; the
     * no-argument constructor leaves it null, as it does every plain reference field.
     */
    public PSRequestType psRequestType;

    public PSLoginType psLoginType;

    public PSStreamType psStreamType;

    public String baseUrl;

    public String epgUrl;

    public String username;

    public String password;

    public String playlistName;

    /**
     * isDefaultLogin and isLogin are primitive booleans, so they default to false and each is
     * folded into hashCode as 1 or 0.
     */
    public boolean isDefaultLogin;

    public boolean isLogin;

    public String token;

    public String streamId;

    public String tmdbApiKey;

    public String tmdbId;

    public String tmdbTitle;

    public String tmdbSearchWord;

    /** The page, and the items on a page, that an actor search asks for. */
    public int page;

    public int perPage;

    public String omdbApiKey;

    public String omdbMovieTitle;

    public String omdbSeriesTitle;

    public String omdbSeasonTitle;

    public String omdbEpisodeTitle;

    public String loginCode;

    public String macAddress;

    public String macKey;

    public String ipAddress;

    public String deviceType;

    public String reSellerCode;

    public String appName;

    public String macType;

    /**
     * applicationId, appCode and isDebug are the only final fields. They are set once in the
     * constructor and have no setters, so a different value needs a new instance; the no-argument
     * constructor fixes them as null, null and false.
     */
    public final String applicationId;

    public final String appCode;

    public final boolean isDebug;

    public String dnsName;

    public String userId;

    public String playlistId;

    public String userPin;

    public PSPlaylistType playlistType;

    /**
     * Kept as a primitive long, so it is never null; equals compares it by value and the
     * no-argument constructor sets it to 0.
     */
    public long uid;

    public boolean updatePlaylist;

    /**
     * One of three fields that hashCode dereferences without a null guard, so it must stay
     * non-null. The constructor and setConnectionType both hand the incoming value to Intrinsics.checkNotNullParameter
     * first, and the no-argument constructor defaults it to PSConnectionType.DEFAULT. Code that
     * assigns the public field directly skips that call and must keep the value non-null itself.
     */
    public PSConnectionType connectionType;

    /**
     * Shares its name with the isUpdateConnection() getter; Java keeps fields and methods in
     * separate namespaces, so both coexist, and setIsUpdateConnection writes this field.
     */
    public boolean isUpdateConnection;

    /**
     * Also dereferenced unguarded in hashCode, so it must stay non-null; it has a getter but no
     * setter, and defaults to PSDnsAuthType.DNS_LOGIN.
     */
    public PSDnsAuthType dnsAuthType;

    public boolean checkStatusOnly;

    public boolean deletePlaylistOnExpire;

    public boolean deletePlaylistOnCodeDelete;

    public boolean checkCodeStatusOnly;

    /** When set, an inactive or expired device code is activated again instead of reported. */
    public boolean retryOnInactive;

    /**
     * Declared as a raw Set, so the compiler checks no element type. hashCode calls its hashCode
     * directly, so it must be non-null. Because a Set's hash is derived from its elements, adding
     * or removing elements also changes this object's hash.
     */
    public Set skipDnsCheckStreamTypes;

    /**
     * Arguments are positional and follow field declaration order exactly. Many neighbouring
     * parameters are Strings or booleans, so swapping two of them compiles silently and stores
     * values in the wrong fields. Only connectionType, dnsAuthType and skipDnsCheckStreamTypes are
     * passed to Intrinsics.checkNotNullParameter, matching the three fields that hashCode dereferences unguarded; every
     * other reference is stored as given, null included.
     */
    public PsConfigurations(PSRequestType psRequestType, PSLoginType psLoginType, PSStreamType psStreamType, String baseUrl, String epgUrl, String username, String password, String playlistName, boolean isDefaultLogin, boolean isLogin, String token, String streamId, String tmdbApiKey, String tmdbId, String tmdbTitle, String tmdbSearchWord, String omdbApiKey, String omdbMovieTitle, String omdbSeriesTitle, String omdbSeasonTitle, String omdbEpisodeTitle, String loginCode, String macAddress, String macKey, String ipAddress, String deviceType, String reSellerCode, String appName, String macType, String applicationId, String appCode, boolean isDebug, String dnsName, String userId, String playlistId, String userPin, PSPlaylistType playlistType, long uid, boolean updatePlaylist, PSConnectionType connectionType, boolean isUpdateConnection, PSDnsAuthType dnsAuthType, boolean checkStatusOnly, boolean deletePlaylistOnExpire, boolean deletePlaylistOnCodeDelete, boolean checkCodeStatusOnly, Set skipDnsCheckStreamTypes) {
        // These calls run before any field is assigned, so if one of them throws, the constructor
        // ends before storing anything.
        Intrinsics.checkNotNullParameter(connectionType, "hConnectionType");
        Intrinsics.checkNotNullParameter(dnsAuthType, "hDnsAuthType");
        Intrinsics.checkNotNullParameter(skipDnsCheckStreamTypes, "hSkipDnsCheckStreamTypes");
        // Each argument is assigned by reference with no copy: the caller's Set object becomes
        // this instance's skipDnsCheckStreamTypes, so later changes made through either reference
        // are seen by both.
        this.psRequestType = psRequestType;
        this.psLoginType = psLoginType;
        this.psStreamType = psStreamType;
        this.baseUrl = baseUrl;
        this.epgUrl = epgUrl;
        this.username = username;
        this.password = password;
        this.playlistName = playlistName;
        this.isDefaultLogin = isDefaultLogin;
        this.isLogin = isLogin;
        this.token = token;
        this.streamId = streamId;
        this.tmdbApiKey = tmdbApiKey;
        this.tmdbId = tmdbId;
        this.tmdbTitle = tmdbTitle;
        this.tmdbSearchWord = tmdbSearchWord;
        this.omdbApiKey = omdbApiKey;
        this.omdbMovieTitle = omdbMovieTitle;
        this.omdbSeriesTitle = omdbSeriesTitle;
        this.omdbSeasonTitle = omdbSeasonTitle;
        this.omdbEpisodeTitle = omdbEpisodeTitle;
        this.loginCode = loginCode;
        this.macAddress = macAddress;
        this.macKey = macKey;
        this.ipAddress = ipAddress;
        this.deviceType = deviceType;
        this.reSellerCode = reSellerCode;
        this.appName = appName;
        this.macType = macType;
        this.applicationId = applicationId;
        this.appCode = appCode;
        this.isDebug = isDebug;
        this.dnsName = dnsName;
        this.userId = userId;
        this.playlistId = playlistId;
        this.userPin = userPin;
        this.playlistType = playlistType;
        this.uid = uid;
        this.updatePlaylist = updatePlaylist;
        this.connectionType = connectionType;
        this.isUpdateConnection = isUpdateConnection;
        this.dnsAuthType = dnsAuthType;
        this.checkStatusOnly = checkStatusOnly;
        this.deletePlaylistOnExpire = deletePlaylistOnExpire;
        this.deletePlaylistOnCodeDelete = deletePlaylistOnCodeDelete;
        this.checkCodeStatusOnly = checkCodeStatusOnly;
        this.skipDnsCheckStreamTypes = skipDnsCheckStreamTypes;
    }

    /**
     * The getters return each field exactly as stored, possibly null, and the same values are also
     * reachable through the public fields.
     */
    public final String getToken() {
        return this.token;
    }

    public final long getUid() {
        return this.uid;
    }

    public final String getUserId() {
        return this.userId;
    }

    public final String getUserPin() {
        return this.userPin;
    }

    public final String getUsername() {
        return this.username;
    }

    public final String getAppName() {
        return this.appName;
    }

    /**
     * The only setter that passes its argument to Intrinsics.checkNotNullParameter before storing it, keeping connectionType
     * handled the same way as in the constructor.
     */
    public final void setConnectionType(PSConnectionType connectionType) {
        Intrinsics.checkNotNullParameter(connectionType, "<set-?>");
        this.connectionType = connectionType;
    }

    /**
     * This and the remaining setters store their argument unchecked, so null is accepted; each
     * write changes what equals and hashCode report for this instance.
     */
    public final void setPsLoginType(PSLoginType psLoginType) {
        this.psLoginType = psLoginType;
    }

    public final void setPlaylistType(PSPlaylistType playlistType) {
        this.playlistType = playlistType;
    }

    public final void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Writes the field that isUpdateConnection() returns; the two method names differ only by the
     * set prefix.
     */
    public final void setIsUpdateConnection(boolean isUpdateConnection) {
        this.isUpdateConnection = isUpdateConnection;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    public final void setEpgUrl(String epgUrl) {
        this.epgUrl = epgUrl;
    }

    public final PSConnectionType getConnectionType() {
        return this.connectionType;
    }

    public final void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public final PSDnsAuthType getDnsAuthType() {
        return this.dnsAuthType;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final String getEpgUrl() {
        return this.epgUrl;
    }

    public final void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public final void setPlaylistName(String playlistName) {
        this.playlistName = playlistName;
    }

    public final boolean isUpdateConnection() {
        return this.isUpdateConnection;
    }

    public final String getLoginCode() {
        return this.loginCode;
    }

    public final void setReSellerCode(String reSellerCode) {
        this.reSellerCode = reSellerCode;
    }

    public final String getMacKey() {
        return this.macKey;
    }

    public final void setUsername(String username) {
        this.username = username;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPlaylistId() {
        return this.playlistId;
    }

    public final String getPlaylistName() {
        return this.playlistName;
    }

    public final PSPlaylistType getPlaylistType() {
        return this.playlistType;
    }

    public final PSLoginType getPsLoginType() {
        return this.psLoginType;
    }

    public final String getReSellerCode() {
        return this.reSellerCode;
    }

    @Override
    public final String toString() {
        // Every field is copied into a local first and then concatenated in declaration order. A
        // null reference prints as "null" through string concatenation, and other objects, the Set
        // included, print through their own toString.
        PSRequestType psRequestType = this.psRequestType;
        PSLoginType psLoginType = this.psLoginType;
        PSStreamType psStreamType = this.psStreamType;
        String baseUrl = this.baseUrl;
        String epgUrl = this.epgUrl;
        String username = this.username;
        String password = this.password;
        String playlistName = this.playlistName;
        boolean isDefaultLogin = this.isDefaultLogin;
        boolean isLogin = this.isLogin;
        String token = this.token;
        String streamId = this.streamId;
        String tmdbApiKey = this.tmdbApiKey;
        String tmdbId = this.tmdbId;
        String tmdbTitle = this.tmdbTitle;
        String tmdbSearchWord = this.tmdbSearchWord;
        String omdbApiKey = this.omdbApiKey;
        String omdbMovieTitle = this.omdbMovieTitle;
        String omdbSeriesTitle = this.omdbSeriesTitle;
        String omdbSeasonTitle = this.omdbSeasonTitle;
        String omdbEpisodeTitle = this.omdbEpisodeTitle;
        String loginCode = this.loginCode;
        String macAddress = this.macAddress;
        String macKey = this.macKey;
        String ipAddress = this.ipAddress;
        String deviceType = this.deviceType;
        String reSellerCode = this.reSellerCode;
        String appName = this.appName;
        String macType = this.macType;
        String applicationId = this.applicationId;
        String appCode = this.appCode;
        boolean isDebug = this.isDebug;
        String dnsName = this.dnsName;
        String userId = this.userId;
        String playlistId = this.playlistId;
        String userPin = this.userPin;
        PSPlaylistType playlistType = this.playlistType;
        long uid = this.uid;
        boolean updatePlaylist = this.updatePlaylist;
        PSConnectionType connectionType = this.connectionType;
        boolean isUpdateConnection = this.isUpdateConnection;
        PSDnsAuthType dnsAuthType = this.dnsAuthType;
        boolean checkStatusOnly = this.checkStatusOnly;
        boolean deletePlaylistOnExpire = this.deletePlaylistOnExpire;
        boolean deletePlaylistOnCodeDelete = this.deletePlaylistOnCodeDelete;
        boolean checkCodeStatusOnly = this.checkCodeStatusOnly;
        Set skipDnsCheckStreamTypes = this.skipDnsCheckStreamTypes;
        return "PSConfigurations(hPsRequestType=" + psRequestType + ", hPsLoginType=" + psLoginType + ", hPsStreamType=" + psStreamType + ", hBaseUrl=" + baseUrl + ", hEpgUrl=" + epgUrl + ", hUsername=" + username + ", hPassword=" + password + ", hPlaylistName=" + playlistName + ", hIsDefaultLogin=" + isDefaultLogin + ", hIsLogin=" + isLogin + ", hToken=" + token + ", hStreamId=" + streamId + ", hTmdbApiKey=" + tmdbApiKey + ", hTmdbId=" + tmdbId + ", hTmdbTitle=" + tmdbTitle + ", hTmdbSearchWord=" + tmdbSearchWord + ", hOmdbApiKey=" + omdbApiKey + ", hOmdbMovieTitle=" + omdbMovieTitle + ", hOmdbSeriesTitle=" + omdbSeriesTitle + ", hOmdbSeasonTitle=" + omdbSeasonTitle + ", hOmdbEpisodeTitle=" + omdbEpisodeTitle + ", hLoginCode=" + loginCode + ", hMacAddress=" + macAddress + ", hMacKey=" + macKey + ", hIpAddress=" + ipAddress + ", hDeviceType=" + deviceType + ", hReSellerCode=" + reSellerCode + ", hAppName=" + appName + ", hMacType=" + macType + ", hApplicationId=" + applicationId + ", hAppCode=" + appCode + ", hIsDebug=" + isDebug + ", hDnsName=" + dnsName + ", hUserId=" + userId + ", hPlaylistId=" + playlistId + ", hUserPin=" + userPin + ", hPlaylistType=" + playlistType + ", hUid=" + uid + ", updatePlaylist=" + updatePlaylist + ", hConnectionType=" + connectionType + ", hIsUpdateConnection=" + isUpdateConnection + ", hDnsAuthType=" + dnsAuthType + ", hCheckStatusOnly=" + checkStatusOnly + ", hDeletePlaylistOnExpire=" + deletePlaylistOnExpire + ", hDeletePlaylistOnCodeDelete=" + deletePlaylistOnCodeDelete + ", hCheckCodeStatusOnly=" + checkCodeStatusOnly + ", hSkipDnsCheckStreamTypes=" + skipDnsCheckStreamTypes + ")";
    }

    @Override
    public final int hashCode() {
        // Folds each field in declaration order with the factor 31: a null reference adds 0, a
        // boolean adds 1 or 0, and int overflow wraps silently. For example, with the first eight
        // fields null and isDefaultLogin true, result stays 0 through playlistName, becomes (0 +
        // 1) * 31 = 31 at isDefaultLogin, and (31 + 0) * 31 = 961 when isLogin is false.
        int result = (this.psRequestType == null ? 0 : this.psRequestType.hashCode()) * 31;
        result = (result + (this.psLoginType == null ? 0 : this.psLoginType.hashCode())) * 31;
        result = (result + (this.psStreamType == null ? 0 : this.psStreamType.hashCode())) * 31;
        result = (result + (this.baseUrl == null ? 0 : this.baseUrl.hashCode())) * 31;
        result = (result + (this.epgUrl == null ? 0 : this.epgUrl.hashCode())) * 31;
        result = (result + (this.username == null ? 0 : this.username.hashCode())) * 31;
        result = (result + (this.password == null ? 0 : this.password.hashCode())) * 31;
        result = (result + (this.playlistName == null ? 0 : this.playlistName.hashCode())) * 31;
        result = (result + (this.isDefaultLogin ? 1 : 0)) * 31;
        result = (result + (this.isLogin ? 1 : 0)) * 31;
        result = (result + (this.token == null ? 0 : this.token.hashCode())) * 31;
        result = (result + (this.streamId == null ? 0 : this.streamId.hashCode())) * 31;
        result = (result + (this.tmdbApiKey == null ? 0 : this.tmdbApiKey.hashCode())) * 31;
        result = (result + (this.tmdbId == null ? 0 : this.tmdbId.hashCode())) * 31;
        result = (result + (this.tmdbTitle == null ? 0 : this.tmdbTitle.hashCode())) * 31;
        result = (result + (this.tmdbSearchWord == null ? 0 : this.tmdbSearchWord.hashCode())) * 31;
        result = (result + (this.omdbApiKey == null ? 0 : this.omdbApiKey.hashCode())) * 31;
        result = (result + (this.omdbMovieTitle == null ? 0 : this.omdbMovieTitle.hashCode())) * 31;
        result = (result + (this.omdbSeriesTitle == null ? 0 : this.omdbSeriesTitle.hashCode())) * 31;
        result = (result + (this.omdbSeasonTitle == null ? 0 : this.omdbSeasonTitle.hashCode())) * 31;
        result = (result + (this.omdbEpisodeTitle == null ? 0 : this.omdbEpisodeTitle.hashCode())) * 31;
        result = (result + (this.loginCode == null ? 0 : this.loginCode.hashCode())) * 31;
        result = (result + (this.macAddress == null ? 0 : this.macAddress.hashCode())) * 31;
        result = (result + (this.macKey == null ? 0 : this.macKey.hashCode())) * 31;
        result = (result + (this.ipAddress == null ? 0 : this.ipAddress.hashCode())) * 31;
        result = (result + (this.deviceType == null ? 0 : this.deviceType.hashCode())) * 31;
        result = (result + (this.reSellerCode == null ? 0 : this.reSellerCode.hashCode())) * 31;
        result = (result + (this.appName == null ? 0 : this.appName.hashCode())) * 31;
        result = (result + (this.macType == null ? 0 : this.macType.hashCode())) * 31;
        result = (result + (this.applicationId == null ? 0 : this.applicationId.hashCode())) * 31;
        result = (result + (this.appCode == null ? 0 : this.appCode.hashCode())) * 31;
        result = (result + (this.isDebug ? 1 : 0)) * 31;
        result = (result + (this.dnsName == null ? 0 : this.dnsName.hashCode())) * 31;
        result = (result + (this.userId == null ? 0 : this.userId.hashCode())) * 31;
        result = (result + (this.playlistId == null ? 0 : this.playlistId.hashCode())) * 31;
        result = (result + (this.userPin == null ? 0 : this.userPin.hashCode())) * 31;
        result = (result + (this.playlistType == null ? 0 : this.playlistType.hashCode())) * 31;
        result = (result + Long.hashCode(this.uid)) * 31;
        result = (result + (this.updatePlaylist ? 1 : 0)) * 31;
        // connectionType and dnsAuthType are added without a null guard, unlike the earlier
        // references, so a null in either makes hashCode throw NullPointerException. Their
        // operands appear in the opposite order from the other lines, but addition is commutative,
        // so the sum is unchanged.
        result = (this.connectionType.hashCode() + result) * 31;
        result = (result + (this.isUpdateConnection ? 1 : 0)) * 31;
        result = (this.dnsAuthType.hashCode() + result) * 31;
        result = (result + (this.checkStatusOnly ? 1 : 0)) * 31;
        result = (result + (this.deletePlaylistOnExpire ? 1 : 0)) * 31;
        result = (result + (this.deletePlaylistOnCodeDelete ? 1 : 0)) * 31;
        result = (result + (this.checkCodeStatusOnly ? 1 : 0)) * 31;
        // The last field is added without a further multiplication by 31 and is dereferenced
        // unguarded, so a null set also makes hashCode throw.
        return this.skipDnsCheckStreamTypes.hashCode() + result;
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity shortcut skips every field check when an instance is compared with itself.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PsConfigurations)) {
            return false;
        } else {
            PsConfigurations other = (PsConfigurations) obj;
            // The PS-prefixed type fields and all primitives are compared with !=, by reference
            // for objects and by value for primitives, while String fields go through Intrinsics.areEqual.
            if (this.psRequestType != other.psRequestType) {
                return false;
            } else if (this.psLoginType != other.psLoginType) {
                return false;
            } else if (this.psStreamType != other.psStreamType) {
                return false;
            } else if (!Intrinsics.areEqual(this.baseUrl, other.baseUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.epgUrl, other.epgUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.username, other.username)) {
                return false;
            } else if (!Intrinsics.areEqual(this.password, other.password)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playlistName, other.playlistName)) {
                return false;
            } else if (this.isDefaultLogin != other.isDefaultLogin) {
                return false;
            } else if (this.isLogin != other.isLogin) {
                return false;
            } else if (!Intrinsics.areEqual(this.token, other.token)) {
                return false;
            } else if (!Intrinsics.areEqual(this.streamId, other.streamId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tmdbApiKey, other.tmdbApiKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tmdbId, other.tmdbId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tmdbTitle, other.tmdbTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tmdbSearchWord, other.tmdbSearchWord)) {
                return false;
            } else if (!Intrinsics.areEqual(this.omdbApiKey, other.omdbApiKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.omdbMovieTitle, other.omdbMovieTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.omdbSeriesTitle, other.omdbSeriesTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.omdbSeasonTitle, other.omdbSeasonTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.omdbEpisodeTitle, other.omdbEpisodeTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.loginCode, other.loginCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.macAddress, other.macAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.macKey, other.macKey)) {
                return false;
            } else if (!Intrinsics.areEqual(this.ipAddress, other.ipAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.deviceType, other.deviceType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.reSellerCode, other.reSellerCode)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appName, other.appName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.macType, other.macType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.applicationId, other.applicationId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.appCode, other.appCode)) {
                return false;
            } else if (this.isDebug != other.isDebug) {
                return false;
            } else if (!Intrinsics.areEqual(this.dnsName, other.dnsName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userId, other.userId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.playlistId, other.playlistId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userPin, other.userPin)) {
                return false;
            } else if (this.playlistType != other.playlistType) {
                return false;
            } else if (this.uid != other.uid) {
                return false;
            } else if (this.updatePlaylist != other.updatePlaylist) {
                return false;
            } else if (this.connectionType != other.connectionType) {
                return false;
            } else if (this.isUpdateConnection != other.isUpdateConnection) {
                return false;
            } else if (this.dnsAuthType != other.dnsAuthType) {
                return false;
            } else if (this.checkStatusOnly != other.checkStatusOnly) {
                return false;
            } else if (this.deletePlaylistOnExpire != other.deletePlaylistOnExpire) {
                return false;
            } else if (this.deletePlaylistOnCodeDelete != other.deletePlaylistOnCodeDelete) {
                return false;
            } else if (this.checkCodeStatusOnly != other.checkCodeStatusOnly) {
                return false;
            } else {
                // Reaching this line means every earlier field already matched, so the outcome of
                // this last comparison is the result of equals.
                return Intrinsics.areEqual(this.skipDnsCheckStreamTypes, other.skipDnsCheckStreamTypes);
            }
        }
    }

    /**
     * Fills every other reference with null, every boolean with false and uid with 0.
     * connectionType, dnsAuthType and skipDnsCheckStreamTypes instead receive
     * PSConnectionType.DEFAULT, PSDnsAuthType.DNS_LOGIN and SetsKt.emptySet(), the three values that the
     * main constructor passes to Intrinsics.checkNotNullParameter and that hashCode dereferences.
     */
    public PsConfigurations() {
        this(null, null, null, null, null, null, null, null, false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, null, null, 0L, false, PSConnectionType.DEFAULT, false, PSDnsAuthType.DNS_LOGIN, false, false, false, false, SetsKt.emptySet());
    }
}

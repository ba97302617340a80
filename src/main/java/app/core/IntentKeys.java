/*
 * Holds the string keys used to put and read extras in Intents and Bundles, so that sender and
 * receiver share one spelling. Each constant is a compile-time string, and the Bundle matches on
 * the key text, not on the field name.
 */
package app.core;

import org.jetbrains.annotations.NotNull;

public final class IntentKeys {

    @NotNull
    public static final String loginType = "loginType";
    @NotNull
    public static final String startOver = "startover";
    @NotNull
    public static final String resume = "resume";
    /**
     * The key text contains spaces. Bundle keys are plain strings, so this works as long as every
     * caller uses this constant.
     */
    @NotNull
    public static final String askAtVideoStartup = "ask at video startup";
    @NotNull
    public static final String updateTimeFormatSetting = "update_time_format_setting";
    @NotNull
    public static final String showPlaylistScreen = "show_playlist_screen";
    @NotNull
    public static final String playlistModel = "playlist_model";
    @NotNull
    public static final String playlistType = "playlist_type";
    @NotNull
    public static final String isEdit = "isEdit";
    @NotNull
    public static final String isEditFromSetting = "isEditFromSetting";
    @NotNull
    public static final String profileModel = "profile_model";
    @NotNull
    public static final String connectionInfoArg = "arg_connection_info";
    @NotNull
    public static final String loginCode = "logincode";
    /**
     * The key text has a lowercase l in "list". Bundle lookups are case-sensitive, so a literal
     * typed to match the field name would miss this entry.
     */
    @NotNull
    public static final String isDeviceList = "isDevicelist";
    @NotNull
    public static final String deviceModel = "device_model";
    /**
     * This key and the next few keep their capitals, so a lowercase lookup finds nothing.
     */
    @NotNull
    public static final String streamType = "STREAM_TYPE";
    @NotNull
    public static final String playerModel = "PLAYER_MODEL";
    @NotNull
    public static final String fetchDataModel = "FETCH_DATA_MODEL";
    @NotNull
    public static final String seriesId = "SERIES_ID";
    @NotNull
    public static final String seriesSeasons = "seriesseasons";
    @NotNull
    public static final String catchupKey = "catchup";
    @NotNull
    public static final String recording = "recording";
    @NotNull
    public static final String whatFrom = "whatfrom";
    @NotNull
    public static final String streamIds = "Stream_ids";
    @NotNull
    public static final String isSwitchToVlc = "isSwitchToVlc";
    @NotNull
    public static final String catchUpPosition = "catchUpPosition";
    /**
     * This key text differs from connectionInfoArg's, so an extra stored under one is not found
     * under the other.
     */
    @NotNull
    public static final String connectionInfoModel = "connectionInfoModel1";
    @NotNull
    public static final String bundleData = "bundledata";
    @NotNull
    public static final String position = "position";
    /**
     * switchPlayer, switchedPlayerKey, isSwitchPlayer and switchedPlayerState all have different
     * key text, so each names its own entry even though the names read alike.
     */
    @NotNull
    public static final String switchPlayer = "Switch_Player";
    @NotNull
    public static final String switchedPlayerKey = "Switched_Player";
    @NotNull
    public static final String resumeSkipTime = "resumeSkipTime";
    @NotNull
    public static final String isFrom = "isFrom";
    @NotNull
    public static final String isFromSearch = "isFromSearch";
    @NotNull
    public static final String isFromDashboard = "isFromDashboard";
    @NotNull
    public static final String isFromEpg = "isFromEpg";
    @NotNull
    public static final String isFromPlaylist = "isFromPlaylist";
    @NotNull
    public static final String isFromSetting = "isFromSetting";
    @NotNull
    public static final String isValidateCode = "isValidateCode";
    @NotNull
    public static final String isSwitchPlayer = "isSwitchPlayer";
    @NotNull
    public static final String switchedPlayerState = "switchedPlayer";

}

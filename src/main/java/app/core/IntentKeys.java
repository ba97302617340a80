package app.core;

import p30.l_2;

/**
 * These constant strings are inlined into the classes that use them, so changing a value needs
 * those classes recompiled; sender and reader must use the same constant.
 */
public final class IntentKeys {

    @l_2
    public static final String loginType = "loginType";
    @l_2
    public static final String startOver = "startover";
    @l_2
    public static final String resume = "resume";
    /**
     * The value contains spaces and differs from the field name.
     */
    @l_2
    public static final String askAtVideoStartup = "ask at video startup";
    @l_2
    public static final String updateTimeFormatSetting = "update_time_format_setting";
    @l_2
    public static final String showPlaylistScreen = "show_playlist_screen";
    @l_2
    public static final String playlistModel = "playlist_model";
    @l_2
    public static final String playlistType = "playlist_type";
    @l_2
    public static final String isEdit = "isEdit";
    @l_2
    public static final String isEditFromSetting = "isEditFromSetting";
    @l_2
    public static final String profileModel = "profile_model";
    /**
     * A separate key from connectionInfoModel, whose value is "connectionInfoModel1".
     */
    @l_2
    public static final String connectionInfoArg = "arg_connection_info";
    @l_2
    public static final String loginCode = "logincode";
    @l_2
    public static final String isDeviceList = "isDevicelist";
    @l_2
    public static final String deviceModel = "device_model";
    /**
     * Values are case-sensitive: this one is upper case, while seriesSeasons is all lower case.
     */
    @l_2
    public static final String streamType = "STREAM_TYPE";
    @l_2
    public static final String playerModel = "PLAYER_MODEL";
    @l_2
    public static final String fetchDataModel = "FETCH_DATA_MODEL";
    @l_2
    public static final String seriesId = "SERIES_ID";
    @l_2
    public static final String seriesSeasons = "seriesseasons";
    @l_2
    public static final String catchupKey = "catchup";
    @l_2
    public static final String recording = "recording";
    @l_2
    public static final String whatFrom = "whatfrom";
    @l_2
    public static final String streamIds = "Stream_ids";
    @l_2
    public static final String isSwitchToVlc = "isSwitchToVlc";
    @l_2
    public static final String catchUpPosition = "catchUpPosition";
    @l_2
    public static final String connectionInfoModel = "connectionInfoModel1";
    @l_2
    public static final String bundleData = "bundledata";
    @l_2
    public static final String position = "position";
    /**
     * switchPlayer, switchedPlayerKey, isSwitchPlayer and switchedPlayerState are four separate
     * keys; "Switch_Player" and "Switched_Player" differ only by "ed".
     */
    @l_2
    public static final String switchPlayer = "Switch_Player";
    @l_2
    public static final String switchedPlayerKey = "Switched_Player";
    @l_2
    public static final String resumeSkipTime = "resumeSkipTime";
    @l_2
    public static final String isFrom = "isFrom";
    @l_2
    public static final String isFromSearch = "isFromSearch";
    @l_2
    public static final String isFromDashboard = "isFromDashboard";
    @l_2
    public static final String isFromEpg = "isFromEpg";
    @l_2
    public static final String isFromPlaylist = "isFromPlaylist";
    @l_2
    public static final String isFromSetting = "isFromSetting";
    @l_2
    public static final String isValidateCode = "isValidateCode";
    @l_2
    public static final String isSwitchPlayer = "isSwitchPlayer";
    @l_2
    public static final String switchedPlayerState = "switchedPlayer";

}

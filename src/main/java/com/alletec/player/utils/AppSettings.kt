package com.alletec.player.utils

import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.TimeZone

/**
 * App-wide settings values: the measured display size the layouts scale from, the time-format
 * and time-zone defaults, the built-in players (as the player preferences store them and as the
 * remote config names them), the stream type the dashboard shows and the app's languages.
 */
object AppSettings {

    private var displayWidthPx = 0
    private var displayHeightPx = 0

    /** The stream type the dashboard rows currently show. */
    var streamType: PSStreamType = PSStreamType.LIVE

    /** The device's zone when the app started, used until the user picks one. */
    @JvmField
    val defaultTimeZone: String = TimeZone.getDefault().id
    fun getDefaultTimeZone(): String = defaultTimeZone

    /** Values stored in the player preferences (KEY_SETTINGS_PLAYER_FOR_*). */
    const val builtInExoPlayerLabel = "Default Player"
    const val builtInPlayerName = "Built-in Player"
    const val builtInExoPlayerName = "Built-in ExoPlayer"
    const val builtInPurplePlayerName = "Built-in Native Player"

    fun getBuiltInExoPlayerLabel(): String = builtInExoPlayerLabel
    fun getBuiltInExoPlayerName(): String = builtInExoPlayerName
    fun getBuiltInPlayerName(): String = builtInPlayerName
    fun getBuiltInPurplePlayerName(): String = builtInPurplePlayerName

    /** Player names as the remote config gives them (player_live_tv, player_vod, ...). */
    fun getPlayerNameExo(): String = "exo"
    fun getVlcPlayerName(): String = "vlc"
    fun getPlayerNameIjk(): String = "ijk"

    /** The kind of player the video/ad SDK drives. */
    const val playerKind = "exoplayer"
    fun getPlayerKind(): String = playerKind

    /** Whether the channel, movie, series and guide lists refresh once a day unless set. */
    const val defaultRefreshDaily = true
    fun isAutoPlayEnabled(): Boolean = defaultRefreshDaily

    fun displayWidth(): Int = displayWidthPx

    fun displayHeight(): Int = displayHeightPx

    fun setDisplaySize(width: Int, height: Int) {
        displayWidthPx = width
        displayHeightPx = height
    }


    /** The 12-hour time-format setting. */
    fun getRewindSeconds(): String = "12 Hours"

    /** The 24-hour time-format setting. */
    fun getForwardSeconds(): String = "24 Hours"

    /** YouTube apps to play trailers with, in order of preference. */
    fun getYoutubePackages(): List<String> = listOf(
        "com.google.android.youtube.tv",
        "com.google.android.youtube",
        "com.google.android.apps.youtube.kids"
    )

    enum class Language(val languageCode: String, val languageName: String) {
        LANGUAGE_ENGLISH("en", "English"),
        LANGUAGE_FRENCH("fr", "French"),
        LANGUAGE_SPANISH("es", "Spanish"),
        LANGUAGE_GERMAN("de", "German"),
        LANGUAGE_ARABIC("ar", "Arabic")
    }
}

package com.alletec.player.utils

import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.TimeZone

/**
 * App-wide constants and the few values screens share while the app runs: the built-in players'
 * names (as stored in the player preferences and as the remote config names them), the time
 * formats, the measured screen size, the content type the dashboard shows and the languages.
 */
object AppSettings {

    /** Values stored in the player preferences (KEY_SETTINGS_PLAYER_FOR_*). */
    const val builtInExoPlayerLabel = "Default Player"
    const val builtInExoPlayerName = "ExoPlayer"
    const val builtInPlayerName = "VLC Player"
    const val builtInPurplePlayerName = "IJK Player"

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

    /** Time-format settings: a stored format containing "24" shows 24-hour times. */
    fun getForwardSeconds(): String = "24 Hours"
    fun getRewindSeconds(): String = "12 Hours"

    @JvmField
    val defaultTimeZone: String = TimeZone.getDefault().id
    fun getDefaultTimeZone(): String = defaultTimeZone

    /** Whether channels, guide, movies and shows refresh daily until the user decides. */
    const val defaultRefreshDaily = false
    fun isAutoPlayEnabled(): Boolean = defaultRefreshDaily

    /** The content type the dashboard currently shows. */
    var streamType: PSStreamType = PSStreamType.LIVE

    private var width = 0
    private var height = 0

    fun setDisplaySize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun displayWidth(): Int = width
    fun displayHeight(): Int = height

    /** Screen width and height that scaled sizes are computed against. */
    fun getGridRows(): Int = width
    fun getGridColumns(): Int = height

    enum class Language(val languageCode: String, val languageName: String) {
        LANGUAGE_ENGLISH("en", "English"),
        LANGUAGE_FRENCH("fr", "French"),
        LANGUAGE_SPANISH("es", "Spanish"),
        LANGUAGE_GERMAN("de", "German"),
        LANGUAGE_ARABIC("ar", "Arabic")
    }
}

package com.alletec.player.utils

import com.dorvobex.purplesdk.sdknums.PSStreamType
import java.util.TimeZone

/**
 * App-wide settings values: the measured display size the layouts scale from, the time-format
 * and time-zone defaults, the names of the built-in players, and the stream type the dashboard
 * shows.
 */
object AppSettings {

    private var displayWidthPx = 0
    private var displayHeightPx = 0

    /** The stream type the dashboard rows currently show. */
    var streamType: PSStreamType = PSStreamType.LIVE

    /** The device's zone when the app started, used until the user picks one. */
    val defaultTimeZone: String = TimeZone.getDefault().id

    const val builtInPlayerName = "Built-in Player"
    const val builtInExoPlayerName = "Built-in ExoPlayer"
    const val builtInPurplePlayerName = "Built-in Native Player"

    /** Whether the channel, movie, series and guide lists refresh once a day unless set. */
    const val defaultRefreshDaily = true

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
}

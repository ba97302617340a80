package com.jaldevan.android.vlcplayer.models

/**
 * One audio, subtitle or video track of the VLC player. id is the player's track id; type is 0 for
 * subtitle, 1 for audio and 2 for video; isCurrentTrack marks the track in use.
 */
data class TrackModel(
    var id: Int,
    var name: String?,
    var type: Int,
    var isCurrentTrack: Boolean = false
)

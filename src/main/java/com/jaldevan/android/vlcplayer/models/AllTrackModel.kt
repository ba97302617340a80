/*
 * Groups subtitle, audio and video track lists, each defaulting to an empty but nullable
 * ArrayList.
 */
package com.jaldevan.android.vlcplayer.models

data class AllTrackModel(
    var subtitleTrackInfo: ArrayList<TrackModel>? = ArrayList(),
    var audioTrackInfo: ArrayList<TrackModel>? = ArrayList(),
    var videoTrackInfo: ArrayList<TrackModel>? = ArrayList()
)

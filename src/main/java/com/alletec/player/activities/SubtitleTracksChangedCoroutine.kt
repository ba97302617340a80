/*
 * Passes the track selector and its current mapped track info to subtitleAutoApplier, which
 * detects and applies a newly appeared subtitle track.
 */
package com.alletec.player.activities

import android.util.Log

class SubtitleTracksChangedCoroutine(private val activity: PlayerActivity){

    suspend fun run() {
        val trackSelector = activity.trackSelector
        val updatedTracks = activity.trackSelector?.currentMappedTrackInfo
        // If either the selector or the mapping is missing, only an error is logged and nothing is
        // applied.
        if (trackSelector == null || updatedTracks == null) {
            Log.e("SubtitleAutoApplier", "onSubtitleChanged: UpdateInfo Is Null")
        } else {
            activity.subtitleAutoApplier.detectAndApplyNewSubtitle(trackSelector, updatedTracks)
        }
    }
}

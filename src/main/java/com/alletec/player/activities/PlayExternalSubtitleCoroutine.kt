/*
 * Attaches an external subtitle to the player. It records the subtitle's filename as the selected
 * subtitle and builds a subtitle configuration. It then hides the VAST view on the main thread,
 * reloads the media with that configuration and resumes playback.
 */
package com.alletec.player.activities

import android.net.Uri

import com.alletec.player.extensions.createSubtitleConfiguration
import com.alletec.player.extensions.getFilenameFromUri
import com.alletec.player.extensions.pathToUri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayExternalSubtitleCoroutine(private val uri: Uri?, private val path: String?, private val activity: PlayerActivity) {

    suspend fun run() {
        // An explicit uri wins over path; with neither, run returns without changing anything.
        val uri = this.uri ?: path?.pathToUri(activity) ?: return
        val filename = getFilenameFromUri(activity, uri)
        activity.subtitleAutoApplier.setSelectedSubtitle(filename)
        val newSubConfiguration = activity.createSubtitleConfiguration(uri, label = filename)
        withContext(Dispatchers.Main) {
            HideVastViewCoroutine(activity).run()
        }
        activity.hideLoader()
        activity.loadMedia(newSubConfiguration)
        activity.exoPlayer?.playWhenReady = true
    }

}

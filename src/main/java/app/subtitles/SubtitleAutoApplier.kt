/*
 * Attaches an external subtitle file to the media item that is playing and selects subtitle tracks
 * on the player's text renderer through DefaultTrackSelector overrides. addExternalSubtitle
 * rebuilds the current item with one more subtitle configuration and puts it back at the same
 * index and position. It then looks through the mapped text tracks for one whose label or id
 * matches the new file and selects it. The other path reads text tracks into TrackInfo snapshots,
 * keeps those whose label contains the label given to setSelectedSubtitle, scores them and applies
 * the best one, retrying with a growing delay.
 */
package app.subtitles

import android.util.Log
import androidx.core.net.toUri
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import com.alletec.player.extensions.getSubtitleMime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SubtitleAutoApplier {

    private var capturedTracks: List<TrackInfo> = emptyList()
    /**
     * Substring that track labels are matched against in detectAndApplyNewSubtitle; it is only
     * changed through setSelectedSubtitle.
     */
    private var selectedSubtitle: String = ""
    private var retryCount: Int = 0

    /**
     * Does nothing when the player or its current item is null; any exception along the way is
     * caught and the call returns with no result reported.
     */
    fun addExternalSubtitle(
        exoPlayer: ExoPlayer?,
        subtitleFilePath: String,
        label: String = "External Subtitle"
    ) {
        try {
            val subtitleUri = subtitleFilePath.toUri()
            // The MIME type comes from the path through getSubtitleMime, and the label set here is
            // what the track search below matches against.
            val subtitleConfig = MediaItem.SubtitleConfiguration.Builder(subtitleUri)
                .setMimeType(subtitleFilePath.toUri().getSubtitleMime())
                .setLabel(label)
                .setSelectionFlags(C.SELECTION_FLAG_DEFAULT)
                .build()
            val currentItem = exoPlayer?.currentMediaItem
            if (exoPlayer != null && currentItem != null) {
                // Keeps subtitle configurations already on the item; orEmpty covers an item with
                // no local configuration, in which case the list holds only the new entry.
                val existingSubtitles =
                    currentItem.localConfiguration?.subtitleConfigurations.orEmpty()
                val newSubtitles = existingSubtitles + subtitleConfig
                val updatedItem = currentItem
                    .buildUpon()
                    .setSubtitleConfigurations(newSubtitles)
                    .build()
                // Position and index are read before the item is removed so that the rebuilt item
                // can be reinserted at the same index and resumed at the same position.
                val position = exoPlayer.currentPosition
                val index = exoPlayer.currentMediaItemIndex
                exoPlayer.removeMediaItem(index)
                exoPlayer.addMediaItem(index, updatedItem)
                exoPlayer.seekTo(index, position)
                // Either cast or lookup failing ends the call quietly after the item has already
                // been replaced, leaving the subtitle added but not selected.
                val selector = exoPlayer.trackSelector as? DefaultTrackSelector ?: return
                val mappedInfo = selector.currentMappedTrackInfo ?: return

                repeat(mappedInfo.rendererCount) { rendererIndex ->
                    if (exoPlayer.getRendererType(rendererIndex) == C.TRACK_TYPE_TEXT) {
                        val groups = mappedInfo.getTrackGroups(rendererIndex)
                        for (groupIndex in 0 until groups.length) {
                            val group = groups[groupIndex]
                            for (trackIndex in 0 until group.length) {
                                val format = group.getFormat(trackIndex)

                                // The first track, across all text renderers and groups, whose
                                // label equals the given label or whose id equals the URI string
                                // wins; the return inside the inlined repeat exits the whole
                                // method.
                                if (format.label == label || format.id == subtitleUri.toString()) {
                                    val override = DefaultTrackSelector.SelectionOverride(
                                        groupIndex,
                                        trackIndex
                                    )

                                    // The override is paired with re-enabling both the text track
                                    // type and this renderer, so an earlier disable does not keep
                                    // the chosen track from playing.
                                    val parameters = selector.buildUponParameters()
                                        .setSelectionOverride(rendererIndex, groups, override)
                                        .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                                        .setRendererDisabled(rendererIndex, false)

                                    selector.setParameters(parameters)
                                    return
                                }
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
        }
    }


    /**
     * Returns false when there is no text renderer, when an index is past the end of its groups or
     * tracks, or when an exception is thrown, and returns true once the new parameters are set.
     * The indices are read against the groups of the first text renderer only.
     */
    fun applySubtitleOverride(
        trackSelector: DefaultTrackSelector,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        newTrack: TrackInfo
    ): Boolean {
        try {
            newTrack.trackId

            val subtitleRendererIndex = findSubtitleRendererIndex(mappedTrackInfo)
            if (subtitleRendererIndex == -1) {
                return false
            }

            val subtitleGroups = mappedTrackInfo.getTrackGroups(subtitleRendererIndex)

            // Validate group and track indices
            if (newTrack.groupIndex >= subtitleGroups.length) {
                newTrack.groupIndex
                return false
            }

            val trackGroup = subtitleGroups.get(newTrack.groupIndex)
            if (newTrack.trackIndex >= trackGroup.length) {
                newTrack.trackIndex
                return false
            }

            // Apply the override with proper disabling and enabling
            val selectionOverride = DefaultTrackSelector.SelectionOverride(
                newTrack.groupIndex,
                newTrack.trackIndex
            )

            // Building from the current parameters keeps all other selector settings, and
            // setSelectionOverride replaces any earlier override for this renderer and group
            // array.
            val currentParameters = trackSelector.parameters
            val newParameters = currentParameters
                .buildUpon()
                .setRendererDisabled(subtitleRendererIndex, false) // Ensure not disabled
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false) // Ensure not disabled
                .setSelectionOverride(
                    subtitleRendererIndex,
                    subtitleGroups,
                    selectionOverride
                )

            trackSelector.setParameters(newParameters)

            return true
        } catch (e: Exception) {
            return false
        }
    }

    fun isSameTrack(track1: TrackInfo, track2: TrackInfo): Boolean {
        // Tracks are matched by their unique hash
        return track1.uniqueHash == track2.uniqueHash
    }

    // Capture the current subtitle tracks
    suspend fun captureCurrentSubtitleTracks(
        trackSelector: DefaultTrackSelector,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo
    ) {

        // Replaces any earlier snapshot with the text tracks found in mappedTrackInfo.
        capturedTracks = getCurrentSubtitleTracks(mappedTrackInfo)

        // Debug description of the captured tracks
        capturedTracks.forEach { track ->
            listOf(
                track.trackId + " And" + track.trackLabel + " And Build im " + track.isBuiltIn
            )
        }
    }


    // Detects a subtitle track matching the selected label and applies it, retrying with a growing delay
    suspend fun detectAndApplyNewSubtitle(
        trackSelector: DefaultTrackSelector,
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        maxRetries: Int = 5,
        delayMs: Long = 200
    ) = withContext(Dispatchers.IO) {

        // The first attempt runs at once and each later one waits delayMs times its attempt
        // number. With the defaults of 5 and 200 the waits are 400, 600, 800 and 1000 ms. The loop
        // stops at the first success, and with maxRetries of zero or less nothing runs; the
        // outcome shows only in the log.
        var attempts = 0
        var applied = false

        while (attempts < maxRetries && !applied) {
            attempts++

            if (attempts > 1) {
                delay(delayMs * attempts)
            }

            // A fresh mapping from the selector is preferred on each attempt, so tracks that
            // appear after the call began can be found; the passed mapping is used only when the
            // selector has none.
            val currentInfo = trackSelector.currentMappedTrackInfo ?: mappedTrackInfo
            val newTracks = getCurrentSubtitleTracks(currentInfo)
            val candidateNewTracks = filterTracksByLabel(selectedSubtitle, newTracks)

            if (candidateNewTracks.isNotEmpty()) {

                val bestTrack = pickBestTrack(candidateNewTracks)
                applied = applySubtitleOverride(trackSelector, currentInfo, bestTrack)
                if (applied) {
                    bestTrack.trackId
                } else {
                    Log.e("SubtitleAutoApplier", "Failed to apply subtitle on attempt $attempts")
                }
            } else {
                Log.e("SubtitleAutoApplier", "No new tracks detected on attempt $attempts")
            }
        }
    }

    /**
     * Case-sensitive substring match that keeps list order; a track with a null label never
     * matches. For example, "English (SDH)" passes for the label "English".
     */
    fun filterTracksByLabel(
        selectedLabel: String,
        tracks: List<TrackInfo>
    ): List<TrackInfo> {
        return tracks.filter { it.trackLabel?.contains(selectedLabel) == true }
    }

    /**
     * Keeps the tracks in current whose hash is not among the known tracks, in their original
     * order; duplicates within current are all kept.
     */
    private fun excludeKnownTracks(
        known: List<TrackInfo>,
        current: List<TrackInfo>
    ): List<TrackInfo> {
        val knownHashes = known.map { it.uniqueHash }.toSet()
        return current.filter { it.uniqueHash !in knownHashes }.also {
            it.forEach { track ->
                track.trackId
                track.uniqueHash
                track.format.language
                track.format.label
            }
        }
    }

    /**
     * Index of the first renderer of text type, or -1 when no renderer handles text.
     */
    private fun findSubtitleRendererIndex(mappedTrackInfo: MappingTrackSelector.MappedTrackInfo): Int {
        for (i in 0 until mappedTrackInfo.rendererCount) {
            if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                return i
            }
        }
        return -1
    }

    /**
     * Walks every text renderer, and group and track indices start again from zero for each one.
     * isBuiltIn stays false and uri stays null through the TrackInfo defaults. An exception stops
     * the walk, and the tracks gathered until then are returned.
     */
    suspend fun getCurrentSubtitleTracks(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo
    ): List<TrackInfo> = withContext(Dispatchers.IO) {
        val subtitles = mutableListOf<TrackInfo>()

        try {
            for (i in 0 until mappedTrackInfo.rendererCount) {
                if (mappedTrackInfo.getRendererType(i) == C.TRACK_TYPE_TEXT) {
                    val trackGroups = mappedTrackInfo.getTrackGroups(i)
                    for (groupIndex in 0 until trackGroups.length) {
                        val trackGroup = trackGroups[groupIndex]
                        for (trackIndex in 0 until trackGroup.length) {
                            val format = trackGroup.getFormat(trackIndex)
                            subtitles.add(
                                TrackInfo(
                                    groupIndex = groupIndex,
                                    trackIndex = trackIndex,
                                    format = format,
                                    trackId = format.id,
                                    trackLabel = format.label
                                )
                            )
                        }
                    }
                }
            }

        } catch (_: Exception) {
        }

        subtitles
    }

    /**
     * maxByOrNull keeps the first of several equal scores, so the earlier track wins a tie; the
     * list must be non-empty, which detectAndApplyNewSubtitle checks before calling.
     */
    private fun pickBestTrack(candidates: List<TrackInfo>): TrackInfo {
        return candidates
            .map { it to score(it) }
            .maxByOrNull { it.second }
            ?.first ?: candidates.first()
    }

    /**
     * A track with a language, a label and a real id that is not built in scores 10+5+3+8=26.
     * Tracks built by getCurrentSubtitleTracks all get the 8, so they differ only in the other
     * three fields. An id spelled "null" earns no points.
     */
    private fun score(track: TrackInfo): Int {
        var score = 0

        if (!track.format.language.isNullOrBlank()) score += 10
        if (!track.format.label.isNullOrBlank()) score += 5
        if (!track.trackId.isNullOrBlank() && track.trackId != "null")
            score += 3
        if (!track.isBuiltIn)
            score += 8

        return score
    }

    fun setSelectedSubtitle(selectedSubtitle: String) {
        this.selectedSubtitle = selectedSubtitle
    }

    // Data class for track information


    data class TrackInfo(
        val groupIndex: Int,
        val trackIndex: Int,
        val format: Format,
        val trackId: String? = format.id,
        val isBuiltIn: Boolean = false,
        val uri: String? = null,
        val trackLabel: String? = null,
        val uniqueHash: String = makeUniqueHash(groupIndex, trackIndex, format)
    ) {
        /**
         * The defaults for trackId and uniqueHash are evaluated from format and the indices given
         * earlier in the constructor, unless a caller passes its own values.
         */
        companion object {
            /**
             * Joins the group and track coordinates with every format field that is set, using "|"
             * between them. Absent fields, a bitrate of NO_VALUE and zero flags are left out, so a
             * plain track becomes "group:0|track:1|mime:text/vtt". The same format at another
             * position gets a different hash.
             */
            private fun makeUniqueHash(
                groupIndex: Int,
                trackIndex: Int,
                format: Format
            ): String {

                val parts = mutableListOf<String>()

                // system-derived coordinates
                parts += "group:$groupIndex"
                parts += "track:$trackIndex"

                // Format-based attributes
                format.id?.let { parts += "id:$it" }
                format.sampleMimeType?.let { parts += "mime:$it" }
                format.language?.let { parts += "lang:$it" }
                format.label?.let { parts += "label:$it" }
                if (format.bitrate != Format.NO_VALUE)
                    parts += "bitrate:${format.bitrate}"
                format.codecs?.let { parts += "codecs:$it" }
                format.containerMimeType?.let { parts += "container:$it" }
                if (format.selectionFlags != 0)
                    parts += "flags:${format.selectionFlags}"
                if (format.roleFlags != 0)
                    parts += "roles:${format.roleFlags}"

                // String.hashCode yields a 32-bit value written in decimal, so two different
                // joined strings can produce the same hash.
                return parts.joinToString("|").hashCode().toString()
            }
        }
    }
}

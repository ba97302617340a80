/*
 * A DialogFragment that gathers, per renderer, the track state a picker for video, audio and text
 * tracks starts from. populateTrackData must run first: it stores the two listeners and builds a
 * TrackData for each renderer accepted by isRendererSupported, keyed by renderer index.
 * isRendererDisabled and getSelectionOverrides then read that map back, falling back to false and
 * an empty list where no entry exists. The companion checks need no instance and tell whether a
 * selector or a mapping has any renderer worth showing.
 */
package com.alletec.player.dialogs

import android.content.DialogInterface.OnClickListener
import android.content.DialogInterface.OnDismissListener
import android.util.SparseArray
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.Parameters
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import com.alletec.player.models.TrackData
import com.alletec.player.utils.TrackSelectionView

class TrackSelectionDialog : DialogFragment() {
    /**
     * Keyed by renderer index rather than position, so gaps remain where a renderer was skipped;
     * index 2 can hold data while 0 and 1 are absent.
     */
    private val trackDataByRenderer = SparseArray<TrackData>()
    /**
     * Gets one entry per stored renderer in ascending index order, so a type repeats when two
     * renderers share it, e.g. video, audio, audio.
     */
    private val rendererTypes = ArrayList<Int>()
    private var trackSelector: DefaultTrackSelector? = null
    lateinit var trackSelectionAudio : TrackSelectionView
    lateinit var trackSelectionSubtitle : TrackSelectionView
    lateinit var trackSelectionVideo : TrackSelectionView
    lateinit var txtAudio : TextView
    lateinit var txtSubtitle : TextView
    lateinit var txtVideo : TextView
    private var clickListener: OnClickListener? = null
    private var dismissListener: OnDismissListener? = null

    // Collects track data for every renderer that has supported, non-empty track groups
    fun populateTrackData(
        mappedTrackInfo: MappedTrackInfo,
        trackSelectorParameters: Parameters,
        allowAdaptiveSelections: Boolean,
        allowMultipleOverrides: Boolean,
        numberSelectionButtonClickListener: OnClickListener?,
        onDismissListener: OnDismissListener?
    ) {
        clickListener = numberSelectionButtonClickListener
        dismissListener = onDismissListener
        for (i in 0 until mappedTrackInfo.rendererCount) {
            if (isRendererSupported(mappedTrackInfo, i)) {
                val rendererType = mappedTrackInfo.getRendererType(i)
                val trackGroups = mappedTrackInfo.getTrackGroups(i)
                // The disabled flag and any existing override are read from the given parameters,
                // so each TrackData starts from the selector's current state for renderer i.
                val trackData = TrackData(
                    mappedTrackInfo,
                    i,
                    trackSelectorParameters.getRendererDisabled(i),
                    trackSelectorParameters.getSelectionOverride(i, trackGroups),
                    allowAdaptiveSelections,
                    allowMultipleOverrides,
                    rendererType
                )
                trackDataByRenderer.put(i, trackData)
                rendererTypes.add(rendererType)
            }
        }
    }

    /**
     * An index with no stored entry, such as an unsupported renderer, reads as enabled rather than
     * throwing.
     */
    fun isRendererDisabled(rendererIndex: Int): Boolean {
        val trackData = trackDataByRenderer[rendererIndex]
        return trackData != null && trackData.isDisabled()
    }

    /**
     * Returns an empty list both for an unknown index and for a stored renderer with no overrides.
     */
    fun getSelectionOverrides(rendererIndex: Int): List<SelectionOverride> {
        val trackData = trackDataByRenderer[rendererIndex]
        return trackData?.getOverrides() ?: emptyList()
    }

    companion object {
        fun isSupportedRendererType(rendererType: Int): Boolean {
            return ((rendererType == C.TRACK_TYPE_VIDEO)
                    || (rendererType == C.TRACK_TYPE_AUDIO)
                    || (rendererType == C.TRACK_TYPE_TEXT))
        }

        /**
         * Both tests must pass: a renderer with zero track groups is rejected before its type is
         * checked, and a metadata renderer fails even with groups.
         */
        fun isRendererSupported(
            mappedTrackInfo: MappedTrackInfo, rendererIndex: Int
        ): Boolean {
            val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
            if (trackGroups.length == 0) {
                return false
            }
            val trackType = mappedTrackInfo.getRendererType(rendererIndex)
            return isSupportedRendererType(trackType)
        }

        /**
         * getCurrentMappedTrackInfo is null until the selector has mapped tracks, which yields
         * false here.
         */
        fun hasSupportedTracks(trackSelector: DefaultTrackSelector): Boolean {
            val mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo()
            return ((mappedTrackInfo != null)
                    && hasSupportedRenderers(mappedTrackInfo))
        }

        /**
         * Stops at the first supported renderer, so later renderers are not examined.
         */
        fun hasSupportedRenderers(mappedTrackInfo: MappedTrackInfo): Boolean {
            for (i in 0 until mappedTrackInfo.rendererCount) {
                if (isRendererSupported(mappedTrackInfo, i)) {
                    return true
                }
            }
            return false
        }
    }
}

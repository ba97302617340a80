/*
 * Bundles one renderer's Media3 mapped track info and index with a track type, its initial
 * disabled state, an optional initial override, and adaptive and multiple-override flags.
 */
package com.alletec.player.models

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

data class TrackWithType(
    var trackType: Int,
    var mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
    var rendererIndex: Int,
    var initialIsDisabled: Boolean,
    var initialOverride: DefaultTrackSelector.SelectionOverride?,
    var allowAdaptiveSelections: Boolean,
    var allowMultipleOverrides: Boolean
)

package com.alletec.player.models;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.util.List;

import k4.v_2;

import p30.l_2;
import p30.m_2;

import ww.l0_2;

import xv.g0_2;
import xv.h0_2;

/**
 * Holds the arguments that TrackSelectionView.setup takes, so a track selection can be kept and
 * applied again later.
 */
@v_2(parameters = 0)
public final class TrackData {
    public static final int $stable = 8;
    private boolean allowAdaptiveSelections;
    private boolean allowMultipleOverrides;

    @l_2
    private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;

    @l_2
    private List<DefaultTrackSelector.SelectionOverride> overrides;
    private int rendererIndex;
    private int trackType;

    /**
     * selectionOverride may be null, which means no override for this renderer.
     */
    public TrackData(@l_2 MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled, @m_2 DefaultTrackSelector.SelectionOverride selectionOverride, boolean allowAdaptiveSelections, boolean allowMultipleOverrides, int trackType) {
        l0_2.p(mappedTrackInfo, "mappedTrackInfo");
        this.mappedTrackInfo = mappedTrackInfo;
        this.rendererIndex = rendererIndex;
        this.isDisabled = isDisabled;
        // One optional override becomes a list, which is the form TrackSelectionView and its
        // SelectionListener use. Null gives a list with no entries.
        this.overrides = selectionOverride == null ? h0_2.J() : g0_2.l(selectionOverride);
        this.allowAdaptiveSelections = allowAdaptiveSelections;
        this.allowMultipleOverrides = allowMultipleOverrides;
        this.trackType = trackType;
    }

    @l_2
    public final MappingTrackSelector.MappedTrackInfo getMappedTrackInfo() {
        return this.mappedTrackInfo;
    }

    public final void setMappedTrackInfo(@l_2 MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        l0_2.p(mappedTrackInfo, "<set-?>");
        this.mappedTrackInfo = mappedTrackInfo;
    }

    public final int getRendererIndex() {
        return this.rendererIndex;
    }

    public final void setRendererIndex(int rendererIndex) {
        this.rendererIndex = rendererIndex;
    }

    public final boolean isDisabled() {
        return this.isDisabled;
    }

    public final void setDisabled(boolean isDisabled) {
        this.isDisabled = isDisabled;
    }

    /**
     * This field has no initializer, so where it is declared does not matter; the constructor
     * always assigns it.
     */
    private boolean isDisabled;

    @l_2
    public final List<DefaultTrackSelector.SelectionOverride> getOverrides() {
        return this.overrides;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show up here.
     */
    public final void setOverrides(@l_2 List<DefaultTrackSelector.SelectionOverride> list) {
        l0_2.p(list, "<set-?>");
        this.overrides = list;
    }

    public final boolean getAllowAdaptiveSelections() {
        return this.allowAdaptiveSelections;
    }

    public final void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        this.allowAdaptiveSelections = allowAdaptiveSelections;
    }

    public final boolean getAllowMultipleOverrides() {
        return this.allowMultipleOverrides;
    }

    public final void setAllowMultipleOverrides(boolean allowMultipleOverrides) {
        this.allowMultipleOverrides = allowMultipleOverrides;
    }

    public final int getTrackType() {
        return this.trackType;
    }

    public final void setTrackType(int trackType) {
        this.trackType = trackType;
    }
}

/*
 * Mutable holder for the same values that TrackSelectionView's setup and reset take: the mapped
 * track info, a renderer index, a disabled flag, a list of selection overrides and the two
 * selection flags, plus a track type. The constructor turns one optional override into a list, and
 * each setter stores its value as given. The getters and setters only read and write fields;
 * nothing checks that rendererIndex or trackType fit the mapped track info.
 */
package com.alletec.player.models;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.util.List;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

@StabilityInferred(parameters = 0)
public final class TrackData {
    public static final int $stable = 8;
    private boolean allowAdaptiveSelections;
    private boolean allowMultipleOverrides;

    @NotNull
    private MappingTrackSelector.MappedTrackInfo mappedTrackInfo;

    @NotNull
    private List<DefaultTrackSelector.SelectionOverride> overrides;
    private int rendererIndex;
    private int trackType;

    /**
     * Called with no override (null), overrides becomes an empty list; called with one, it becomes
     * a one-element list, so overrides never holds null.
     */
    public TrackData(@NotNull MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled, @Nullable DefaultTrackSelector.SelectionOverride selectionOverride, boolean allowAdaptiveSelections, boolean allowMultipleOverrides, int trackType) {
        Intrinsics.checkNotNullParameter(mappedTrackInfo, "mappedTrackInfo");
        this.mappedTrackInfo = mappedTrackInfo;
        this.rendererIndex = rendererIndex;
        this.isDisabled = isDisabled;
        // Both the empty list and the one-element list built here are read-only, so replace the
        // list through setOverrides rather than trying to add to it.
        this.overrides = selectionOverride == null ? CollectionsKt.emptyList() : CollectionsKt.listOf(selectionOverride);
        this.allowAdaptiveSelections = allowAdaptiveSelections;
        this.allowMultipleOverrides = allowMultipleOverrides;
        this.trackType = trackType;
    }

    @NotNull
    public final MappingTrackSelector.MappedTrackInfo getMappedTrackInfo() {
        return this.mappedTrackInfo;
    }

    public final void setMappedTrackInfo(@NotNull MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        Intrinsics.checkNotNullParameter(mappedTrackInfo, "<set-?>");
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
     * Backs isDisabled and setDisabled; it is set in the constructor like the other fields.
     */
    private boolean isDisabled;

    @NotNull
    public final List<DefaultTrackSelector.SelectionOverride> getOverrides() {
        return this.overrides;
    }

    /**
     * Replaces the whole override list; a null list is rejected by the not-null check.
     */
    public final void setOverrides(@NotNull List<DefaultTrackSelector.SelectionOverride> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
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

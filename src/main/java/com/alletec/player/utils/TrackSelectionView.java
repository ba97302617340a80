/*
 * Builds a list of checkable rows for choosing the tracks of one renderer: a fixed Off row, a
 * fixed Auto row, then one row per track in each track group of the mapped track info. Callers
 * pass the track info and current overrides through setup or reset, which store them and call
 * rebuildTrackViews. That method inflates rows only when the group set changed, and otherwise only
 * refreshes check states. Clicks on enabled rows go through TrackClickListener to handleClick,
 * which edits isDisabled and the overrides, refreshes checks and the optional status TextView,
 * then reports the new state to selectionListener.
 */
package com.alletec.player.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;
import androidx.media3.ui.DefaultTrackNameProvider;

import androidx.media3.ui.TrackNameProvider;

import androidx.media3.common.Format;
import androidx.media3.common.TrackGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.UnstableApi;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.example.purpleiptv.R;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;

@UnstableApi
public class TrackSelectionView extends LinearLayout {
    /**
     * Read by isAdaptiveAllowed; the setter rebuilds the rows when it changes.
     */
    public boolean allowAdaptiveSelections;
    /**
     * When false, at most one group may hold an override; setup, reset, toggleTrack and the setter
     * all enforce this.
     */
    public boolean allowMultipleOverrides;
    /**
     * Always child 1; checked exactly when the view is not disabled and no override exists.
     */
    public final CheckedTextView autoOption;
    public final TrackClickListener clickHandler;
    /**
     * Always child 0; rebuildTrackViews removes only the children after these two rows.
     */
    public final CheckedTextView disableOption;
    public final LayoutInflater inflater;
    /**
     * True means the user picked Off; any track click or Auto resets it to false.
     */
    public boolean isDisabled;
    public MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    /**
     * Optional label that mirrors the current choice; it is only set through setup, so it stays
     * null after reset alone.
     */
    public TextView statusText = null;
    public final int selectableBackgroundResId;

    @Nullable
    public SelectionListener selectionListener;
    public DialogInterface.OnClickListener dialogClickListener;
    /**
     * Keyed by group index with at most one override per group; getOverrides lists the values in
     * ascending key order.
     */
    public final SparseArray<DefaultTrackSelector.SelectionOverride> overrides;
    public TrackGroupArray trackGroups;
    public TrackNameProvider trackNameProvider;
    /**
     * Indexed first by group, then by row position after sorting, not by track index; each row's
     * tag holds the TrackItem with the real index.
     */
    public CheckedTextView[][] trackViews;

    /**
     * Built from the Format comparator given to setup or reset; when null, rows keep the group's
     * own track order.
     */
    @Nullable
    public Comparator<TrackItem> trackComparator = null;
    public int rendererIndex = 0;

    /**
     * Receives the disabled flag and a fresh copy of the overrides after every click.
     */
    public interface SelectionListener {
        void onSelectionChanged(boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> overrides);
    }

    /**
     * Returns the text of the first checked track row, scanning groups in order and rows in sorted
     * order, or "Auto" when no row is checked or no rows exist yet.
     */
    public String getSelected() {
        if (this.trackViews == null) {
            return "Auto";
        }
        int groupCount = this.trackViews.length;
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            int trackCount = this.trackViews[groupIndex].length;
            for (int position = 0; position < trackCount; position++) {
                if (this.trackViews[groupIndex][position].isChecked()) {
                    return this.trackViews[groupIndex][position].getText().toString();
                }
            }
        }
        return "Auto";
    }

    public TrackSelectionView(Context context) {
        this(context, null);
    }

    public TrackSelectionView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Both fixed rows start disabled and stay so until rebuildTrackViews sees mapped track info.
     * The Off row also starts hidden until setShowDisableOption shows it.
     */
    public TrackSelectionView(Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        setOrientation(1);
        this.overrides = new SparseArray<>();
        // Keeps the parent's saved-state pass from restoring this view's children, whose check
        // states come only from the overrides.
        setSaveFromParentEnabled(false);
        setLayerType(2, null);
        // Looks up the theme's selectable-item background; the TypedArray must be recycled once
        // read.
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        this.selectableBackgroundResId = styledAttributes.getResourceId(0, 0);
        styledAttributes.recycle();
        this.inflater = LayoutInflater.from(context);
        this.clickHandler = new TrackClickListener(null);
        this.trackNameProvider = new DefaultTrackNameProvider(getResources());
        this.trackGroups = TrackGroupArray.EMPTY;
        View disableView = this.inflater.inflate(R.layout.exo_list_item, this, false);
        CheckedTextView checkedTextView = (CheckedTextView) disableView;
        this.disableOption = checkedTextView;
        checkedTextView.setText(R.string.offOption);
        checkedTextView.setEnabled(false);
        checkedTextView.setFocusable(true);
        checkedTextView.setOnClickListener(this.clickHandler);
        checkedTextView.setVisibility(View.GONE);
        addView(checkedTextView);
        View autoView = this.inflater.inflate(R.layout.exo_list_item, this, false);
        CheckedTextView autoTextView = (CheckedTextView) autoView;
        this.autoOption = autoTextView;
        autoTextView.setText(R.string.trackSelectionAuto);
        autoTextView.setEnabled(false);
        autoTextView.setFocusable(true);
        autoTextView.setOnClickListener(this.clickHandler);
        addView(autoTextView);
    }

    public boolean getIsDisabled() {
        return this.isDisabled;
    }

    /**
     * Returns a new list, so callers may keep or change it without affecting the view's own map.
     */
    public List<DefaultTrackSelector.SelectionOverride> getOverrides() {
        List<DefaultTrackSelector.SelectionOverride> overrideList = new ArrayList<>(this.overrides.size());
        for (int i = 0; i < this.overrides.size(); i++) {
            overrideList.add(this.overrides.valueAt(i));
        }
        return overrideList;
    }

    /**
     * Unlike setup, this clears existing overrides first, so the new list replaces the old
     * selection rather than being merged into it.
     */
    public void reset(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> selectionOverrides, @Nullable Comparator<Format> trackComparator, @Nullable SelectionListener listener) {
        this.overrides.clear();
        this.mappedTrackInfo = mappedTrackInfo;
        this.rendererIndex = rendererIndex;
        this.isDisabled = isDisabled;
        // Adapts the Format comparator to TrackItem rows by comparing their formats.
        this.trackComparator = trackComparator == null ? null : (first, second) -> trackComparator.compare(first.format, second.format);
        this.selectionListener = listener;
        // With multiple overrides off, only the first given override is kept; for example, three
        // overrides become one.
        int overridesNum = this.allowMultipleOverrides ? selectionOverrides.size() : Math.min(selectionOverrides.size(), 1);
        for (int i = 0; i < overridesNum; i++) {
            DefaultTrackSelector.SelectionOverride selectionOverride = selectionOverrides.get(i);
            // A later override for the same group replaces an earlier one.
            this.overrides.put(selectionOverride.groupIndex, selectionOverride);
        }
        rebuildTrackViews();
    }

    /**
     * Does not clear existing overrides, so entries for groups missing from selectionOverrides
     * survive from earlier calls.
     */
    public void setup(MappingTrackSelector.MappedTrackInfo mappedTrackInfo, int rendererIndex, boolean isDisabled, List<DefaultTrackSelector.SelectionOverride> selectionOverrides, @Nullable Comparator<Format> trackComparator, TextView stausText, @Nullable SelectionListener listener) {
        this.mappedTrackInfo = mappedTrackInfo;
        this.rendererIndex = rendererIndex;
        this.isDisabled = isDisabled;
        this.trackComparator = trackComparator == null ? null : (first, second) -> trackComparator.compare(first.format, second.format);
        this.selectionListener = listener;
        this.statusText = stausText;
        int overridesNum = this.allowMultipleOverrides ? selectionOverrides.size() : Math.min(selectionOverrides.size(), 1);
        for (int i = 0; i < overridesNum; i++) {
            DefaultTrackSelector.SelectionOverride selectionOverride = selectionOverrides.get(i);
            this.overrides.put(selectionOverride.groupIndex, selectionOverride);
        }
        rebuildTrackViews();
    }

    /**
     * When switching to single-override mode, every entry but index 0, the lowest group key, is
     * removed; for example, overrides on groups 0, 2 and 5 keep only group 0.
     */
    public void setAllowMultipleOverrides(boolean allowMultipleOverrides) {
        if (this.allowMultipleOverrides != allowMultipleOverrides) {
            this.allowMultipleOverrides = allowMultipleOverrides;
            if (!allowMultipleOverrides && this.overrides.size() > 1) {
                for (int size = this.overrides.size() - 1; size > 0; size--) {
                    this.overrides.removeAt(size);
                }
            }
            rebuildTrackViews();
        }
    }

    /**
     * Changing this only affects later clicks, since isAdaptiveAllowed reads it when a track is
     * toggled.
     */
    public void setAllowAdaptiveSelections(boolean allowAdaptiveSelections) {
        if (this.allowAdaptiveSelections != allowAdaptiveSelections) {
            this.allowAdaptiveSelections = allowAdaptiveSelections;
            rebuildTrackViews();
        }
    }

    public void setShowDisableOption(boolean showDisableOption) {
        this.disableOption.setVisibility(showDisableOption ? View.VISIBLE : View.GONE);
    }

    public void setTrackNameProvider(TrackNameProvider trackNameProvider) {
        this.trackNameProvider = Assertions.checkNotNull(trackNameProvider);
        // Resetting the cached groups makes rebuildTrackViews see a change and rename every row
        // with the new provider.
        this.trackGroups = TrackGroupArray.EMPTY;
        rebuildTrackViews();
    }

    /**
     * Needs mappedTrackInfo. Without it, both fixed rows are disabled and trackViews is left as it
     * was.
     */
    public final void rebuildTrackViews() {
        MappingTrackSelector.MappedTrackInfo mappedTrackInfo = this.mappedTrackInfo;
        if (mappedTrackInfo == null) {
            this.disableOption.setEnabled(false);
            this.autoOption.setEnabled(false);
            return;
        }
        this.disableOption.setEnabled(true);
        this.autoOption.setEnabled(true);
        TrackGroupArray newTrackGroups = mappedTrackInfo.getTrackGroups(this.rendererIndex);
        // Same groups as last time: the existing rows are kept and only their check states are
        // refreshed.
        if (this.trackViews != null && this.trackGroups.length == newTrackGroups.length && this.trackGroups.equals(newTrackGroups)) {
            updateViewStates();
            return;
        }
        this.trackGroups = newTrackGroups;
        // Children 0 and 1 are the Off and Auto rows, so only the track rows after them are
        // removed.
        if (getChildCount() > 2) {
            removeViews(2, getChildCount() - 2);
        }
        // One slot for every track of every group
        int totalTracks = 0;
        for (int groupIndex = 0; groupIndex < this.trackGroups.length; groupIndex++) {
            totalTracks += this.trackGroups.get(groupIndex).length;
        }
        View[] viewArr = new View[totalTracks];
        int viewCount = 0;
        int groupIndex = 0;
        while (groupIndex < this.trackGroups.length) {
            TrackGroup trackGroup = this.trackGroups.get(groupIndex);
            int groupLength = trackGroup.length;
            // Rows of one group are sorted only among themselves; groups keep their order.
            TrackItem[] trackItemArr = new TrackItem[groupLength];
            for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                trackItemArr[trackIndex] = new TrackItem(groupIndex, trackIndex, trackGroup.getFormat(trackIndex));
            }
            Comparator<TrackItem> comparator = this.trackComparator;
            if (comparator != null) {
                Arrays.sort(trackItemArr, comparator);
            }
            int position = 0;
            while (position < groupLength) {
                TrackItem trackItem = trackItemArr[position];
                View viewInflate = this.inflater.inflate(R.layout.exo_list_item, this, false);
                CheckedTextView checkedTextView = (CheckedTextView) viewInflate;
                checkedTextView.setText(this.trackNameProvider.getTrackName(trackItem.format));
                checkedTextView.setTag(trackItem);
                // Only tracks whose support level is 4 get the click handler; every other track
                // row is shown but cannot be focused or clicked.
                if (this.mappedTrackInfo.getTrackSupport(this.rendererIndex, groupIndex, trackItem.trackIndex) == 4) {
                    checkedTextView.setFocusable(true);
                    checkedTextView.setOnClickListener(this.clickHandler);
                } else {
                    checkedTextView.setFocusable(false);
                    checkedTextView.setEnabled(false);
                }
                viewArr[viewCount] = checkedTextView;
                viewCount++;
                position++;
            }
            groupIndex++;
        }
        for (int i = 0; i < viewCount; i++) {
            addView(viewArr[i]);
        }
        // Splits the flat row array back into groups by each group's length. For example, groups
        // of 2 and 3 tracks map rows 0 to 1 to group 0 and rows 2 to 4 to group 1, in sorted
        // order.
        this.trackViews = new CheckedTextView[this.trackGroups.length][];
        int viewIndex = 0;
        for (int group = 0; group < this.trackGroups.length; group++) {
            TrackGroup trackGroup = this.trackGroups.get(group);
            this.trackViews[group] = new CheckedTextView[trackGroup.length];
            for (int track = 0; track < trackGroup.length; track++) {
                this.trackViews[group][track] = (CheckedTextView) viewArr[viewIndex];
                viewIndex++;
            }
        }
        updateViewStates();
    }

    /**
     * The state changes first, then the rows are refreshed, then the listener is told, so the
     * listener sees state that matches the screen.
     */
    public final void handleClick(View view) {
        if (view == this.disableOption) {
            selectDisabled();
        } else if (view == this.autoOption) {
            selectDefault();
        } else {
            toggleTrack(view);
        }
        updateViewStates();
        SelectionListener selectionListener = this.selectionListener;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getIsDisabled(), getOverrides());
        }
    }

    /**
     * Auto means no override and not disabled.
     */
    public final void selectDefault() {
        this.isDisabled = false;
        this.overrides.clear();
    }

    public final void selectDisabled() {
        this.isDisabled = true;
        if (this.statusText != null) {
            this.statusText.setText(R.string.offOption);
        }
        this.overrides.clear();
    }

    /**
     * Returns early after changing overrides; handleClick does the redraw and the notification.
     */
    public final void toggleTrack(View view) {
        this.isDisabled = false;
        TrackItem trackItem = (TrackItem) Assertions.checkNotNull(view.getTag());
        int groupIndex = trackItem.groupIndex;
        int trackIndex = trackItem.trackIndex;
        DefaultTrackSelector.SelectionOverride selectionOverride = this.overrides.get(groupIndex);
        Assertions.checkNotNull(this.mappedTrackInfo);
        // First click in a group with no override: in single-override mode any other group's
        // override is dropped, then this track alone is selected.
        if (selectionOverride == null) {
            if (!this.allowMultipleOverrides && this.overrides.size() > 0) {
                this.overrides.clear();
            }
            this.overrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex));
            return;
        }
        // The checked state read below is the row's state before this click, since
        // updateViewStates has not run yet.
        int overrideLength = selectionOverride.length;
        int[] tracks = selectionOverride.tracks;
        boolean isChecked = ((CheckedTextView) view).isChecked();
        boolean adaptiveAllowed = isAdaptiveAllowed(groupIndex);
        boolean multipleAllowed = adaptiveAllowed || canSelectMultiple();
        // Unchecking a selected track: if it was the group's only track, the override is dropped,
        // so the group falls back to Auto; otherwise the track is removed from the list. For
        // example, tracks [1,3] become [1] when 3 is clicked.
        if (isChecked && multipleAllowed) {
            if (overrideLength == 1) {
                this.overrides.remove(groupIndex);
                return;
            } else {
                this.overrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, removeTrack(tracks, trackIndex)));
                return;
            }
        }
        // A checked track in a group that allows neither adaptive nor multiple selection stays
        // selected.
        if (isChecked) {
            return;
        }
        // An unchecked track is added to the group's tracks when adaptive selection is allowed,
        // and otherwise replaces them. For example, [1] plus 3 becomes [1,3] or just [3].
        if (adaptiveAllowed) {
            this.overrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, appendTrack(tracks, trackIndex)));
        } else {
            this.overrides.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex));
        }
    }

    /**
     * Needs the flag, more than one track in the group, and adaptive support other than 0 counting
     * only supported tracks.
     */
    public final boolean isAdaptiveAllowed(int group) {
        return this.allowAdaptiveSelections && this.trackGroups.get(group).length > 1 && this.mappedTrackInfo.getAdaptiveSupport(this.rendererIndex, group, false) != 0;
    }

    /**
     * Multiple overrides only matter when more than one group exists.
     */
    public final boolean canSelectMultiple() {
        return this.allowMultipleOverrides && this.trackGroups.length > 1;
    }

    /**
     * Assumes trackViews has been built; it is null until rebuildTrackViews has run with mapped
     * track info.
     */
    public final void updateViewStates() {
        this.disableOption.setChecked(this.isDisabled);
        this.autoOption.setChecked(!this.isDisabled && this.overrides.size() == 0);
        int groupCount = this.trackViews.length;
        for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
            // Groups with no override have all their rows unchecked.
            DefaultTrackSelector.SelectionOverride selectionOverride = this.overrides.get(groupIndex);
            int trackCount = this.trackViews[groupIndex].length;
            for (int position = 0; position < trackCount; position++) {
                if (selectionOverride != null) {
                    TrackItem trackItem = (TrackItem) Assertions.checkNotNull(this.trackViews[groupIndex][position].getTag());
                    // With several selected tracks, the status text ends up showing the last one
                    // in row order.
                    if (selectionOverride.containsTrack(trackItem.trackIndex)) {
                        TextView statusText = this.statusText;
                        if (statusText != null) {
                            // Renderers 1 and 3 are shown by label and language
                            if (this.rendererIndex == 1 || this.rendererIndex == 3) {
                                statusText.setText(buildTrackLabel(trackItem.format));
                            } else {
                                statusText.setText(this.trackNameProvider.getTrackName(trackItem.format));
                            }
                        }
                    }
                    CheckedTextView checkedTextView = this.trackViews[groupIndex][position];
                    checkedTextView.setChecked(selectionOverride.containsTrack(trackItem.trackIndex));
                } else {
                    this.trackViews[groupIndex][position].setChecked(false);
                }
            }
        }
        // Off and Auto take precedence over any track name written to the status text above.
        if (this.statusText != null && this.disableOption.isChecked()) {
            this.statusText.setText(R.string.offOption);
        } else if (this.statusText != null && this.autoOption.isChecked()) {
            this.statusText.setText(R.string.trackSelectionAuto);
        }
    }

    /**
     * Joins the label and the display name of the language without a separator, and skips "und".
     * For example, label "Main" with language "en" gives "MainEnglish" in an English default
     * locale; neither value gives an empty string.
     */
    public String buildTrackLabel(Format format) {
        String language = format.language;
        String label = format.label;
        StringBuilder sb = new StringBuilder();
        if (label != null) {
            sb.append(label);
        }
        if (language != null && !language.equals("und")) {
            sb.append(new Locale(language).getDisplayLanguage());
        }
        return sb.toString();
    }

    /**
     * Returns a new array one longer with trackIndex at the end; for example, [1,3] plus 5 gives
     * [1,3,5].
     */
    public static int[] appendTrack(int[] tracks, int trackIndex) {
        int[] newTracks = Arrays.copyOf(tracks, tracks.length + 1);
        newTracks[newTracks.length - 1] = trackIndex;
        return newTracks;
    }

    /**
     * Expects trackIndex to appear exactly once, since the result is one shorter; for example,
     * [1,3,5] minus 3 gives [1,5].
     */
    public static int[] removeTrack(int[] tracks, int trackIndex) {
        int[] newTracks = new int[tracks.length - 1];
        int length = tracks.length;
        int i = 0;
        int newIndex = 0;
        while (i < length) {
            int track = tracks[i];
            if (track != trackIndex) {
                newTracks[newIndex] = track;
                newIndex++;
            }
            i++;
        }
        return newTracks;
    }

    /**
     * Attached to each track row as its tag, tying a sorted row back to its group and track index
     * in the mapped track info.
     */
    public static final class TrackItem {
        public final int groupIndex;
        public final int trackIndex;
        public final Format format;

        public TrackItem(int groupIndex, int trackIndex, Format format) {
            this.groupIndex = groupIndex;
            this.trackIndex = trackIndex;
            this.format = format;
        }
    }

    /**
     * Shared by every clickable row; it sends each click back to the owning view's handleClick.
     */
    public class TrackClickListener implements View.OnClickListener {
        public TrackClickListener(DefaultConstructorMarker marker) {
            this();
        }

        public TrackClickListener() {
        }

        @Override
        public void onClick(View view) {
            TrackSelectionView.dispatchClick(TrackSelectionView.this, view);
        }
    }

    /**
     * Static path from the click listener to handleClick on the given view.
     */
    public static void dispatchClick(TrackSelectionView trackSelectionView, View view) {
        trackSelectionView.handleClick(view);
    }
}

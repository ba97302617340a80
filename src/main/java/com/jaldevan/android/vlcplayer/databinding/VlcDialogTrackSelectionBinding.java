/*
 * Binds the track-selection dialog layout to typed view references: a tab strip, a pager beneath
 * it, and two text buttons. Callers get an instance in one of two ways. The static inflate methods
 * inflate the layout, and bind wraps a view already inflated from it. The overloads without a
 * component argument forward to the deprecated ones, passing DataBindingUtil's default component.
 * The concrete subclass fills the four final fields once in the constructor, so they do not change
 * afterwards.
 */
package com.jaldevan.android.vlcplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldevan.android.vlcplayer.R;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VlcDialogTrackSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TabLayout tabVlcTrackSelection;

  @NonNull
  public final ViewPager viewpagerVlcTrack;

  /**
   * Stores the views the subclass found in the inflated hierarchy; the local field count is passed
   * unchanged to ViewDataBinding.
   */
  public VlcDialogTrackSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnOk, TabLayout tabVlcTrackSelection, ViewPager viewpagerVlcTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.tabVlcTrackSelection = tabVlcTrackSelection;
    this.viewpagerVlcTrack = viewpagerVlcTrack;
  }

  @NonNull
  public static VlcDialogTrackSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VlcDialogTrackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false yields a detached hierarchy, so the caller must add
    // the root view itself, for example as a dialog's content.
    return ViewDataBinding.<VlcDialogTrackSelectionBinding>inflateInternal(inflater, R.layout.vlc_dialog_track_selection, null, false, bindingComponent);
  }

  @NonNull
  public static VlcDialogTrackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VlcDialogTrackSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a parent and attachToRoot true the hierarchy is added to that parent; with false the
    // parent only supplies layout parameters.
    return ViewDataBinding.<VlcDialogTrackSelectionBinding>inflateInternal(inflater, R.layout.vlc_dialog_track_selection, root, attachToRoot, bindingComponent);
  }

  public static VlcDialogTrackSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VlcDialogTrackSelectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from the track-selection dialog layout; the layout id
    // tells ViewDataBinding which binding to build.
    return (VlcDialogTrackSelectionBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.vlc_dialog_track_selection);
  }
}

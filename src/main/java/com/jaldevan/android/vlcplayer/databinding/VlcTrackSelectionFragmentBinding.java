/*
 * Binds the track-list fragment layout, whose only referenced view is a RecyclerView. Instances
 * come from the static inflate overloads, which inflate the layout, or from bind, which wraps a
 * view already inflated from it. The variants without a component delegate to the deprecated ones
 * with DataBindingUtil's default component. The list field is set once in the constructor and
 * stays fixed.
 */
package com.jaldevan.android.vlcplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaldevan.android.vlcplayer.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class VlcTrackSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerVlcMediaTrack;

  /**
   * The local field count passes straight through to ViewDataBinding.
   */
  public VlcTrackSelectionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerVlcMediaTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerVlcMediaTrack = recyclerVlcMediaTrack;
  }

  @NonNull
  public static VlcTrackSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VlcTrackSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false the returned root is detached, leaving the caller to
    // decide where it goes.
    return ViewDataBinding.<VlcTrackSelectionFragmentBinding>inflateInternal(inflater, R.layout.vlc_track_selection_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static VlcTrackSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VlcTrackSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With a parent and attachToRoot true the list is added to that parent; with false the parent
    // only supplies layout parameters.
    return ViewDataBinding.<VlcTrackSelectionFragmentBinding>inflateInternal(inflater, R.layout.vlc_track_selection_fragment, root, attachToRoot, bindingComponent);
  }

  public static VlcTrackSelectionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VlcTrackSelectionFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id selects which binding ViewDataBinding creates for the view; the cast assumes
    // the view came from that layout.
    return (VlcTrackSelectionFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.vlc_track_selection_fragment);
  }
}

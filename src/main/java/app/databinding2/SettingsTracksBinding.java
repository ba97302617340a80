/*
 * Gives typed access to the track settings layout. The layout has three TrackSelectionView lists
 * for video, audio and subtitle tracks, each paired with a scroll view, a label and a hint. It
 * also has a title, a footer hint, and a row with apply and cancel buttons. inflate builds the
 * hierarchy and delegates to bind, which resolves seventeen children by id in a fixed order and
 * fails on the first one that is absent. The resulting object only holds references and adds no
 * behaviour of its own.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;
import com.alletec.player.utils.TrackSelectionView;

public final class SettingsTracksBinding implements ViewBinding {
  /**
   * The top LinearLayout of the inflated tree, returned by getRoot. trackPanel refers to this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final TrackSelectionView videoTracks;

  @NonNull
  public final TrackSelectionView audioTracks;

  @NonNull
  public final TrackSelectionView subtitleTracks;

  /**
   * This field is assigned from the root in bind rather than found by id, so it is always the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout trackPanel;

  @NonNull
  public final ScrollView videoScroll;

  @NonNull
  public final ScrollView audioScroll;

  @NonNull
  public final ScrollView subtitleScroll;

  @NonNull
  public final AppCompatTextView videoLabel;

  @NonNull
  public final AppCompatTextView audioLabel;

  @NonNull
  public final AppCompatTextView subtitleLabel;

  @NonNull
  public final AppCompatTextView videoHint;

  @NonNull
  public final AppCompatTextView audioHint;

  @NonNull
  public final AppCompatTextView subtitleHint;

  @NonNull
  public final AppCompatTextView footerHint;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final AppCompatTextView applyButton;

  @NonNull
  public final AppCompatTextView cancelButton;

  /**
   * The constructor only stores references. bind is the path that guarantees every argument is
   * non-null, so direct callers must keep that rule themselves.
   */
  public SettingsTracksBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titleView, @NonNull TrackSelectionView videoTracks,
      @NonNull TrackSelectionView audioTracks, @NonNull TrackSelectionView subtitleTracks,
      @NonNull LinearLayout trackPanel, @NonNull ScrollView videoScroll,
      @NonNull ScrollView audioScroll, @NonNull ScrollView subtitleScroll,
      @NonNull AppCompatTextView videoLabel, @NonNull AppCompatTextView audioLabel,
      @NonNull AppCompatTextView subtitleLabel, @NonNull AppCompatTextView videoHint,
      @NonNull AppCompatTextView audioHint, @NonNull AppCompatTextView subtitleHint,
      @NonNull AppCompatTextView footerHint, @NonNull LinearLayout buttonRow,
      @NonNull AppCompatTextView applyButton, @NonNull AppCompatTextView cancelButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.videoTracks = videoTracks;
    this.audioTracks = audioTracks;
    this.subtitleTracks = subtitleTracks;
    this.trackPanel = trackPanel;
    this.videoScroll = videoScroll;
    this.audioScroll = audioScroll;
    this.subtitleScroll = subtitleScroll;
    this.videoLabel = videoLabel;
    this.audioLabel = audioLabel;
    this.subtitleLabel = subtitleLabel;
    this.videoHint = videoHint;
    this.audioHint = audioHint;
    this.subtitleHint = subtitleHint;
    this.footerHint = footerHint;
    this.buttonRow = buttonRow;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTracksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTracksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only provides layout params, and it is then
    // attached by the explicit addView. A null parent combined with attachToParent true therefore
    // fails at addView.
    View root = inflater.inflate(R2.Layouts.settings_tracks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTracksBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, so a break carries the missing view's id out of the block. For
    // example, if tracks_audio is missing, the search stops there, id still equals tracks_audio,
    // and the later lookups are skipped.
    missingId: {
      id = R2.Id.tracks_title;
      AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R2.Id.tracks_video;
      TrackSelectionView videoTracks = ViewBindings.findChildViewById(rootView, id);
      if (videoTracks == null) {
        break missingId;
      }

      id = R2.Id.tracks_audio;
      TrackSelectionView audioTracks = ViewBindings.findChildViewById(rootView, id);
      if (audioTracks == null) {
        break missingId;
      }

      id = R2.Id.tracks_subtitle;
      TrackSelectionView subtitleTracks = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTracks == null) {
        break missingId;
      }

      // The panel comes from casting rootView, not from a search, so it cannot hit the missing-id
      // path. A root that is not a LinearLayout throws a ClassCastException here.
      LinearLayout trackPanel = (LinearLayout) rootView;

      id = R2.Id.tracks_video_scroll;
      ScrollView videoScroll = ViewBindings.findChildViewById(rootView, id);
      if (videoScroll == null) {
        break missingId;
      }

      id = R2.Id.tracks_audio_scroll;
      ScrollView audioScroll = ViewBindings.findChildViewById(rootView, id);
      if (audioScroll == null) {
        break missingId;
      }

      id = R2.Id.tracks_subtitle_scroll;
      ScrollView subtitleScroll = ViewBindings.findChildViewById(rootView, id);
      if (subtitleScroll == null) {
        break missingId;
      }

      id = R2.Id.tracks_video_label;
      AppCompatTextView videoLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoLabel == null) {
        break missingId;
      }

      id = R2.Id.tracks_audio_label;
      AppCompatTextView audioLabel = ViewBindings.findChildViewById(rootView, id);
      if (audioLabel == null) {
        break missingId;
      }

      id = R2.Id.tracks_subtitle_label;
      AppCompatTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R2.Id.tracks_video_hint;
      AppCompatTextView videoHint = ViewBindings.findChildViewById(rootView, id);
      if (videoHint == null) {
        break missingId;
      }

      id = R2.Id.tracks_audio_hint;
      AppCompatTextView audioHint = ViewBindings.findChildViewById(rootView, id);
      if (audioHint == null) {
        break missingId;
      }

      id = R2.Id.tracks_subtitle_hint;
      AppCompatTextView subtitleHint = ViewBindings.findChildViewById(rootView, id);
      if (subtitleHint == null) {
        break missingId;
      }

      id = R2.Id.tracks_footer_hint;
      AppCompatTextView footerHint = ViewBindings.findChildViewById(rootView, id);
      if (footerHint == null) {
        break missingId;
      }

      // The result is assigned to a LinearLayout variable, so a view with this id but a different
      // type fails with a ClassCastException at this line rather than through the missing-id path.
      id = R2.Id.tracks_button_row;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = R2.Id.tracks_apply;
      AppCompatTextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R2.Id.tracks_cancel;
      AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. A root of any other type has already failed
      // at the trackPanel cast, so this cast always succeeds when it is reached.
      return new SettingsTracksBinding((LinearLayout) rootView, titleView, videoTracks, audioTracks,
          subtitleTracks, trackPanel, videoScroll, audioScroll, subtitleScroll, videoLabel,
          audioLabel, subtitleLabel, videoHint, audioHint, subtitleHint, footerHint, buttonRow,
          applyButton, cancelButton);
    }
    // This code is reached only through a break. getResourceName gives the readable resource name
    // of the id that was not found, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

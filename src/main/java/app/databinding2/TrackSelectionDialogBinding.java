/*
 * Binds a track selection dialog layout with view binding. The layout is a ScrollView containing a
 * TrackSelectionView. inflate creates the layout and calls bind. bind casts the root and looks up
 * the one child view, then returns a binding or throws naming the missing id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alletec.player.utils.TrackSelectionView;

import com.example.purpleiptv.R2;

public final class TrackSelectionDialogBinding implements ViewBinding {

  /**
   * Holds the same object as scrollView, since bind passes the root as both.
   */
  @NonNull
  public final ScrollView rootView;

   // views
  @NonNull
  public final ScrollView scrollView;
  @NonNull
  public final TrackSelectionView trackSelectionView;

  public TrackSelectionDialogBinding(@NonNull ScrollView rootView
      , @NonNull ScrollView scrollView, @NonNull TrackSelectionView trackSelectionView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.trackSelectionView = trackSelectionView;
  }

  @Override
  @NonNull

  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the view matching layout params; addView below attaches
    // it only when asked.
    View root = inflater.inflate(R2.Layouts.trackSelectionDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSelectionDialogBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ScrollView fails here with
    // ClassCastException.
    ScrollView scrollView = (ScrollView) rootView;

    // id holds the looked-up view id, so a missing view can be reported by name.
    int id;
    // If the lookup fails, control jumps past the return with id still set to the track selection
    // view's id.
    missingId: {
      id = R2.Id.trackSelectionView;
      TrackSelectionView trackSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as scrollView.
      return new TrackSelectionDialogBinding((ScrollView) rootView, scrollView, trackSelectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

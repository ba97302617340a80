/*
 * Keeps the loading grid layout's root, progress bar and vertical grid for direct access. inflate
 * and inflateAttached inflate loading_grid and pass the root to bind. bind finds the progress bar
 * and then the grid among the root's children and throws a NullPointerException naming the first
 * id it cannot find.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class LoadingGridBinding implements ViewBinding {

  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ProgressBar progressBar;

  @NonNull public final VerticalGridView gridView;

  public LoadingGridBinding(
      @NonNull ConstraintLayout rootLayout, @NonNull ProgressBar progressBar,
      @NonNull VerticalGridView gridView) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Lookup order is progress bar first, then grid, so when both are missing the message names
   * loading_progress_bar.
   */
  @NonNull
  public static LoadingGridBinding bind(@NonNull View view) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R2.Id.loading_progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R2.Id.loading_grid_view;
      VerticalGridView gridView = ViewBindings.findChildViewById(view, id);
      if (gridView == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root of another type throws
      // ClassCastException.
      return new LoadingGridBinding((ConstraintLayout) view, progressBar, gridView);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LoadingGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view comes back unattached and without layout params taken from a
    // container.
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static LoadingGridBinding inflateAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout's root, which
    // bind needs; addView below does the attaching.
    View root = inflater.inflate(R2.Layouts.loading_grid, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }
}

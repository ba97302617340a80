/*
 * Holds direct references to the views of the detail_info layout, so callers can set name, year,
 * genre, duration, cast, director and rating text without repeated lookups. Callers either use
 * inflate, which builds the hierarchy and then calls bind, or call bind on a hierarchy that is
 * already inflated. bind resolves every required child by id and builds the instance in one step.
 * Each field is final and set once by the constructor, so a binding always refers to one fixed
 * view tree.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;

public final class DetailInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView yearView;

  /**
   * This is a ConstraintLayout Group rather than a container: changing its visibility changes the
   * visibility of every view it references at once.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final TextView genreView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final TextView castView;

  @NonNull
  public final TextView directorView;

  @NonNull
  public final TextView ratingView;

  public DetailInfoBinding(@NonNull ConstraintLayout root, @NonNull TextView nameView,
      @NonNull TextView yearView, @NonNull Group detailsGroup, @NonNull TextView genreView,
      @NonNull TextView durationView, @NonNull TextView castView,
      @NonNull TextView directorView, @NonNull TextView ratingView) {
    this.root = root;
    this.nameView = nameView;
    this.yearView = yearView;
    this.detailsGroup = detailsGroup;
    this.genreView = genreView;
    this.durationView = durationView;
    this.castView = castView;
    this.directorView = directorView;
    this.ratingView = ratingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so the parent only supplies layout params,
    // and the view is added explicitly below. Because of this, parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R2.Layouts.detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming exactly the view that
    // was not found. Lookups run in field order and stop at the first miss, and the code after the
    // block reports that id.
    missingId: {
      id = R2.Id.detail_info_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R2.Id.detail_info_year;
      TextView yearView = ViewBindings.findChildViewById(rootView, id);
      if (yearView == null) {
        break missingId;
      }

      id = R2.Id.detail_info_group;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R2.Id.detail_info_genre;
      TextView genreView = ViewBindings.findChildViewById(rootView, id);
      if (genreView == null) {
        break missingId;
      }

      id = R2.Id.detail_info_duration;
      TextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R2.Id.detail_info_cast;
      TextView castView = ViewBindings.findChildViewById(rootView, id);
      if (castView == null) {
        break missingId;
      }

      id = R2.Id.detail_info_director;
      TextView directorView = ViewBindings.findChildViewById(rootView, id);
      if (directorView == null) {
        break missingId;
      }

      id = R2.Id.detail_info_rating;
      TextView ratingView = ViewBindings.findChildViewById(rootView, id);
      if (ratingView == null) {
        break missingId;
      }

      // This cast requires the root itself to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException, even when every child view was found.
      return new DetailInfoBinding((ConstraintLayout) rootView, nameView, yearView, detailsGroup,
          genreView, durationView, castView, directorView, ratingView);
    }
    // This point is reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

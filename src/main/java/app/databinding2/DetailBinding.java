/*
 * Binds the detail layout, giving typed access to its title, year, genre, cast, plot, rating,
 * duration and director texts, a poster image, a search field with its layout, and a divider. Both
 * inflate overloads create the tree and hand it to bind. bind looks up all twelve children by id
 * in a fixed order and builds the binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class DetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextInputLayout searchLayout;

  @NonNull
  public final TextView castText;

  @NonNull
  public final TextView plotText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView directorText;

  @NonNull
  public final View divider;

  /**
   * Takes views in the same order as the lookups in bind. The constructor does no checking of its
   * own, so a caller other than bind must pass the right non-null views itself.
   */
  public DetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView yearText, @NonNull TextView genreText,
      @NonNull TextInputEditText searchInput, @NonNull ImageView posterImage,
      @NonNull TextInputLayout searchLayout, @NonNull TextView castText,
      @NonNull TextView plotText, @NonNull TextView ratingText, @NonNull TextView durationText,
      @NonNull TextView directorText, @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.yearText = yearText;
    this.genreText = genreText;
    this.searchInput = searchInput;
    this.posterImage = posterImage;
    this.searchLayout = searchLayout;
    this.castText = castText;
    this.plotText = plotText;
    this.ratingText = ratingText;
    this.durationText = durationText;
    this.directorText = directorText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is not attached and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so that inflate returns the new root
    // rather than the parent. A true attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R2.Layouts.detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent. With both year_text and
      // plot_text missing, the search stops at year_text and plot_text is never checked.
      id = R2.Id.detail_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R2.Id.year_text;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R2.Id.genre_text;
      TextView genreText = ViewBindings.findChildViewById(rootView, id);
      if (genreText == null) {
        break missingId;
      }

      id = R2.Id.search_input;
      // findChildViewById is generic, so the declared type of the local decides the result type. A
      // view with this id of another class fails with ClassCastException at the assignment.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R2.Id.poster_image;
      ImageView posterImage = ViewBindings.findChildViewById(rootView, id);
      if (posterImage == null) {
        break missingId;
      }

      id = R2.Id.search_layout;
      TextInputLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R2.Id.cast_text;
      TextView castText = ViewBindings.findChildViewById(rootView, id);
      if (castText == null) {
        break missingId;
      }

      id = R2.Id.plot_text;
      TextView plotText = ViewBindings.findChildViewById(rootView, id);
      if (plotText == null) {
        break missingId;
      }

      id = R2.Id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R2.Id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R2.Id.director_text;
      TextView directorText = ViewBindings.findChildViewById(rootView, id);
      if (directorText == null) {
        break missingId;
      }

      id = R2.Id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A layout missing a child therefore
      // reports the missing id even if its root is not a ConstraintLayout.
      return new DetailBinding((ConstraintLayout) rootView, titleText, yearText, genreText,
          searchInput, posterImage, searchLayout, castText, plotText, ratingText, durationText,
          directorText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Abstract data binding for the movie_detail layout that exposes thirteen views, including an
 * ActionsView, as final fields filled by a subclass's constructor call. The static bind and
 * inflate overloads resolve or create the binding through the ViewDataBinding helpers with
 * R.layout.movie_detail and cast the result. The non-deprecated overloads supply DataBindingUtil's
 * default component and forward to the deprecated ones.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/**
* Data binding class for layout: res/layout/movie_detail.xml.
*/
public abstract class MovieDetailBinding extends ViewDataBinding {

  @NonNull
  public final ActionsView actionsView;

  @NonNull
  public final TextView castText;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView directorText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView genreText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView typeText;

  /**
   * Parameters come in a different order from the field declarations, so subclasses must pass
   * views positionally according to this signature.
   */
  public MovieDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView castText, TextView descText, ConstraintLayout infoLayout, Group group,
      ImageView posterImage, ActionsView actionsView, TextView directorText, TextView genreText,
      TextView yearText, TextView ratingText, TextView durationText, TextView nameText,
      TextView typeText) {
    // The superclass receives the component, the root and the observed local field count before
    // any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsView = actionsView;
    this.castText = castText;
    this.group = group;
    this.posterImage = posterImage;
    this.descText = descText;
    this.directorText = directorText;
    this.infoLayout = infoLayout;
    this.genreText = genreText;
    this.yearText = yearText;
    this.ratingText = ratingText;
    this.durationText = durationText;
    this.nameText = nameText;
    this.typeText = typeText;
  }

  @Deprecated
  public static MovieDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from movie_detail; the cast depends on that layout
    // id mapping to a MovieDetailBinding subclass.
    return (MovieDetailBinding)bind(component, view, R.layout.movie_detail);
  }

  public static MovieDetailBinding bind(@NonNull View view) {
    // Uses the default component, the same path as the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root has no parent-derived layout params and the caller adds
    // it where needed.
    return (MovieDetailBinding)inflateInternal(inflater, R.layout.movie_detail, null, false, component);
  }

  @NonNull
  public static MovieDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MovieDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent, the parent supplies layout params; attachToParent decides whether the root is
    // added to it.
    return (MovieDetailBinding)inflateInternal(inflater, R.layout.movie_detail, parent, attachToParent, component);
  }

  @NonNull
  public static MovieDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards with the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}

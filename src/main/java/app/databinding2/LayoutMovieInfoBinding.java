package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * The dashboard's movie and series description.
 */
public final class LayoutMovieInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtMovieTitle;

  @NonNull
  public final AppCompatTextView txtTypeTv;

  @NonNull
  public final AppCompatTextView txtReleaseYearTv;

  @NonNull
  public final AppCompatTextView txtDurationTv;

  @NonNull
  public final AppCompatTextView txtDescriptionTv;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final Group groupMovieDesc;

  @NonNull
  public final LayoutShimmerBinding layoutShimmer;

  private LayoutMovieInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtMovieTitle, @NonNull AppCompatTextView txtTypeTv,
      @NonNull AppCompatTextView txtReleaseYearTv, @NonNull AppCompatTextView txtDurationTv,
      @NonNull AppCompatTextView txtDescriptionTv, @NonNull LinearLayout layoutContent,
      @NonNull Group groupMovieDesc, @NonNull LayoutShimmerBinding layoutShimmer) {
    this.rootView = rootView;
    this.txtMovieTitle = txtMovieTitle;
    this.txtTypeTv = txtTypeTv;
    this.txtReleaseYearTv = txtReleaseYearTv;
    this.txtDurationTv = txtDurationTv;
    this.txtDescriptionTv = txtDescriptionTv;
    this.layoutContent = layoutContent;
    this.groupMovieDesc = groupMovieDesc;
    this.layoutShimmer = layoutShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMovieInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMovieInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_movie_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMovieInfoBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.txtMovieTitle;
      AppCompatTextView txtMovieTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMovieTitle == null) {
        break missingId;
      }
      id = R.id.txtTypeTv;
      AppCompatTextView txtTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeTv == null) {
        break missingId;
      }
      id = R.id.txtReleaseYearTv;
      AppCompatTextView txtReleaseYearTv = ViewBindings.findChildViewById(rootView, id);
      if (txtReleaseYearTv == null) {
        break missingId;
      }
      id = R.id.txtDurationTv;
      AppCompatTextView txtDurationTv = ViewBindings.findChildViewById(rootView, id);
      if (txtDurationTv == null) {
        break missingId;
      }
      id = R.id.txtDescriptionTv;
      AppCompatTextView txtDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionTv == null) {
        break missingId;
      }
      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.groupMovieDesc;
      Group groupMovieDesc = ViewBindings.findChildViewById(rootView, id);
      if (groupMovieDesc == null) {
        break missingId;
      }
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerBinding binding_layoutShimmer = LayoutShimmerBinding.bind(layoutShimmer);
      return new LayoutMovieInfoBinding((ConstraintLayout) rootView, txtMovieTitle, txtTypeTv,
          txtReleaseYearTv, txtDurationTv, txtDescriptionTv, layoutContent, groupMovieDesc,
          binding_layoutShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

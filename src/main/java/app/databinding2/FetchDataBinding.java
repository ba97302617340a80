package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * The data-fetch screen: progress of live TV, guide, movies and series.
 */
public final class FetchDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView txtFetchProgress;

  @NonNull
  public final AppCompatImageView imgLiveTv;

  @NonNull
  public final AppCompatTextView txtLiveTv;

  @NonNull
  public final FrameLayout layoutProgressLiveTv;

  @NonNull
  public final ProgressBar progressLiveTv;

  @NonNull
  public final AppCompatImageView imgLiveTvDone;

  @NonNull
  public final FrameLayout layoutProgressEpg;

  @NonNull
  public final ProgressBar progressEpg;

  @NonNull
  public final AppCompatImageView imgEpgDone;

  @NonNull
  public final FrameLayout layoutProgressMovie;

  @NonNull
  public final ProgressBar progressMovie;

  @NonNull
  public final AppCompatImageView imgMovieDone;

  @NonNull
  public final FrameLayout layoutProgressSeries;

  @NonNull
  public final ProgressBar progressSeries;

  @NonNull
  public final AppCompatImageView imgSeriesDone;

  @NonNull
  public final LayoutHeaderBinding header;

  private FetchDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView txtFetchProgress, @NonNull AppCompatImageView imgLiveTv,
      @NonNull AppCompatTextView txtLiveTv, @NonNull FrameLayout layoutProgressLiveTv,
      @NonNull ProgressBar progressLiveTv, @NonNull AppCompatImageView imgLiveTvDone,
      @NonNull FrameLayout layoutProgressEpg, @NonNull ProgressBar progressEpg,
      @NonNull AppCompatImageView imgEpgDone, @NonNull FrameLayout layoutProgressMovie,
      @NonNull ProgressBar progressMovie, @NonNull AppCompatImageView imgMovieDone,
      @NonNull FrameLayout layoutProgressSeries, @NonNull ProgressBar progressSeries,
      @NonNull AppCompatImageView imgSeriesDone, @NonNull LayoutHeaderBinding header) {
    this.rootView = rootView;
    this.txtFetchProgress = txtFetchProgress;
    this.imgLiveTv = imgLiveTv;
    this.txtLiveTv = txtLiveTv;
    this.layoutProgressLiveTv = layoutProgressLiveTv;
    this.progressLiveTv = progressLiveTv;
    this.imgLiveTvDone = imgLiveTvDone;
    this.layoutProgressEpg = layoutProgressEpg;
    this.progressEpg = progressEpg;
    this.imgEpgDone = imgEpgDone;
    this.layoutProgressMovie = layoutProgressMovie;
    this.progressMovie = progressMovie;
    this.imgMovieDone = imgMovieDone;
    this.layoutProgressSeries = layoutProgressSeries;
    this.progressSeries = progressSeries;
    this.imgSeriesDone = imgSeriesDone;
    this.header = header;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FetchDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FetchDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fetch_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FetchDataBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.txtFetchProgress;
      AppCompatTextView txtFetchProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtFetchProgress == null) {
        break missingId;
      }
      id = R.id.imgLiveTv;
      AppCompatImageView imgLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveTv == null) {
        break missingId;
      }
      id = R.id.txtLiveTv;
      AppCompatTextView txtLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTv == null) {
        break missingId;
      }
      id = R.id.layoutProgressLiveTv;
      FrameLayout layoutProgressLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressLiveTv == null) {
        break missingId;
      }
      id = R.id.progressLiveTv;
      ProgressBar progressLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (progressLiveTv == null) {
        break missingId;
      }
      id = R.id.imgLiveTvDone;
      AppCompatImageView imgLiveTvDone = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveTvDone == null) {
        break missingId;
      }
      id = R.id.layoutProgressEpg;
      FrameLayout layoutProgressEpg = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressEpg == null) {
        break missingId;
      }
      id = R.id.progressEpg;
      ProgressBar progressEpg = ViewBindings.findChildViewById(rootView, id);
      if (progressEpg == null) {
        break missingId;
      }
      id = R.id.imgEpgDone;
      AppCompatImageView imgEpgDone = ViewBindings.findChildViewById(rootView, id);
      if (imgEpgDone == null) {
        break missingId;
      }
      id = R.id.layoutProgressMovie;
      FrameLayout layoutProgressMovie = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressMovie == null) {
        break missingId;
      }
      id = R.id.progressMovie;
      ProgressBar progressMovie = ViewBindings.findChildViewById(rootView, id);
      if (progressMovie == null) {
        break missingId;
      }
      id = R.id.imgMovieDone;
      AppCompatImageView imgMovieDone = ViewBindings.findChildViewById(rootView, id);
      if (imgMovieDone == null) {
        break missingId;
      }
      id = R.id.layoutProgressSeries;
      FrameLayout layoutProgressSeries = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressSeries == null) {
        break missingId;
      }
      id = R.id.progressSeries;
      ProgressBar progressSeries = ViewBindings.findChildViewById(rootView, id);
      if (progressSeries == null) {
        break missingId;
      }
      id = R.id.imgSeriesDone;
      AppCompatImageView imgSeriesDone = ViewBindings.findChildViewById(rootView, id);
      if (imgSeriesDone == null) {
        break missingId;
      }
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);
      return new FetchDataBinding((ConstraintLayout) rootView, txtFetchProgress, imgLiveTv,
          txtLiveTv, layoutProgressLiveTv, progressLiveTv, imgLiveTvDone, layoutProgressEpg,
          progressEpg, imgEpgDone, layoutProgressMovie, progressMovie, imgMovieDone,
          layoutProgressSeries, progressSeries, imgSeriesDone, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

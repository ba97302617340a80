package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * The classic dashboard: preview player, the recent-channel row, the section tiles and the
 * channel or movie description.
 */
public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackdrop;

  @NonNull
  public final FrameLayout playerHolder;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final AppCompatTextView txtRowTitle;

  @NonNull
  public final HorizontalGridView hgvRecentChannel;

  @NonNull
  public final AppCompatTextView txtDashNoData;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final View bottomView;

  @NonNull
  public final AppCompatImageView imgDirection;

  @NonNull
  public final ConstraintLayout layoutLiveTv;

  @NonNull
  public final AppCompatImageView imgLiveTv;

  @NonNull
  public final AppCompatTextView btnLiveTv;

  @NonNull
  public final ConstraintLayout layoutMovie;

  @NonNull
  public final AppCompatImageView imgMovies;

  @NonNull
  public final AppCompatTextView btnMovie;

  @NonNull
  public final ConstraintLayout layoutSeries;

  @NonNull
  public final AppCompatImageView imgSeries;

  @NonNull
  public final AppCompatTextView btnSeries;

  @NonNull
  public final ConstraintLayout layoutEpg;

  @NonNull
  public final AppCompatImageView imgEpg;

  @NonNull
  public final AppCompatTextView btnEpg;

  @NonNull
  public final ConstraintLayout layoutCatchUp;

  @NonNull
  public final AppCompatImageView imgCatchUp;

  @NonNull
  public final AppCompatTextView btnCatchUp;

  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final LayoutChannelInfoBinding channelInfo;

  @NonNull
  public final LayoutMovieInfoBinding movieInfo;

  private DashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgBackdrop, @NonNull FrameLayout playerHolder,
      @NonNull PlayerView playerView, @NonNull BluePlayerView bluePlayerView,
      @NonNull AppCompatTextView txtRowTitle, @NonNull HorizontalGridView hgvRecentChannel,
      @NonNull AppCompatTextView txtDashNoData, @NonNull ConstraintLayout bottomBar,
      @NonNull View bottomView, @NonNull AppCompatImageView imgDirection,
      @NonNull ConstraintLayout layoutLiveTv, @NonNull AppCompatImageView imgLiveTv,
      @NonNull AppCompatTextView btnLiveTv, @NonNull ConstraintLayout layoutMovie,
      @NonNull AppCompatImageView imgMovies, @NonNull AppCompatTextView btnMovie,
      @NonNull ConstraintLayout layoutSeries, @NonNull AppCompatImageView imgSeries,
      @NonNull AppCompatTextView btnSeries, @NonNull ConstraintLayout layoutEpg,
      @NonNull AppCompatImageView imgEpg, @NonNull AppCompatTextView btnEpg,
      @NonNull ConstraintLayout layoutCatchUp, @NonNull AppCompatImageView imgCatchUp,
      @NonNull AppCompatTextView btnCatchUp, @NonNull LayoutHeaderBinding layoutHeader,
      @NonNull LayoutChannelInfoBinding channelInfo, @NonNull LayoutMovieInfoBinding movieInfo) {
    this.rootView = rootView;
    this.imgBackdrop = imgBackdrop;
    this.playerHolder = playerHolder;
    this.playerView = playerView;
    this.bluePlayerView = bluePlayerView;
    this.txtRowTitle = txtRowTitle;
    this.hgvRecentChannel = hgvRecentChannel;
    this.txtDashNoData = txtDashNoData;
    this.bottomBar = bottomBar;
    this.bottomView = bottomView;
    this.imgDirection = imgDirection;
    this.layoutLiveTv = layoutLiveTv;
    this.imgLiveTv = imgLiveTv;
    this.btnLiveTv = btnLiveTv;
    this.layoutMovie = layoutMovie;
    this.imgMovies = imgMovies;
    this.btnMovie = btnMovie;
    this.layoutSeries = layoutSeries;
    this.imgSeries = imgSeries;
    this.btnSeries = btnSeries;
    this.layoutEpg = layoutEpg;
    this.imgEpg = imgEpg;
    this.btnEpg = btnEpg;
    this.layoutCatchUp = layoutCatchUp;
    this.imgCatchUp = imgCatchUp;
    this.btnCatchUp = btnCatchUp;
    this.layoutHeader = layoutHeader;
    this.channelInfo = channelInfo;
    this.movieInfo = movieInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.imgBackdrop;
      AppCompatImageView imgBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (imgBackdrop == null) {
        break missingId;
      }
      id = R.id.playerHolder;
      FrameLayout playerHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerHolder == null) {
        break missingId;
      }
      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      id = R.id.bluePlayerView;
      BluePlayerView bluePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (bluePlayerView == null) {
        break missingId;
      }
      id = R.id.txtRowTitle;
      AppCompatTextView txtRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRowTitle == null) {
        break missingId;
      }
      id = R.id.hgvRecentChannel;
      HorizontalGridView hgvRecentChannel = ViewBindings.findChildViewById(rootView, id);
      if (hgvRecentChannel == null) {
        break missingId;
      }
      id = R.id.txtDashNoData;
      AppCompatTextView txtDashNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtDashNoData == null) {
        break missingId;
      }
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      id = R.id.imgDirection;
      AppCompatImageView imgDirection = ViewBindings.findChildViewById(rootView, id);
      if (imgDirection == null) {
        break missingId;
      }
      id = R.id.layoutLiveTv;
      ConstraintLayout layoutLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveTv == null) {
        break missingId;
      }
      id = R.id.imgLiveTv;
      AppCompatImageView imgLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveTv == null) {
        break missingId;
      }
      id = R.id.btnLiveTv;
      AppCompatTextView btnLiveTv = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveTv == null) {
        break missingId;
      }
      id = R.id.layoutMovie;
      ConstraintLayout layoutMovie = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovie == null) {
        break missingId;
      }
      id = R.id.imgMovies;
      AppCompatImageView imgMovies = ViewBindings.findChildViewById(rootView, id);
      if (imgMovies == null) {
        break missingId;
      }
      id = R.id.btnMovie;
      AppCompatTextView btnMovie = ViewBindings.findChildViewById(rootView, id);
      if (btnMovie == null) {
        break missingId;
      }
      id = R.id.layoutSeries;
      ConstraintLayout layoutSeries = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeries == null) {
        break missingId;
      }
      id = R.id.imgSeries;
      AppCompatImageView imgSeries = ViewBindings.findChildViewById(rootView, id);
      if (imgSeries == null) {
        break missingId;
      }
      id = R.id.btnSeries;
      AppCompatTextView btnSeries = ViewBindings.findChildViewById(rootView, id);
      if (btnSeries == null) {
        break missingId;
      }
      id = R.id.layoutEpg;
      ConstraintLayout layoutEpg = ViewBindings.findChildViewById(rootView, id);
      if (layoutEpg == null) {
        break missingId;
      }
      id = R.id.imgEpg;
      AppCompatImageView imgEpg = ViewBindings.findChildViewById(rootView, id);
      if (imgEpg == null) {
        break missingId;
      }
      id = R.id.btnEpg;
      AppCompatTextView btnEpg = ViewBindings.findChildViewById(rootView, id);
      if (btnEpg == null) {
        break missingId;
      }
      id = R.id.layoutCatchUp;
      ConstraintLayout layoutCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (layoutCatchUp == null) {
        break missingId;
      }
      id = R.id.imgCatchUp;
      AppCompatImageView imgCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (imgCatchUp == null) {
        break missingId;
      }
      id = R.id.btnCatchUp;
      AppCompatTextView btnCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (btnCatchUp == null) {
        break missingId;
      }
      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);
      id = R.id.channelInfo;
      View channelInfo = ViewBindings.findChildViewById(rootView, id);
      if (channelInfo == null) {
        break missingId;
      }
      LayoutChannelInfoBinding binding_channelInfo = LayoutChannelInfoBinding.bind(channelInfo);
      id = R.id.movieInfo;
      View movieInfo = ViewBindings.findChildViewById(rootView, id);
      if (movieInfo == null) {
        break missingId;
      }
      LayoutMovieInfoBinding binding_movieInfo = LayoutMovieInfoBinding.bind(movieInfo);
      return new DashboardBinding((ConstraintLayout) rootView, imgBackdrop, playerHolder,
          playerView, bluePlayerView, txtRowTitle, hgvRecentChannel, txtDashNoData, bottomBar,
          bottomView, imgDirection, layoutLiveTv, imgLiveTv, btnLiveTv, layoutMovie, imgMovies,
          btnMovie, layoutSeries, imgSeries, btnSeries, layoutEpg, imgEpg, btnEpg, layoutCatchUp,
          imgCatchUp, btnCatchUp, binding_layoutHeader, binding_channelInfo, binding_movieInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

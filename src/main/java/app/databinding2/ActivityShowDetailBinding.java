package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alletec.player.customviews.SvgRatingBar;
import com.example.purpleiptv.R;

/**
 * The show detail screen: backdrop, poster, details, seasons and episodes, or the channel list.
 */
public final class ActivityShowDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgHeader;

  @NonNull
  public final AppCompatImageView imgBackdrop;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutDetails;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final AppCompatImageView imgPoster;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtCategoryType;

  @NonNull
  public final AppCompatTextView txtGenre;

  @NonNull
  public final AppCompatTextView txtDuration;

  @NonNull
  public final AppCompatTextView txtReleaseDate;

  @NonNull
  public final AppCompatTextView txtRating;

  @NonNull
  public final SvgRatingBar ratingBarDetails;

  @NonNull
  public final AppCompatTextView txtPlot;

  @NonNull
  public final AppCompatButton btnWatchNowSD;

  @NonNull
  public final AppCompatButton btnWatchTrailerSD;

  @NonNull
  public final AppCompatImageView imgFavoriteMovie;

  @NonNull
  public final AppCompatImageView imgFavoriteSeries;

  @NonNull
  public final HorizontalGridView hgvSeasons;

  @NonNull
  public final HorizontalGridView hgvEpisodes;

  @NonNull
  public final ProgressBar progressLoadSeriesEpisode;

  @NonNull
  public final AppCompatTextView txtNoDataforSeriesEpisodes;

  @NonNull
  public final AppCompatEditText edtSearch;

  @NonNull
  public final AppCompatImageView btnClearSearch;

  @NonNull
  public final VerticalGridView vgvChannelList;

  @NonNull
  public final AppCompatTextView txtNoDataforChannelVgv;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final ProgressBar progressLoad;

  @NonNull
  public final LayoutHeaderBinding layoutHeader;

  @NonNull
  public final HeaderInfoBinding layoutHeaderInfo;

  @NonNull
  public final LayoutShimmerBinding layoutShimmer;

  private ActivityShowDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bgHeader,
      @NonNull AppCompatImageView imgBackdrop, @NonNull ConstraintLayout layoutTop,
      @NonNull ConstraintLayout layoutDetails, @NonNull ConstraintLayout layoutContent,
      @NonNull AppCompatImageView imgPoster, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtCategoryType, @NonNull AppCompatTextView txtGenre,
      @NonNull AppCompatTextView txtDuration, @NonNull AppCompatTextView txtReleaseDate,
      @NonNull AppCompatTextView txtRating, @NonNull SvgRatingBar ratingBarDetails,
      @NonNull AppCompatTextView txtPlot, @NonNull AppCompatButton btnWatchNowSD,
      @NonNull AppCompatButton btnWatchTrailerSD, @NonNull AppCompatImageView imgFavoriteMovie,
      @NonNull AppCompatImageView imgFavoriteSeries, @NonNull HorizontalGridView hgvSeasons,
      @NonNull HorizontalGridView hgvEpisodes, @NonNull ProgressBar progressLoadSeriesEpisode,
      @NonNull AppCompatTextView txtNoDataforSeriesEpisodes, @NonNull AppCompatEditText edtSearch,
      @NonNull AppCompatImageView btnClearSearch, @NonNull VerticalGridView vgvChannelList,
      @NonNull AppCompatTextView txtNoDataforChannelVgv, @NonNull AppCompatImageView btnPrevious,
      @NonNull AppCompatImageView btnNext, @NonNull ProgressBar progressLoad,
      @NonNull LayoutHeaderBinding layoutHeader, @NonNull HeaderInfoBinding layoutHeaderInfo,
      @NonNull LayoutShimmerBinding layoutShimmer) {
    this.rootView = rootView;
    this.bgHeader = bgHeader;
    this.imgBackdrop = imgBackdrop;
    this.layoutTop = layoutTop;
    this.layoutDetails = layoutDetails;
    this.layoutContent = layoutContent;
    this.imgPoster = imgPoster;
    this.txtTitle = txtTitle;
    this.txtCategoryType = txtCategoryType;
    this.txtGenre = txtGenre;
    this.txtDuration = txtDuration;
    this.txtReleaseDate = txtReleaseDate;
    this.txtRating = txtRating;
    this.ratingBarDetails = ratingBarDetails;
    this.txtPlot = txtPlot;
    this.btnWatchNowSD = btnWatchNowSD;
    this.btnWatchTrailerSD = btnWatchTrailerSD;
    this.imgFavoriteMovie = imgFavoriteMovie;
    this.imgFavoriteSeries = imgFavoriteSeries;
    this.hgvSeasons = hgvSeasons;
    this.hgvEpisodes = hgvEpisodes;
    this.progressLoadSeriesEpisode = progressLoadSeriesEpisode;
    this.txtNoDataforSeriesEpisodes = txtNoDataforSeriesEpisodes;
    this.edtSearch = edtSearch;
    this.btnClearSearch = btnClearSearch;
    this.vgvChannelList = vgvChannelList;
    this.txtNoDataforChannelVgv = txtNoDataforChannelVgv;
    this.btnPrevious = btnPrevious;
    this.btnNext = btnNext;
    this.progressLoad = progressLoad;
    this.layoutHeader = layoutHeader;
    this.layoutHeaderInfo = layoutHeaderInfo;
    this.layoutShimmer = layoutShimmer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_show_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowDetailBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.bgHeader;
      View bgHeader = ViewBindings.findChildViewById(rootView, id);
      if (bgHeader == null) {
        break missingId;
      }
      id = R.id.imgBackdrop;
      AppCompatImageView imgBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (imgBackdrop == null) {
        break missingId;
      }
      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      id = R.id.layoutDetails;
      ConstraintLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }
      id = R.id.layoutContent;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      id = R.id.imgPoster;
      AppCompatImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }
      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }
      id = R.id.txtCategoryType;
      AppCompatTextView txtCategoryType = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryType == null) {
        break missingId;
      }
      id = R.id.txtGenre;
      AppCompatTextView txtGenre = ViewBindings.findChildViewById(rootView, id);
      if (txtGenre == null) {
        break missingId;
      }
      id = R.id.txtDuration;
      AppCompatTextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }
      id = R.id.txtReleaseDate;
      AppCompatTextView txtReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReleaseDate == null) {
        break missingId;
      }
      id = R.id.txtRating;
      AppCompatTextView txtRating = ViewBindings.findChildViewById(rootView, id);
      if (txtRating == null) {
        break missingId;
      }
      id = R.id.ratingBarDetails;
      SvgRatingBar ratingBarDetails = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarDetails == null) {
        break missingId;
      }
      id = R.id.txtPlot;
      AppCompatTextView txtPlot = ViewBindings.findChildViewById(rootView, id);
      if (txtPlot == null) {
        break missingId;
      }
      id = R.id.btnWatchNowSD;
      AppCompatButton btnWatchNowSD = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchNowSD == null) {
        break missingId;
      }
      id = R.id.btnWatchTrailerSD;
      AppCompatButton btnWatchTrailerSD = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchTrailerSD == null) {
        break missingId;
      }
      id = R.id.imgFavoriteMovie;
      AppCompatImageView imgFavoriteMovie = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteMovie == null) {
        break missingId;
      }
      id = R.id.imgFavoriteSeries;
      AppCompatImageView imgFavoriteSeries = ViewBindings.findChildViewById(rootView, id);
      if (imgFavoriteSeries == null) {
        break missingId;
      }
      id = R.id.hgvSeasons;
      HorizontalGridView hgvSeasons = ViewBindings.findChildViewById(rootView, id);
      if (hgvSeasons == null) {
        break missingId;
      }
      id = R.id.hgvEpisodes;
      HorizontalGridView hgvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (hgvEpisodes == null) {
        break missingId;
      }
      id = R.id.progressLoadSeriesEpisode;
      ProgressBar progressLoadSeriesEpisode = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadSeriesEpisode == null) {
        break missingId;
      }
      id = R.id.txtNoDataforSeriesEpisodes;
      AppCompatTextView txtNoDataforSeriesEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataforSeriesEpisodes == null) {
        break missingId;
      }
      id = R.id.edtSearch;
      AppCompatEditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }
      id = R.id.btnClearSearch;
      AppCompatImageView btnClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearch == null) {
        break missingId;
      }
      id = R.id.vgvChannelList;
      VerticalGridView vgvChannelList = ViewBindings.findChildViewById(rootView, id);
      if (vgvChannelList == null) {
        break missingId;
      }
      id = R.id.txtNoDataforChannelVgv;
      AppCompatTextView txtNoDataforChannelVgv = ViewBindings.findChildViewById(rootView, id);
      if (txtNoDataforChannelVgv == null) {
        break missingId;
      }
      id = R.id.btnPrevious;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }
      id = R.id.btnNext;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }
      id = R.id.progressLoad;
      ProgressBar progressLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressLoad == null) {
        break missingId;
      }
      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_layoutHeader = LayoutHeaderBinding.bind(layoutHeader);
      id = R.id.layoutHeaderInfo;
      View layoutHeaderInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderInfo == null) {
        break missingId;
      }
      HeaderInfoBinding binding_layoutHeaderInfo = HeaderInfoBinding.bind(layoutHeaderInfo);
      id = R.id.layoutShimmer;
      View layoutShimmer = ViewBindings.findChildViewById(rootView, id);
      if (layoutShimmer == null) {
        break missingId;
      }
      LayoutShimmerBinding binding_layoutShimmer = LayoutShimmerBinding.bind(layoutShimmer);
      return new ActivityShowDetailBinding((ConstraintLayout) rootView, bgHeader, imgBackdrop,
          layoutTop, layoutDetails, layoutContent, imgPoster, txtTitle, txtCategoryType, txtGenre,
          txtDuration, txtReleaseDate, txtRating, ratingBarDetails, txtPlot, btnWatchNowSD,
          btnWatchTrailerSD, imgFavoriteMovie, imgFavoriteSeries, hgvSeasons, hgvEpisodes,
          progressLoadSeriesEpisode, txtNoDataforSeriesEpisodes, edtSearch, btnClearSearch,
          vgvChannelList, txtNoDataforChannelVgv, btnPrevious, btnNext, progressLoad,
          binding_layoutHeader, binding_layoutHeaderInfo, binding_layoutShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import com.airbnb.lottie.LottieAnimationView;
import com.alletec.player.customviews.SkyRoundCornerLayout;
import com.alletec.player.customviews.SvgRatingBar;

/**
 * The player screen with its preview, grids and details (impl: PlayerBinding).
 */
public abstract class PlayerBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final SkyRoundCornerLayout previewFrame;

  @NonNull
  public final View previewShade;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final HorizontalGridView lowerGrid;

  @NonNull
  public final HorizontalGridView upperGrid;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final InnerLayoutBinding innerLayout;

  @NonNull
  public final InfoLayoutBinding infoLayout;

  @NonNull
  public final View overlayView;

  @NonNull
  public final LinearLayout detailsPanel;

  @NonNull
  public final LinearLayout infoPanel;

  @NonNull
  public final ActionsView actions;

  @NonNull
  public final ConstraintLayout contentRoot;

  @NonNull
  public final View dimView;

  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final SkyRoundCornerLayout thumbnailFrame;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final SvgRatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final VerticalGridView sideGrid;

  protected PlayerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage, SkyRoundCornerLayout previewFrame, View previewShade,
      View backgroundView, ImageView menuIcon, ImageView backIcon, ImageView clearIcon,
      ImageView badgeImage, TextView labelText, EditText searchInput, Group detailsGroup,
      HorizontalGridView lowerGrid, HorizontalGridView upperGrid, ImageView logoImage,
      ImageView coverImage, InnerLayoutBinding innerLayout, InfoLayoutBinding infoLayout,
      View overlayView, LinearLayout detailsPanel, LinearLayout infoPanel, ActionsView actions,
      ConstraintLayout contentRoot, View dimView, ImageView thumbnailImage,
      SkyRoundCornerLayout thumbnailFrame, ProgressBar progress,
      LottieAnimationView loadingAnimation, SvgRatingBar ratingBar, LinearLayout ratingLayout,
      TextView headerText, TextView descriptionText, TextView captionText, TextView titleText,
      TextView footerText, TextView ratingText, TextView infoText, TextView subtitleText,
      TextView detailText, Guideline guideline, VerticalGridView sideGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
    this.previewFrame = previewFrame;
    this.previewShade = previewShade;
    this.backgroundView = backgroundView;
    this.menuIcon = menuIcon;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
    this.searchInput = searchInput;
    this.detailsGroup = detailsGroup;
    this.lowerGrid = lowerGrid;
    this.upperGrid = upperGrid;
    this.logoImage = logoImage;
    this.coverImage = coverImage;
    this.innerLayout = innerLayout;
    this.infoLayout = infoLayout;
    this.overlayView = overlayView;
    this.detailsPanel = detailsPanel;
    this.infoPanel = infoPanel;
    this.actions = actions;
    this.contentRoot = contentRoot;
    this.dimView = dimView;
    this.thumbnailImage = thumbnailImage;
    this.thumbnailFrame = thumbnailFrame;
    this.progress = progress;
    this.loadingAnimation = loadingAnimation;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.headerText = headerText;
    this.descriptionText = descriptionText;
    this.captionText = captionText;
    this.titleText = titleText;
    this.footerText = footerText;
    this.ratingText = ratingText;
    this.infoText = infoText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.guideline = guideline;
    this.sideGrid = sideGrid;
  }
}

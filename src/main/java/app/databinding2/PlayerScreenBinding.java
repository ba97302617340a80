/*
 * Abstract data binding base for the player_screen layout. It holds references to the layout's
 * player views, text and image views, row and panel layouts, and three nested binding objects. A
 * concrete subclass supplies every reference through the constructor. The static factories inflate
 * or bind player_screen through ViewDataBinding and cast the result to this type. They use the
 * DataBindingUtil default component unless the caller passes one.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public abstract class PlayerScreenBinding extends ViewDataBinding {

  /**
   * playerView and videoView are separate fields of different player view types, each holding
   * whatever view the subclass passed for it.
   */
  @NonNull
  public final BluePlayerView playerView;

  @NonNull
  public final View overlay;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView ratingText;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final HorizontalGridView channelGrid;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView arrowImage;

  /**
   * Holds a binding object rather than a view. In ControlBarBinding, an InnerLayoutBinding of this
   * same type is created by InnerLayoutBinding.bind on a child view.
   */
  @NonNull
  public final InnerLayoutBinding headerBinding;

  @NonNull
  public final MovieDetailBinding footerBinding;

  @NonNull
  public final DetailSheetBinding menuBinding;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout middleRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatTextView infoText;

  public PlayerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BluePlayerView playerView, View overlay, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView timeText, AppCompatTextView durationText,
      AppCompatTextView ratingText, ConstraintLayout controlsLayout, PlayerView videoView,
      ConstraintLayout bottomBar, HorizontalGridView channelGrid, ImageView iconLeft,
      ImageView iconRight, ImageView thumbImage, ImageView posterImage, ImageView badgeImage,
      ImageView arrowImage, InnerLayoutBinding headerBinding, MovieDetailBinding footerBinding,
      DetailSheetBinding menuBinding, ImageView closeImage, LinearLayout topRow,
      LinearLayout middleRow, LinearLayout bottomRow, LinearLayout leftPanel,
      LinearLayout rightPanel, AppCompatTextView hintText, AppCompatTextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.overlay = overlay;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.durationText = durationText;
    this.ratingText = ratingText;
    this.controlsLayout = controlsLayout;
    this.videoView = videoView;
    this.bottomBar = bottomBar;
    this.channelGrid = channelGrid;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.thumbImage = thumbImage;
    this.posterImage = posterImage;
    this.badgeImage = badgeImage;
    this.arrowImage = arrowImage;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.menuBinding = menuBinding;
    this.closeImage = closeImage;
    this.topRow = topRow;
    this.middleRow = middleRow;
    this.bottomRow = bottomRow;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.hintText = hintText;
    this.infoText = infoText;
  }

  @NonNull
  public static PlayerScreenBinding inflateView(@NonNull LayoutInflater inflater) {
     // Builds with no parent, so the root's layout_ attributes take effect only once the caller
     // adds the view to a container.
     return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerScreenBinding inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Routes through the deprecated overload, passing the default component together with the
    // caller's parent and attach flag.
    return inflateViewWithComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerScreenBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates player_screen and returns the binding created for it. The cast
    // throws ClassCastException if that binding is not a PlayerScreenBinding.
    return (PlayerScreenBinding)inflateInternal(inflater, R2.Layouts.player_screen, parent, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static PlayerScreenBinding inflateViewComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same path with a null parent and attachToRoot false, so the view is returned unattached.
    return (PlayerScreenBinding)inflateInternal(inflater, R2.Layouts.player_screen, null, false, bindingComponent);
  }

  public static PlayerScreenBinding bindView(@NonNull View view) {
    // For a view already inflated from player_screen; nothing is inflated, and the default
    // component is used.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerScreenBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passing player_screen selects the binding type created for view, so view must be that
    // layout's root.
    return (PlayerScreenBinding)bind(bindingComponent, view, R2.Layouts.player_screen);
  }
}

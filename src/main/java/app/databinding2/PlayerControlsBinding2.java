/*
 * Exposes all 29 views of the player_controls layout as final fields of an abstract
 * ViewDataBinding. Seventeen of them use AppCompat, ConstraintLayout, Lottie and player view
 * types, and twelve use plain framework widget types. Every inflate and bind overload ends in the
 * data binding runtime for R.layout.player_controls, which constructs the concrete subclass and
 * passes each view to the constructor. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.alletec.player.views.FullScreenVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;

public abstract class PlayerControlsBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox favoriteCheck;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final AppCompatTextView durationText;

  @NonNull
  public final AppCompatTextView labelText;

  /**
   * This binding only holds the reference to videoView; nothing here starts, pauses or stops
   * playback.
   */
  @NonNull
  public final FullScreenVideoView videoView;

  @NonNull
  public final AppCompatTextView qualityText;

  @NonNull
  public final AppCompatTextView speedText;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final AppCompatTextView timeText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The twelve fields from here down use fully qualified framework widget types. They are assigned
   * first in the constructor, ahead of the seventeen declared above.
   */
  @NonNull
  public final android.widget.ProgressBar splashLoader;

  @NonNull
  public final android.widget.LinearLayout grpIAgree;

  @NonNull
  public final android.widget.FrameLayout logoLayout;

  @NonNull
  public final android.widget.TextView txtPrivacy;

  @NonNull
  public final android.widget.TextView txtHeaderLayoutTitle;

  @NonNull
  public final android.widget.CheckBox chkIAgree;

  @NonNull
  public final android.widget.Button btnIAgree;

  @NonNull
  public final android.widget.TextView txtLegalMsg;

  @NonNull
  public final android.widget.LinearLayout agreeContainer;

  @NonNull
  public final android.widget.TextView txtVpnConnectMsg;

  @NonNull
  public final android.widget.ImageView appLogo;

  @NonNull
  public final android.widget.ImageView splashImage;
  /**
   * The parameter list does not follow field declaration order. durationText and labelText come
   * first and videoView closes the first seventeen, so callers must match this signature, not the
   * field layout.
   */
  public PlayerControlsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView durationText, AppCompatTextView labelText,
      AppCompatCheckBox favoriteCheck, FrameLayout progressContainer,
      ConstraintLayout controlsLayout, ImageView previousButton, ImageView playButton,
      ImageView nextButton, ConstraintLayout bottomBar, LottieAnimationView loadingAnimation,
      LottieAnimationView errorAnimation, AppCompatTextView qualityText,
      AppCompatTextView speedText, AppCompatTextView sizeText, AppCompatTextView timeText,
      AppCompatTextView titleText, FullScreenVideoView videoView, android.widget.ProgressBar splashLoader, android.widget.LinearLayout grpIAgree, android.widget.FrameLayout logoLayout, android.widget.TextView txtPrivacy, android.widget.TextView txtHeaderLayoutTitle, android.widget.CheckBox chkIAgree, android.widget.Button btnIAgree, android.widget.TextView txtLegalMsg, android.widget.LinearLayout agreeContainer, android.widget.TextView txtVpnConnectMsg, android.widget.ImageView appLogo, android.widget.ImageView splashImage) {
    // The superclass stores the component, root and local field count before any view field is
    // set. Each final field is then assigned exactly once from the parameter of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.splashLoader = splashLoader;
    this.grpIAgree = grpIAgree;
    this.logoLayout = logoLayout;
    this.txtPrivacy = txtPrivacy;
    this.txtHeaderLayoutTitle = txtHeaderLayoutTitle;
    this.chkIAgree = chkIAgree;
    this.btnIAgree = btnIAgree;
    this.txtLegalMsg = txtLegalMsg;
    this.agreeContainer = agreeContainer;
    this.txtVpnConnectMsg = txtVpnConnectMsg;
    this.appLogo = appLogo;
    this.splashImage = splashImage;
    this.durationText = durationText;
    this.labelText = labelText;
    this.favoriteCheck = favoriteCheck;
    this.progressContainer = progressContainer;
    this.controlsLayout = controlsLayout;
    this.previousButton = previousButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.bottomBar = bottomBar;
    this.loadingAnimation = loadingAnimation;
    this.errorAnimation = errorAnimation;
    this.qualityText = qualityText;
    this.speedText = speedText;
    this.sizeText = sizeText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.videoView = videoView;
  }

  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.player_controls and returns the binding built for it. A
    // null root gives the views no layout params from a container.
    return ViewDataBinding.<PlayerControlsBinding2>inflateInternal(inflater, R.layout.player_controls, null, false, component);
  }

  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through unchanged and adds only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerControlsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerControlsBinding2>inflateInternal(inflater, R.layout.player_controls, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from player_controls instead of creating a new one.
   */
  public static PlayerControlsBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerControlsBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding registered for R.layout.player_controls, and its result is
    // cast to this type, so the view must come from that layout.
    return (PlayerControlsBinding2) ViewDataBinding.bind(component, view, R.layout.player_controls);
  }
}

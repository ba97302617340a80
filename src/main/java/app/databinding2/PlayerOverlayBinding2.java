/*
 * Exposes eight views of the player_overlay layout as final fields of an abstract ViewDataBinding:
 * a FrameLayout, two ImageViews, a ConstraintLayout, a SkyRoundCornerLayout and three plain Views.
 * Its static inflate and bind overloads hand R.layout.player_overlay to the data binding runtime.
 * The runtime creates the concrete subclass and passes the views it found to the constructor;
 * overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alletec.player.customviews.SkyRoundCornerLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;

public abstract class PlayerOverlayBinding2 extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final SkyRoundCornerLayout cornerLayout;

  /**
   * topBar, bottomBar and shadow are typed only as View, so code using them gets no
   * widget-specific API without a cast.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final View bottomBar;

  @NonNull
  public final View shadow;

  public PlayerOverlayBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView poster, ImageView badge, ConstraintLayout content,
      SkyRoundCornerLayout cornerLayout, View topBar, View bottomBar, View shadow) {
    // Fields are assigned in the same order as the parameters, and each is set exactly once after
    // the superclass has stored the component and root.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.poster = poster;
    this.badge = badge;
    this.content = content;
    this.cornerLayout = cornerLayout;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.shadow = shadow;
  }

  @NonNull
  public static PlayerOverlayBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerOverlayBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the returned binding's root stands alone until it
    // is added to a container.
    return ViewDataBinding.<PlayerOverlayBinding2>inflateInternal(inflater, R.layout.player_overlay, null, false, component);
  }

  @NonNull
  public static PlayerOverlayBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's root and attach flag through unchanged and adds only the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerOverlayBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerOverlayBinding2>inflateInternal(inflater, R.layout.player_overlay, root, attachToRoot, component);
  }

  public static PlayerOverlayBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerOverlayBinding2 bind(@NonNull View view, @Nullable Object component) {
    // Reuses a tree already inflated from player_overlay; the runtime's result is cast to this
    // type, so the view must come from that layout.
    return (PlayerOverlayBinding2) ViewDataBinding.bind(component, view, R.layout.player_overlay);
  }
}

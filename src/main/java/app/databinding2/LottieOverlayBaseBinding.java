package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * An animation overlay with icon and text (impl: LottieOverlayBinding).
 */
public abstract class LottieOverlayBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final View background;

  protected LottieOverlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout rootLayout, LinearLayout container,
      LottieAnimationView animation, AppCompatTextView text, View background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rootLayout = rootLayout;
    this.container = container;
    this.animation = animation;
    this.text = text;
    this.background = background;
  }
}

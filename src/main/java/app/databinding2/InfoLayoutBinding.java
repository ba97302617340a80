package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the player's included info block; it binds only the block's root.
 */
public final class InfoLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private InfoLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new InfoLayoutBinding(rootView);
  }
}

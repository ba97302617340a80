package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the player's included buffering indicator; it binds only its root.
 */
public final class BufferingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BufferingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BufferingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new BufferingBinding(rootView);
  }
}

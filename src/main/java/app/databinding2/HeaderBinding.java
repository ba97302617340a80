package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the toolbar included by the data-binding layouts (edit_profile, details_layout,
 * sky_layout, activity_main, main_screen); it binds only the include's root.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new HeaderBinding(rootView);
  }
}

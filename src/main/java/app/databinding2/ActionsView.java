package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the included actions block of the detail and player layouts; it binds only the
 * block's root.
 */
public final class ActionsView implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActionsView(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionsView bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActionsView(rootView);
  }
}

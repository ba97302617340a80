package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R2;

/**
 * A dialog with three choices.
 */
public abstract class ThreeButtonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton tertiaryButton;

  protected ThreeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton primaryButton, AppCompatButton secondaryButton, AppCompatButton tertiaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tertiaryButton = tertiaryButton;
  }

  @NonNull
  public static ThreeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (ThreeButtonBinding) ViewDataBinding.inflateInternal(inflater, R2.layout.dialog_three_button,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ThreeButtonBinding bind(@NonNull View view) {
    return (ThreeButtonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R2.layout.dialog_three_button);
  }
}

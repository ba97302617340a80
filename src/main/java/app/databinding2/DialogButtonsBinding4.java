/*
 * Declares the data-binding holder for the dialog_buttons layout. The caller resolves the confirm
 * button, its container and the two text views and passes them to the constructor, which stores
 * them in final fields. The static inflate and bind overloads fill in the default component when
 * none is given, then delegate to ViewDataBinding for R.layout.dialog_buttons.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class DialogButtonsBinding4 extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final AppCompatTextView okText;

  /**
   * Views arrive already resolved, so the argument order must match this parameter list.
   */
  public DialogButtonsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, FrameLayout buttonContainer, AppCompatTextView cancelText,
      AppCompatTextView okText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.buttonContainer = buttonContainer;
    this.cancelText = cancelText;
    this.okText = okText;
  }

  @NonNull
  public static DialogButtonsBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogButtonsBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogButtonsBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form; the two differ only in their
    // parent and attach flag.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_buttons, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogButtonsBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree stays detached until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_buttons, null, false, component);
  }

  public static DialogButtonsBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogButtonsBinding4 bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from dialog_buttons; the cast narrows the generic result.
    return (DialogButtonsBinding4)ViewDataBinding.bind(component, view, R.layout.dialog_buttons);
  }
}

/*
 * Exposes the views of the dialogButtons layout as final fields and offers static factories to
 * inflate that layout or bind an existing tree of it. The short overloads add the library's
 * default binding component and forward to the longer ones. Those call the data binding library
 * with the layout id and cast its result.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

public abstract class DialogButtonsBinding3 extends ViewDataBinding {

  @NonNull
  public final FrameLayout actionContainer;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * The parameter order (buttons, then icon, container and texts) differs from the field order. A
   * subclass must follow the parameters, because both buttons share one type and a swap would
   * still compile.
   */
  public DialogButtonsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, AppCompatImageView iconImage,
      FrameLayout actionContainer, TextView titleText, TextView subtitleText) {
    // The base receives the component, the root and the number of observed local fields it must
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionContainer = actionContainer;
    this.iconImage = iconImage;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static DialogButtonsBinding3 inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogButtonsBinding3 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogButtonsBinding3 inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, when given, supplies layout parameters, and it receives the tree only if
    // attachToRoot is true.
    return (DialogButtonsBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.dialogButtons, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogButtonsBinding3 inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (DialogButtonsBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.dialogButtons, null, false, component);
  }

  public static DialogButtonsBinding3 bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogButtonsBinding3 bindView(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree instead of inflating one. The cast throws ClassCastException if
    // the id maps to another binding class.
    return (DialogButtonsBinding3)ViewDataBinding.bind(component, view, R.layout.dialogButtons);
  }
}

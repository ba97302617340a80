/*
 * Abstract data binding base for the input_form2 layout, holding its views as final fields that a
 * concrete subclass supplies through the constructor. Every static factory ends in
 * ViewDataBinding.inflateInternal or bind, called with input_form2 and a binding component, and
 * casts the result to this type. The component is the DataBindingUtil default unless the caller
 * passes one. inflateView and inflateViewComponent inflate with no parent and no attachment.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public abstract class InputFormBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final android.widget.Button btnVPNConnect;

  @NonNull
  public final android.widget.EditText edtLoginCode;

  @NonNull
  public final android.widget.TextView textDeviceKey;

  @NonNull
  public final android.widget.TextView textDeviceKeyLbl;
  public InputFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView labelText, AppCompatTextView hintText, TextInputEditText inputField,
      AppCompatTextView errorText, AppCompatTextView helperText, AppCompatTextView counterText,
      TextInputLayout inputLayout, AppCompatTextView actionText, android.widget.Button btnVPNConnect, android.widget.EditText edtLoginCode, android.widget.TextView textDeviceKey, android.widget.TextView textDeviceKeyLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVPNConnect = btnVPNConnect;
    this.edtLoginCode = edtLoginCode;
    this.textDeviceKey = textDeviceKey;
    this.textDeviceKeyLbl = textDeviceKeyLbl;
    this.labelText = labelText;
    this.hintText = hintText;
    this.inputField = inputField;
    this.errorText = errorText;
    this.helperText = helperText;
    this.counterText = counterText;
    this.inputLayout = inputLayout;
    this.actionText = actionText;
  }

  @NonNull
  public static InputFormBinding2 inflateView(@NonNull LayoutInflater inflater) {
     // Goes through the component overload with the default component, a null parent and no
     // attachment.
     return inflateViewComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InputFormBinding2 inflateViewAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to parent during inflation.
    return inflateViewWith(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InputFormBinding2 inflateViewWith(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding created for input_form2 is not a subclass
    // of this type.
    return (InputFormBinding2)inflateInternal(inflater, R2.Layouts.input_form2, parent, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static InputFormBinding2 inflateViewComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (InputFormBinding2)inflateInternal(inflater, R2.Layouts.input_form2, null, false, bindingComponent);
  }

  /**
   * Binds a view that was already inflated from input_form2; nothing is inflated.
   */
  public static InputFormBinding2 bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputFormBinding2 bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Asks for the binding that matches input_form2, so view must be that layout's root.
    return (InputFormBinding2)bind(bindingComponent, view, R2.Layouts.input_form2);
  }
}

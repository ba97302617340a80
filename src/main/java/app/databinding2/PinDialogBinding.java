package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R2;

/**
 * The PIN dialog: the PIN field with confirm and cancel.
 */
public abstract class PinDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText pinEdit;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final AppCompatButton cancelButton;

  protected PinDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText pinEdit, AppCompatButton confirmButton, AppCompatButton cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pinEdit = pinEdit;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }

  @NonNull
  public static PinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (PinDialogBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.dialogPin,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static PinDialogBinding bind(@NonNull View view) {
    return (PinDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R2.Layouts.dialogPin);
  }
}

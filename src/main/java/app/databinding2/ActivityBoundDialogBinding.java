package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;

/**
 * A message dialog closed by its one button.
 */
public abstract class ActivityBoundDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton confirmButton;

  protected ActivityBoundDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static ActivityBoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoundDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (ActivityBoundDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activityBoundDialog,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBoundDialogBinding bind(@NonNull View view) {
    return (ActivityBoundDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activityBoundDialog);
  }
}

package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;

/**
 * The countdown dialog: its title and two buttons, the second one counting down.
 */
public abstract class CountdownBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView txtDialogTitle;

  @NonNull
  public final AppCompatTextView txtDialogBtn1;

  @NonNull
  public final AppCompatTextView txtDialogBtn2;

  protected CountdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView txtDialogTitle, AppCompatTextView txtDialogBtn1,
      AppCompatTextView txtDialogBtn2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDialogTitle = txtDialogTitle;
    this.txtDialogBtn1 = txtDialogBtn1;
    this.txtDialogBtn2 = txtDialogBtn2;
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (CountdownBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_countdown,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CountdownBinding bind(@NonNull View view) {
    return (CountdownBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_countdown);
  }
}

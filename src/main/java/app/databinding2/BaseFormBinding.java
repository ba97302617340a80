package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The one-field text input dialog (impl: TextInputBinding).
 */
public abstract class BaseFormBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final View separator;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextInputLayout inputLayout;

  protected BaseFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, TextView btnCancel, TextView btnSubmit, View separator,
      TextInputEditText edtEmail, TextView txtTitle, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.separator = separator;
    this.edtEmail = edtEmail;
    this.txtTitle = txtTitle;
    this.inputLayout = inputLayout;
  }

  @NonNull
  public static BaseFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (BaseFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_text_input,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static BaseFormBinding bind(@NonNull View view) {
    return (BaseFormBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_text_input);
  }
}

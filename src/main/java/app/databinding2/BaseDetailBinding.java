package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The two-field input dialog (impl: FormBinding).
 */
public abstract class BaseDetailBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextInputEditText edtSecondInput;

  @NonNull
  public final TextInputEditText edtFirstInput;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout firstInputLayout;

  protected BaseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, ImageView closeImage, TextInputEditText edtSecondInput,
      TextInputEditText edtFirstInput, TextView btnSubmit, TextView btnCancel, TextView txtTitle,
      TextInputLayout secondInputLayout, TextInputLayout firstInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.closeImage = closeImage;
    this.edtSecondInput = edtSecondInput;
    this.edtFirstInput = edtFirstInput;
    this.btnSubmit = btnSubmit;
    this.btnCancel = btnCancel;
    this.txtTitle = txtTitle;
    this.secondInputLayout = secondInputLayout;
    this.firstInputLayout = firstInputLayout;
  }

  @NonNull
  public static BaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (BaseDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_input,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static BaseDetailBinding bind(@NonNull View view) {
    return (BaseDetailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_input);
  }
}

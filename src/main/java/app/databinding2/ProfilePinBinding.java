package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * The profile PIN dialog: the PIN, its repeat, the title and the two buttons (impl:
 * InputFormBinding).
 */
public abstract class ProfilePinBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextInputEditText pinView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextInputEditText secondPinView;

  @NonNull
  public final MaterialTextView textPinLbl;

  @NonNull
  public final MaterialTextView textRePinLbl;

  @NonNull
  public final TextView textTitle;

  protected ProfilePinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView btnCancel, TextInputEditText pinView, FrameLayout container,
      TextInputEditText secondPinView, MaterialTextView textPinLbl, MaterialTextView textRePinLbl,
      TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnCancel = btnCancel;
    this.pinView = pinView;
    this.container = container;
    this.secondPinView = secondPinView;
    this.textPinLbl = textPinLbl;
    this.textRePinLbl = textRePinLbl;
    this.textTitle = textTitle;
  }

  @NonNull
  public static ProfilePinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (ProfilePinBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.profilePinDialog,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ProfilePinBinding bind(@NonNull View view) {
    return (ProfilePinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R2.Layouts.profilePinDialog);
  }
}

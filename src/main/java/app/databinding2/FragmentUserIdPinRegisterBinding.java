package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * Registers a user id and PIN.
 */
public final class FragmentUserIdPinRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edtLoginId;

  @NonNull
  public final AppCompatEditText edtLoginPwd;

  @NonNull
  public final AppCompatEditText edtConfirmPin;

  @NonNull
  public final AppCompatButton btnRememberMe;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatButton btnBack;

  private FragmentUserIdPinRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edtLoginId, @NonNull AppCompatEditText edtLoginPwd,
      @NonNull AppCompatEditText edtConfirmPin, @NonNull AppCompatButton btnRememberMe,
      @NonNull AppCompatButton btnRegister, @NonNull AppCompatButton btnBack) {
    this.rootView = rootView;
    this.edtLoginId = edtLoginId;
    this.edtLoginPwd = edtLoginPwd;
    this.edtConfirmPin = edtConfirmPin;
    this.btnRememberMe = btnRememberMe;
    this.btnRegister = btnRegister;
    this.btnBack = btnBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserIdPinRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserIdPinRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_id_pin_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserIdPinRegisterBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.edtLoginId;
      AppCompatEditText edtLoginId = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginId == null) {
        break missingId;
      }
      id = R.id.edtLoginPwd;
      AppCompatEditText edtLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtLoginPwd == null) {
        break missingId;
      }
      id = R.id.edtConfirmPin;
      AppCompatEditText edtConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmPin == null) {
        break missingId;
      }
      id = R.id.btnRememberMe;
      AppCompatButton btnRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (btnRememberMe == null) {
        break missingId;
      }
      id = R.id.btnRegister;
      AppCompatButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }
      id = R.id.btnBack;
      AppCompatButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      return new FragmentUserIdPinRegisterBinding((ConstraintLayout) rootView, edtLoginId,
          edtLoginPwd, edtConfirmPin, btnRememberMe, btnRegister, btnBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.example.purpleiptv.R;

/**
 * A device of the account's device list: type icon, name, current-device mark, last login
 * and the delete button.
 */
public final class LoginDeviceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageDeviceType;

  @NonNull
  public final AppCompatTextView textDeviceName;

  @NonNull
  public final AppCompatTextView textCurrentDevice;

  @NonNull
  public final AppCompatTextView textLastLogin;

  @NonNull
  public final AppCompatImageView buttonDelete;

  private LoginDeviceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageDeviceType, @NonNull AppCompatTextView textDeviceName,
      @NonNull AppCompatTextView textCurrentDevice, @NonNull AppCompatTextView textLastLogin,
      @NonNull AppCompatImageView buttonDelete) {
    this.rootView = rootView;
    this.imageDeviceType = imageDeviceType;
    this.textDeviceName = textDeviceName;
    this.textCurrentDevice = textCurrentDevice;
    this.textLastLogin = textLastLogin;
    this.buttonDelete = buttonDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDeviceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDeviceItemBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view is reported by its own id.
    int id;
    missingId: {
      id = R.id.imageDeviceType;
      AppCompatImageView imageDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (imageDeviceType == null) {
        break missingId;
      }
      id = R.id.textDeviceName;
      AppCompatTextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }
      id = R.id.textCurrentDevice;
      AppCompatTextView textCurrentDevice = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentDevice == null) {
        break missingId;
      }
      id = R.id.textLastLogin;
      AppCompatTextView textLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (textLastLogin == null) {
        break missingId;
      }
      id = R.id.buttonDelete;
      AppCompatImageView buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }
      return new LoginDeviceItemBinding((ConstraintLayout) rootView, imageDeviceType,
          textDeviceName, textCurrentDevice, textLastLogin, buttonDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the edit_form layout as final fields of an abstract ViewDataBinding. Every
 * inflate and bind overload ends in the data binding runtime, which builds the concrete subclass
 * for R.layout.edit_form and passes the views it found to this constructor. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). The class declares no binding
 * variables, so callers read the view fields directly after inflation.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;

public abstract class EditFormBinding2 extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleLabel;

  @NonNull
  public final AppCompatTextView emailLabel;

  @NonNull
  public final AppCompatTextView passwordLabel;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextInputEditText confirmInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout confirmLayout;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * The playlist fields from here down are typed as plain framework widgets rather than AppCompat
   * or material views, so code using them gets only the framework widget API.
   */
  @NonNull
  public final android.widget.Button btnAddPlaylistSubmit;

  @NonNull
  public final android.widget.Button btnVPNConnect;

  @NonNull
  public final android.widget.EditText edtEpgUrl;

  @NonNull
  public final android.widget.EditText edtPlayListName;

  @NonNull
  public final android.widget.EditText edtPlaylistUrl;

  @NonNull
  public final android.widget.TextView txtTitleM3u;
  public EditFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleLabel, AppCompatTextView emailLabel, AppCompatTextView passwordLabel,
      TextInputEditText emailInput, TextInputEditText passwordInput,
      TextInputEditText confirmInput, TextInputLayout emailLayout,
      AppCompatTextView actionText, TextInputLayout passwordLayout,
      TextInputLayout confirmLayout, AppCompatTextView footerText, android.widget.Button btnAddPlaylistSubmit, android.widget.Button btnVPNConnect, android.widget.EditText edtEpgUrl, android.widget.EditText edtPlayListName, android.widget.EditText edtPlaylistUrl, android.widget.TextView txtTitleM3u) {
    // The superclass keeps the component, root and local field count. Each view field is then set
    // exactly once from the parameter of the same name, whatever order the parameters come in.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPlaylistSubmit = btnAddPlaylistSubmit;
    this.btnVPNConnect = btnVPNConnect;
    this.edtEpgUrl = edtEpgUrl;
    this.edtPlayListName = edtPlayListName;
    this.edtPlaylistUrl = edtPlaylistUrl;
    this.txtTitleM3u = txtTitleM3u;
    this.titleLabel = titleLabel;
    this.emailLabel = emailLabel;
    this.passwordLabel = passwordLabel;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
    this.emailLayout = emailLayout;
    this.actionText = actionText;
    this.passwordLayout = passwordLayout;
    this.confirmLayout = confirmLayout;
    this.footerText = footerText;
  }

  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.edit_form and returns the binding created for it. With a
    // null root, the inflated views get no layout params from a container.
    return ViewDataBinding.<EditFormBinding2>inflateInternal(inflater, R.layout.edit_form, null, false, component);
  }

  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attach flag and only adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditFormBinding2>inflateInternal(inflater, R.layout.edit_form, root, attachToRoot, component);
  }

  /**
   * Binds a view tree that is already inflated instead of inflating a new one.
   */
  public static EditFormBinding2 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditFormBinding2 bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the binding registered for R.layout.edit_form, and its result is cast to
    // this type, so the view must come from that layout.
    return (EditFormBinding2) ViewDataBinding.bind(component, view, R.layout.edit_form);
  }
}

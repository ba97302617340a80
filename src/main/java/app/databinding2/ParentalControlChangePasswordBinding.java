/*
 * Resolves the views of the parental_control_change_password layout into one view-binding object.
 * inflate creates the tree and always calls bind, which looks up nine required descendants by id
 * and builds the binding only when all of them are found. A labeled block lets every failed lookup
 * jump to a single error path that names the first missing id. The root must be a
 * ConstraintLayout, and each final field then refers to one fixed child.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputLayout;
import com.alletec.player.views.CustomTextInputEditText;

public final class ParentalControlChangePasswordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CustomTextInputEditText usernameInput;

  @NonNull
  public final CustomTextInputEditText passwordInput;

  @NonNull
  public final CustomTextInputEditText emailInput;

  @NonNull
  public final AppCompatTextView submitLabel;

  @NonNull
  public final TextInputLayout usernameLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnSave;

  @NonNull
  public final android.widget.EditText edtConfirmNewPwd;

  @NonNull
  public final android.widget.EditText edtNewPwd;

  @NonNull
  public final android.widget.EditText edtOldPwd;

  @NonNull
  public final android.widget.TextView txtOldPwd;

  public ParentalControlChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull CustomTextInputEditText usernameInput,
      @NonNull CustomTextInputEditText passwordInput,
      @NonNull CustomTextInputEditText emailInput, @NonNull AppCompatTextView submitLabel,
      @NonNull TextInputLayout usernameLayout, @NonNull TextInputLayout passwordLayout,
      @NonNull TextInputLayout emailLayout, @NonNull android.widget.Button btnCancel, @NonNull android.widget.Button btnSave, @NonNull android.widget.EditText edtConfirmNewPwd, @NonNull android.widget.EditText edtNewPwd, @NonNull android.widget.EditText edtOldPwd, @NonNull android.widget.TextView txtOldPwd) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.edtConfirmNewPwd = edtConfirmNewPwd;
    this.edtNewPwd = edtNewPwd;
    this.edtOldPwd = edtOldPwd;
    this.txtOldPwd = txtOldPwd;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.emailInput = emailInput;
    this.submitLabel = submitLabel;
    this.usernameLayout = usernameLayout;
    this.passwordLayout = passwordLayout;
    this.emailLayout = emailLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentalControlChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, so no parent supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentalControlChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the view is added
    // below; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.parental_control_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentalControlChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Breaking out of this block skips the constructor and reaches the exception below.
    missingId: {
      id = R.id.title_text;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when nothing matches.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.username_input;
      CustomTextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      CustomTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.email_input;
      CustomTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.submit_label;
      AppCompatTextView submitLabel = ViewBindings.findChildViewById(rootView, id);
      if (submitLabel == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      id = com.example.purpleiptv.R.id.btnCancel;
      android.widget.Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.btnSave;
      android.widget.Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.edtConfirmNewPwd;
      android.widget.EditText edtConfirmNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtConfirmNewPwd == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.edtNewPwd;
      android.widget.EditText edtNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtNewPwd == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.edtOldPwd;
      android.widget.EditText edtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtOldPwd == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.txtOldPwd;
      android.widget.TextView txtOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPwd == null) {
        break missingId;
      }
      return new ParentalControlChangePasswordBinding((ConstraintLayout) rootView, titleText,
          subtitleText, usernameInput, passwordInput, emailInput, submitLabel, usernameLayout,
          passwordLayout, emailLayout, btnCancel, btnSave, edtConfirmNewPwd, edtNewPwd, edtOldPwd, txtOldPwd);
    }
    // Example: if username_input and email_input are both absent, the checks stop at
    // username_input, so getResourceName yields its full package:id/username_input name for the
    // message and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

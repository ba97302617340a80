/*
 * View binding for the parental_control_set_pin layout that keeps twelve view references as final
 * fields. inflate inflates that layout unattached, optionally adds the root to the parent, and
 * passes it to bind. bind treats the root itself as innerLayout, then looks up ten children by ID
 * in a fixed order. The first one not found breaks out of the labeled block with id naming it, and
 * the method throws a NullPointerException carrying that resource name.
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

import com.google.android.material.textfield.TextInputLayout;
import com.alletec.player.views.CustomTextInputEditText;

import com.example.purpleiptv.R;

/**
 * {@link ViewBinding} class for layout: res/layout/parental_control_set_pin.xml.
*/
public final class LoginFormBinding implements ViewBinding {

  /**
   * Same view object as innerLayout; both come from casting the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CustomTextInputEditText emailInput;

  @NonNull
  public final CustomTextInputEditText passwordInput;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final AppCompatTextView forgotText;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * A plain EditText, unlike the two CustomTextInputEditText inputs above; bind requires it like
   * every other child.
   */
  @NonNull
  public final android.widget.EditText edtPCSetConfirmPwd;

  @NonNull
  public final android.widget.EditText edtPCSetPwd;

  @NonNull
  public final android.widget.Button login;

  /**
   * Parameter order is innerLayout, then the text and input views, with the two EditTexts and the
   * Button last. Arguments are matched by position, not by field order.
   */
  public LoginFormBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout innerLayout, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull CustomTextInputEditText emailInput,
      @NonNull CustomTextInputEditText passwordInput, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout passwordLayout, @NonNull AppCompatTextView forgotText, @NonNull android.widget.EditText edtPCSetConfirmPwd, @NonNull android.widget.EditText edtPCSetPwd, @NonNull android.widget.Button login) {
    this.root = root;
    this.edtPCSetConfirmPwd = edtPCSetConfirmPwd;
    this.edtPCSetPwd = edtPCSetPwd;
    this.login = login;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.forgotText = forgotText;
    this.innerLayout = innerLayout;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root that ViewBinding exposes as its View.
    return root;
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes LayoutInflater return the inflated root, which bind needs, rather
    // than the parent.
    View root = inflater.inflate(R.layout.parental_control_set_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the ID lookups and throws when any required child is absent.
    return bind(root);
  }

  @NonNull
  public static LoginFormBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // id tracks the lookup in progress. For example, if every view down to forgot_text exists but
    // edtPCSetConfirmPwd does not, the break leaves id equal to R.id.edtPCSetConfirmPwd.
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once, ahead of any missing-view check.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = R.id.login_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.login_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.email_input;
      // The generic lookup result is cast to CustomTextInputEditText on assignment, so a view with
      // this ID but another type throws ClassCastException.
      CustomTextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.password_input;
      CustomTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.forgot_text;
      AppCompatTextView forgotText = ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = com.example.purpleiptv.R.id.edtPCSetConfirmPwd;
      android.widget.EditText edtPCSetConfirmPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPCSetConfirmPwd == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.edtPCSetPwd;
      android.widget.EditText edtPCSetPwd = ViewBindings.findChildViewById(rootView, id);
      if (edtPCSetPwd == null) {
        break missingId;
      }
      id = com.example.purpleiptv.R.id.login;
      // The last required child; once it is found, control reaches the constructor call.
      android.widget.Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded. The root is passed twice, as root and as
      // innerLayout.
      return new LoginFormBinding((ConstraintLayout) rootView, innerLayout, titleText, subtitleText,
          emailInput, passwordInput, emailLayout, passwordLayout, forgotText, edtPCSetConfirmPwd, edtPCSetPwd, login);
    }
    // Reached only by a break. getResourceName turns the failed numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Abstract data-binding base for a login form layout. The form has username and password inputs,
 * each inside a TextInputLayout, title, error, hint, helper and footer texts, and two further
 * EditText fields. A subclass constructor supplies all the views. The short inflate,
 * inflateWithParent and bind methods add DataBindingUtil's default component and delegate to the
 * component-taking variants. Those pass the login_form layout id to ViewDataBinding and cast the
 * result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView errorText;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView helperText;
    @NonNull
    public final TextView hintText;
    /**
     * passwordInput is held separately from passwordLayout, which wraps it.
     */
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextInputEditText usernameInput;
    @NonNull
    public final TextInputLayout usernameLayout;

  /**
   * edtLoginId and edtLoginPwd are typed only as EditText and are separate constructor arguments
   * from usernameInput and passwordInput. A subclass therefore fills these two independently of
   * the TextInputEditText pair.
   */
  @NonNull
  public final android.widget.EditText edtLoginId;

  @NonNull
  public final android.widget.EditText edtLoginPwd;
    /**
     * Parameter order: the two inputs, then title, error, hint and helper texts, the two layouts,
     * the footer, and finally the two EditTexts. Many parameters share a type, so a swapped
     * argument compiles but wires the wrong view.
     */
    public LoginFormBinding2(Object bindingComponent, View root, int localFieldCount, TextInputEditText usernameInput, TextInputEditText passwordInput, TextView titleText, TextView errorText, TextView hintText, TextView helperText, TextInputLayout usernameLayout, TextInputLayout passwordLayout, TextView footerText, android.widget.EditText edtLoginId, android.widget.EditText edtLoginPwd) {
        super(bindingComponent, root, localFieldCount);
    // Each final field is assigned exactly once, so the order of these assignments has no effect.
    this.edtLoginId = edtLoginId;
    this.edtLoginPwd = edtLoginPwd;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.titleText = titleText;
        this.errorText = errorText;
        this.hintText = hintText;
        this.helperText = helperText;
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
        this.footerText = footerText;
    }

    @NonNull
    public static LoginFormBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Chains to inflateWithComponent with the default component, which uses a null parent and
        // does not attach.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginFormBinding2 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the caller's parent and attach flag through and only adds the default component.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginFormBinding2 inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // ViewDataBinding performs the inflate and any attach for login_form. The cast throws if
        // the binding it creates is not a subclass of this type.
        return (LoginFormBinding2) ViewDataBinding.inflateInternal(inflater, R2.Layouts.login_form, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LoginFormBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached root that the caller must add to a container.
        return (LoginFormBinding2) ViewDataBinding.inflateInternal(inflater, R2.Layouts.login_form, null, false, bindingComponent);
    }

    public static LoginFormBinding2 bind(@NonNull View view) {
        // Binds an existing view tree inflated from login_form, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginFormBinding2 bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id lets ViewDataBinding pick the binding class for the given root view.
        return (LoginFormBinding2) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.login_form);
    }
}

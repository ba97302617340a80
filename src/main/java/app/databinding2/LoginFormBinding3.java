/*
 * Declares the typed view fields of the xstream_login_form layout as an abstract data binding.
 * These cover the text labels, the text inputs with their TextInputLayouts, two buttons, four
 * plain EditTexts and a title TextView. A concrete subclass made by the data binding mapper passes
 * every view to the constructor in parameter order. The static factories get that subclass either
 * by inflating the layout through inflateInternal or by binding an existing root through bind, and
 * cast the result back to this type. Overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/**
 * Abstract binding for the xstream_login_form layout: four inputs, each with its TextInputLayout, plus
 * five text labels. The concrete subclass comes from inflateInternal or bind.
 */
public abstract class LoginFormBinding3 extends ViewDataBinding {
	// views
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView usernameLabel;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView passwordLabel;
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText usernameInput;
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText passwordInput;
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText serverInput;
	@NonNull
	public final com.google.android.material.textfield.TextInputEditText portInput;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView serverLabel;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView portLabel;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView submitLabel;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout usernameLayout;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout passwordLayout;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout serverLayout;
	@NonNull
	public final com.google.android.material.textfield.TextInputLayout portLayout;
  /**
   * The seven fields from here down come from the trailing constructor parameters, which follow
   * the thirteen views declared above.
   */
  @NonNull
  public final android.widget.Button btnVPNConnect;

  @NonNull
  public final android.widget.Button btnXstreamSubmit;

  @NonNull
  public final android.widget.EditText edtXstreamPlaylistName;

  @NonNull
  public final android.widget.EditText edtXstreamPwd;

  @NonNull
  public final android.widget.EditText edtXstreamUrl;

  @NonNull
  public final android.widget.EditText edtXstreamUsername;

  @NonNull
  public final android.widget.TextView txtTitleM3u;
	/**
	 * A subclass must pass twenty views: first the thirteen declared earlier, in this parameter
	 * order, then btnVPNConnect, btnXstreamSubmit, edtXstreamPlaylistName, edtXstreamPwd,
	 * edtXstreamUrl, edtXstreamUsername and txtTitleM3u. Many arguments share a type, so swapping
	 * two still compiles but binds the wrong view.
	 */
	public LoginFormBinding3(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.appcompat.widget.AppCompatTextView usernameLabel
		, androidx.appcompat.widget.AppCompatTextView passwordLabel
		, com.google.android.material.textfield.TextInputEditText usernameInput
		, com.google.android.material.textfield.TextInputEditText passwordInput
		, com.google.android.material.textfield.TextInputEditText serverInput
		, com.google.android.material.textfield.TextInputEditText portInput
		, androidx.appcompat.widget.AppCompatTextView serverLabel
		, androidx.appcompat.widget.AppCompatTextView portLabel
		, androidx.appcompat.widget.AppCompatTextView submitLabel
		, com.google.android.material.textfield.TextInputLayout usernameLayout
		, com.google.android.material.textfield.TextInputLayout passwordLayout
		, com.google.android.material.textfield.TextInputLayout serverLayout
		, com.google.android.material.textfield.TextInputLayout portLayout
	, android.widget.Button btnVPNConnect, android.widget.Button btnXstreamSubmit, android.widget.EditText edtXstreamPlaylistName, android.widget.EditText edtXstreamPwd, android.widget.EditText edtXstreamUrl, android.widget.EditText edtXstreamUsername, android.widget.TextView txtTitleM3u) {
		// ViewDataBinding must be constructed first. The component and the local field count go to
		// it unchanged.
		super(_bindingComponent, _root, _localFieldCount);
    // The order of assignment does not matter, but each final field must be assigned exactly once,
    // or the class will not compile.
    this.btnVPNConnect = btnVPNConnect;
    this.btnXstreamSubmit = btnXstreamSubmit;
    this.edtXstreamPlaylistName = edtXstreamPlaylistName;
    this.edtXstreamPwd = edtXstreamPwd;
    this.edtXstreamUrl = edtXstreamUrl;
    this.edtXstreamUsername = edtXstreamUsername;
    this.txtTitleM3u = txtTitleM3u;
		// The thirteen original views are assigned after the seven trailing ones. Their order is
		// independent of the order of the parameters.
		this.usernameLabel = usernameLabel;
		this.passwordLabel = passwordLabel;
		this.usernameInput = usernameInput;
		this.passwordInput = passwordInput;
		this.serverInput = serverInput;
		this.portInput = portInput;
		this.serverLabel = serverLabel;
		this.portLabel = portLabel;
		this.submitLabel = submitLabel;
		this.usernameLayout = usernameLayout;
		this.passwordLayout = passwordLayout;
		this.serverLayout = serverLayout;
		this.portLayout = portLayout;
	}
	@NonNull
	public static LoginFormBinding3 inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Supplies the default component. When attachToRoot is true, the inflater adds the new
		// layout to root.
		return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static LoginFormBinding3 inflateDefault(@NonNull LayoutInflater inflater) {
		// Inflates detached and with no parent, so no parent layout params apply.
		return inflateNoParent(inflater, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	@NonNull
	public static LoginFormBinding3 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates xstream_login_form and asks the mapper for its binding. The
		// cast throws ClassCastException if the mapper returns a binding of another type.
		return (LoginFormBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.xstream_login_form, root, attachToRoot, component);
	}
	@Deprecated
	@NonNull
	public static LoginFormBinding3 inflateNoParent(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Same as the overload above, except that parent is fixed to null and attachment is always
		// off.
		return (LoginFormBinding3)ViewDataBinding.inflateInternal(inflater, R.layout.xstream_login_form, null, false, component);
	}
	public static LoginFormBinding3 bindView(@NonNull View root) {
		// Binds a view already inflated from xstream_login_form, using the default component and
		// without inflating again.
		return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * The component goes to bind untouched. A null component falls to whatever default the library
	 * applies.
	 */
	@Deprecated
	public static LoginFormBinding3 bindWithComponent(@NonNull View viewRoot, @Nullable Object component) {
		// viewRoot must be the root view of an inflated xstream_login_form layout.
		return (LoginFormBinding3)ViewDataBinding.bind(component, viewRoot, R.layout.xstream_login_form);
	}
}

/*
 * Holds typed references to the views of the input_form layout so callers can reach them without
 * repeated id lookups, on top of the data binding base class. The constructor receives every view
 * by position and stores it in a final field, and a concrete subclass supplies those views once
 * the layout is mapped. The static factories either wrap an already inflated view (bindView,
 * bindViewWith) or inflate the layout first (inflateLayout, inflateInGroup and their With forms).
 * Each short form forwards to its With form using the default binding component, so every path
 * ends in one ViewDataBinding call keyed by R.layout.input_form.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Declared abstract because it only declares the view fields; the object callers get back is the
 * concrete binding that the data binding library registers for R.layout.input_form, cast to this
 * type.
 */
public abstract class InputFormBinding3 extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView labelOne;

    @NonNull
    public final AppCompatTextView labelTwo;

    @NonNull
    public final AppCompatTextView labelThree;

    @NonNull
    public final AppCompatTextView labelFour;

    @NonNull
    public final TextInputEditText inputOne;

    @NonNull
    public final TextInputEditText inputTwo;

    @NonNull
    public final TextInputEditText inputThree;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final ConstraintLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final ConstraintLayout rowFour;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final ImageView iconTwo;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatTextView titleLabel;

    @NonNull
    public final TextInputLayout inputLayoutOne;

    @NonNull
    public final TextInputLayout inputLayoutTwo;

    @NonNull
    public final TextInputLayout inputLayoutThree;

    @NonNull
    public final AppCompatTextView hintOne;

    @NonNull
    public final AppCompatTextView hintTwo;

    @NonNull
    public final AppCompatTextView hintThree;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

  @NonNull
  public final android.widget.Button btnDnsCodeLoginChangeCode;

  @NonNull
  public final android.widget.Button btnDnsCodeLoginSubmit;

  @NonNull
  public final android.widget.Button btnVPNConnect;

  @NonNull
  public final android.widget.TextView dnsDropDown;

  @NonNull
  public final android.widget.EditText edtDnsCodeLoginPlaylistName;

  @NonNull
  public final android.widget.EditText edtDnsCodeLoginPwd;

  @NonNull
  public final android.widget.EditText edtDnsCodeLoginUsername;

  @NonNull
  public final android.widget.LinearLayout layoutStreamSelection;

  @NonNull
  public final android.widget.ProgressBar progressQr;

  @NonNull
  public final android.view.View qrPanel;

  @NonNull
  public final android.widget.TextView txtDnsCodeLogin;

  @NonNull
  public final android.widget.TextView txtDnsCodeLoginPlaylistName;

  @NonNull
  public final android.widget.TextView txtDnsCodeLoginPwd;

  @NonNull
  public final android.widget.TextView txtDnsCodeLoginUsername;

  @NonNull
  public final android.view.View verticalDivider;
    /**
     * Arguments are matched purely by position, and many share a type (eight AppCompatTextView,
     * three TextInputEditText, three EditText), so a caller that swaps two of them still compiles
     * but binds the wrong views; keep this parameter order and the subclass call in step when
     * adding a view.
     */
    public InputFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView labelOne, AppCompatTextView labelTwo, AppCompatTextView labelThree,
            AppCompatTextView labelFour, TextInputEditText inputOne, TextInputEditText inputTwo,
            TextInputEditText inputThree, AppCompatImageView clearIcon, LinearLayout rowOne,
            ConstraintLayout rowTwo, LinearLayout rowThree, ConstraintLayout rowFour,
            ProgressBar progressBar, LinearLayout buttonRow, ImageView iconOne, ImageView iconTwo,
            TextView messageText, AppCompatTextView titleLabel, TextInputLayout inputLayoutOne,
            TextInputLayout inputLayoutTwo, TextInputLayout inputLayoutThree,
            AppCompatTextView hintOne, AppCompatTextView hintTwo, AppCompatTextView hintThree,
            TextView footerText, View divider, android.widget.Button btnDnsCodeLoginChangeCode, android.widget.Button btnDnsCodeLoginSubmit, android.widget.Button btnVPNConnect, android.widget.TextView dnsDropDown, android.widget.EditText edtDnsCodeLoginPlaylistName, android.widget.EditText edtDnsCodeLoginPwd, android.widget.EditText edtDnsCodeLoginUsername, android.widget.LinearLayout layoutStreamSelection, android.widget.ProgressBar progressQr, android.view.View qrPanel, android.widget.TextView txtDnsCodeLogin, android.widget.TextView txtDnsCodeLoginPlaylistName, android.widget.TextView txtDnsCodeLoginPwd, android.widget.TextView txtDnsCodeLoginUsername, android.view.View verticalDivider) {
        // The base constructor must run first; it records the binding component, the root view and
        // how many observable local fields the binding tracks, here taken from the caller.
        super(_bindingComponent, _root, _localFieldCount);
    // Assignment order among the fields has no effect; each field only has to receive the argument
    // of the same name.
    this.btnDnsCodeLoginChangeCode = btnDnsCodeLoginChangeCode;
    this.btnDnsCodeLoginSubmit = btnDnsCodeLoginSubmit;
    this.btnVPNConnect = btnVPNConnect;
    this.dnsDropDown = dnsDropDown;
    this.edtDnsCodeLoginPlaylistName = edtDnsCodeLoginPlaylistName;
    this.edtDnsCodeLoginPwd = edtDnsCodeLoginPwd;
    this.edtDnsCodeLoginUsername = edtDnsCodeLoginUsername;
    this.layoutStreamSelection = layoutStreamSelection;
    this.progressQr = progressQr;
    this.qrPanel = qrPanel;
    this.txtDnsCodeLogin = txtDnsCodeLogin;
    this.txtDnsCodeLoginPlaylistName = txtDnsCodeLoginPlaylistName;
    this.txtDnsCodeLoginPwd = txtDnsCodeLoginPwd;
    this.txtDnsCodeLoginUsername = txtDnsCodeLoginUsername;
    this.verticalDivider = verticalDivider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputThree = inputThree;
        this.clearIcon = clearIcon;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.rowFour = rowFour;
        this.progressBar = progressBar;
        this.buttonRow = buttonRow;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.messageText = messageText;
        this.titleLabel = titleLabel;
        this.inputLayoutOne = inputLayoutOne;
        this.inputLayoutTwo = inputLayoutTwo;
        this.inputLayoutThree = inputLayoutThree;
        this.hintOne = hintOne;
        this.hintTwo = hintTwo;
        this.hintThree = hintThree;
        this.footerText = footerText;
        this.divider = divider;
    }

    /**
     * Wraps a view that was already inflated from input_form, using the default component set
     * through DataBindingUtil.
     */
    public static InputFormBinding3 bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputFormBinding3 bindViewWith(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The cast assumes the view was inflated from input_form, so that the library returns a
        // subclass of this type.
        return (InputFormBinding3) ViewDataBinding.bind(_bindingComponent, view, R.layout.input_form);
    }

    /**
     * Inflates a detached copy of the layout; the caller adds the returned root to a parent
     * itself.
     */
    @NonNull
    public static InputFormBinding3 inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateWithOwner(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null parent supplies layout parameters for the root, and attachToParent decides
     * whether the root is also added to it.
     */
    @NonNull
    public static InputFormBinding3 inflateInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateInGroupWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InputFormBinding3 inflateInGroupWith(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object _bindingComponent) {
        // Single inflation path for the parented case; inflateInGroup reaches it with the default
        // component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.input_form, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static InputFormBinding3 inflateWithOwner(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Passing a null parent and false means the root's layout_* attributes are not resolved
        // against any container until the caller attaches it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.input_form, null, false, _bindingComponent);
    }
}

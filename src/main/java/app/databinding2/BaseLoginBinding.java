package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A one-field login form (impl: LoginFormBinding4).
 */
public abstract class BaseLoginBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final View headerLine;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextView formTitle;

  @NonNull
  public final TextInputLayout inputLayout;

  protected BaseLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView secondaryText, TextView primaryText, View headerLine,
      TextInputEditText inputField, TextView formTitle, TextInputLayout inputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.secondaryText = secondaryText;
    this.primaryText = primaryText;
    this.headerLine = headerLine;
    this.inputField = inputField;
    this.formTitle = formTitle;
    this.inputLayout = inputLayout;
  }
}

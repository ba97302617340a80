package app.databinding2;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A five-field form (impl: FormLayoutBinding).
 */
public abstract class FormBaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextInputEditText thirdInput;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final TextInputLayout fifthInputLayout;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextInputLayout fourthInputLayout;

  protected FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView headerText, AppCompatTextView footerText, TextInputEditText fifthInput,
      TextInputEditText thirdInput, TextInputEditText firstInput, TextInputEditText secondInput,
      TextInputEditText fourthInput, TextInputLayout fifthInputLayout,
      TextInputLayout thirdInputLayout, TextInputLayout firstInputLayout,
      AppCompatTextView messageText, TextInputLayout secondInputLayout,
      TextInputLayout fourthInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.footerText = footerText;
    this.fifthInput = fifthInput;
    this.thirdInput = thirdInput;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.fourthInput = fourthInput;
    this.fifthInputLayout = fifthInputLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.firstInputLayout = firstInputLayout;
    this.messageText = messageText;
    this.secondInputLayout = secondInputLayout;
    this.fourthInputLayout = fourthInputLayout;
  }
}

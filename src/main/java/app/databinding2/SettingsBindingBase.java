package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * A settings form with three inputs and an option (impl: SettingsBinding).
 */
public abstract class SettingsBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox optionCheck;

  @NonNull
  public final View dividerStart;

  @NonNull
  public final View dividerEnd;

  @NonNull
  public final TextInputEditText tertiaryInput;

  @NonNull
  public final TextInputEditText primaryInput;

  @NonNull
  public final TextInputEditText secondaryInput;

  @NonNull
  public final FrameLayout actionFrame;

  @NonNull
  public final LinearLayoutCompat tertiaryRow;

  @NonNull
  public final LinearLayoutCompat secondaryRow;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView secondaryHint;

  @NonNull
  public final TextView primaryHint;

  protected SettingsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox optionCheck, View dividerStart, View dividerEnd,
      TextInputEditText tertiaryInput, TextInputEditText primaryInput,
      TextInputEditText secondaryInput, FrameLayout actionFrame, LinearLayoutCompat tertiaryRow,
      LinearLayoutCompat secondaryRow, TextView optionText, TextView headerLabel,
      TextView statusText, TextView messageText, TextView titleText, TextView secondaryHint,
      TextView primaryHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionCheck = optionCheck;
    this.dividerStart = dividerStart;
    this.dividerEnd = dividerEnd;
    this.tertiaryInput = tertiaryInput;
    this.primaryInput = primaryInput;
    this.secondaryInput = secondaryInput;
    this.actionFrame = actionFrame;
    this.tertiaryRow = tertiaryRow;
    this.secondaryRow = secondaryRow;
    this.optionText = optionText;
    this.headerLabel = headerLabel;
    this.statusText = statusText;
    this.messageText = messageText;
    this.titleText = titleText;
    this.secondaryHint = secondaryHint;
    this.primaryHint = primaryHint;
  }
}

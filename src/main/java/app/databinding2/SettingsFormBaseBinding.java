package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * A settings form whose views differ between layout variants, so each may be null (impl:
 * SettingsFormBinding).
 */
public abstract class SettingsFormBaseBinding extends ViewDataBinding {
  @Nullable
  public final AppCompatCheckBox checkbox;

  @Nullable
  public final ConstraintLayout inputContainer;

  @Nullable
  public final ConstraintLayout container;

  @Nullable
  public final MaterialTextView actionText;

  @Nullable
  public final TextInputEditText input;

  @Nullable
  public final TextInputEditText secondInput;

  @Nullable
  public final MaterialTextView confirmText;

  @Nullable
  public final FrameLayout frame;

  @Nullable
  public final Group group;

  @Nullable
  public final LinearLayoutCompat buttonRow;

  @Nullable
  public final LinearLayoutCompat rowTop;

  @Nullable
  public final LinearLayoutCompat rowSwitch;

  @Nullable
  public final LinearLayoutCompat rowContent;

  @Nullable
  public final LinearLayoutCompat rowBottom;

  @Nullable
  public final ScrollView scroll;

  @Nullable
  public final Switch switchView;

  @Nullable
  public final TextView footerText;

  @Nullable
  public final TextView title;

  @Nullable
  public final TextView hint;

  @Nullable
  public final TextView note;

  @Nullable
  public final TextView message;

  @Nullable
  public final TextView label;

  @Nullable
  public final TextView secondLabel;

  @Nullable
  public final TextView listTitle;

  @Nullable
  public final VerticalGridView grid;

  protected SettingsFormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, ConstraintLayout inputContainer, ConstraintLayout container,
      MaterialTextView actionText, TextInputEditText input, TextInputEditText secondInput,
      MaterialTextView confirmText, FrameLayout frame, Group group, LinearLayoutCompat buttonRow,
      LinearLayoutCompat rowTop, LinearLayoutCompat rowSwitch, LinearLayoutCompat rowContent,
      LinearLayoutCompat rowBottom, ScrollView scroll, Switch switchView, TextView footerText,
      TextView title, TextView hint, TextView note, TextView message, TextView label,
      TextView secondLabel, TextView listTitle, VerticalGridView grid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.inputContainer = inputContainer;
    this.container = container;
    this.actionText = actionText;
    this.input = input;
    this.secondInput = secondInput;
    this.confirmText = confirmText;
    this.frame = frame;
    this.group = group;
    this.buttonRow = buttonRow;
    this.rowTop = rowTop;
    this.rowSwitch = rowSwitch;
    this.rowContent = rowContent;
    this.rowBottom = rowBottom;
    this.scroll = scroll;
    this.switchView = switchView;
    this.footerText = footerText;
    this.title = title;
    this.hint = hint;
    this.note = note;
    this.message = message;
    this.label = label;
    this.secondLabel = secondLabel;
    this.listTitle = listTitle;
    this.grid = grid;
  }
}

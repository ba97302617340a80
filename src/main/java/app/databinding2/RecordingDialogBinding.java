package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R2;

/**
 * The recording dialog: file name, terms to accept, start and save.
 */
public abstract class RecordingDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText fileNameEdit;

  @NonNull
  public final AppCompatTextView termsText;

  @NonNull
  public final AppCompatCheckBox acceptCheckBox;

  @NonNull
  public final AppCompatTextView acceptLabel;

  @NonNull
  public final AppCompatButton startButton;

  @NonNull
  public final AppCompatButton saveButton;

  protected RecordingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText fileNameEdit, AppCompatTextView termsText, AppCompatCheckBox acceptCheckBox,
      AppCompatTextView acceptLabel, AppCompatButton startButton, AppCompatButton saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fileNameEdit = fileNameEdit;
    this.termsText = termsText;
    this.acceptCheckBox = acceptCheckBox;
    this.acceptLabel = acceptLabel;
    this.startButton = startButton;
    this.saveButton = saveButton;
  }

  @NonNull
  public static RecordingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (RecordingDialogBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.dialogRecording,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static RecordingDialogBinding bind(@NonNull View view) {
    return (RecordingDialogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R2.Layouts.dialogRecording);
  }
}

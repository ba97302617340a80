package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;
import com.example.purpleiptv.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * The record-or-schedule dialog: minutes to record now, or start and end time and days; the
 * file name and the terms to accept.
 */
public abstract class RecordingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnRecording;

  @NonNull
  public final AppCompatTextView btnSchedule;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView txtRecordingMin;

  @NonNull
  public final AppCompatEditText edtRecordingMin;

  @NonNull
  public final Group groupSchedule;

  @NonNull
  public final AppCompatImageView btnStartTime;

  @NonNull
  public final MaterialTextView edtStartTime;

  @NonNull
  public final AppCompatImageView btnEndTime;

  @NonNull
  public final MaterialTextView edtEndTime;

  @NonNull
  public final VerticalGridView gridDays;

  @NonNull
  public final AppCompatEditText edtFileName;

  @NonNull
  public final AppCompatCheckBox checkboxTerms;

  @NonNull
  public final AppCompatTextView txtAccept;

  @NonNull
  public final AppCompatTextView txtDisclaimer;

  @NonNull
  public final AppCompatButton btnStart;

  protected RecordingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnRecording, AppCompatTextView btnSchedule, AppCompatImageView btnClose,
      AppCompatTextView txtRecordingMin, AppCompatEditText edtRecordingMin, Group groupSchedule,
      AppCompatImageView btnStartTime, MaterialTextView edtStartTime, AppCompatImageView btnEndTime,
      MaterialTextView edtEndTime, VerticalGridView gridDays, AppCompatEditText edtFileName,
      AppCompatCheckBox checkboxTerms, AppCompatTextView txtAccept, AppCompatTextView txtDisclaimer,
      AppCompatButton btnStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRecording = btnRecording;
    this.btnSchedule = btnSchedule;
    this.btnClose = btnClose;
    this.txtRecordingMin = txtRecordingMin;
    this.edtRecordingMin = edtRecordingMin;
    this.groupSchedule = groupSchedule;
    this.btnStartTime = btnStartTime;
    this.edtStartTime = edtStartTime;
    this.btnEndTime = btnEndTime;
    this.edtEndTime = edtEndTime;
    this.gridDays = gridDays;
    this.edtFileName = edtFileName;
    this.checkboxTerms = checkboxTerms;
    this.txtAccept = txtAccept;
    this.txtDisclaimer = txtDisclaimer;
    this.btnStart = btnStart;
  }

  @NonNull
  public static RecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return (RecordingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.c0,
        parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static RecordingBinding bind(@NonNull View view) {
    return (RecordingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.c0);
  }
}

package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.leanback.widget.VerticalGridView;
import com.example.purpleiptv.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binds c0.
 * No variables: it maps the ids to slots and passes the views to RecordingBinding.
 */
public class RecordingBindingImpl extends RecordingBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.btnRecording, 1);
    sViewsWithIds.put(R.id.btnSchedule, 2);
    sViewsWithIds.put(R.id.btnClose, 3);
    sViewsWithIds.put(R.id.txtRecordingMin, 4);
    sViewsWithIds.put(R.id.edtRecordingMin, 5);
    sViewsWithIds.put(R.id.groupSchedule, 6);
    sViewsWithIds.put(R.id.btnStartTime, 7);
    sViewsWithIds.put(R.id.edtStartTime, 8);
    sViewsWithIds.put(R.id.btnEndTime, 9);
    sViewsWithIds.put(R.id.edtEndTime, 10);
    sViewsWithIds.put(R.id.gridDays, 11);
    sViewsWithIds.put(R.id.edtFileName, 12);
    sViewsWithIds.put(R.id.checkboxTerms, 13);
    sViewsWithIds.put(R.id.txtAccept, 14);
    sViewsWithIds.put(R.id.txtDisclaimer, 15);
    sViewsWithIds.put(R.id.btnStart, 16);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public RecordingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private RecordingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2],
        (AppCompatImageView) bindings[3],
        (AppCompatTextView) bindings[4],
        (AppCompatEditText) bindings[5],
        (Group) bindings[6],
        (AppCompatImageView) bindings[7],
        (MaterialTextView) bindings[8],
        (AppCompatImageView) bindings[9],
        (MaterialTextView) bindings[10],
        (VerticalGridView) bindings[11],
        (AppCompatEditText) bindings[12],
        (AppCompatCheckBox) bindings[13],
        (AppCompatTextView) bindings[14],
        (AppCompatTextView) bindings[15],
        (AppCompatButton) bindings[16]);
    // The root keeps no layout tag once bound; setRootTag records this binding on it.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }
}

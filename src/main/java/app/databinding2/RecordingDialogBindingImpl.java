package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.example.purpleiptv.R;

/**
 * Binds dialogRecording.
 * No variables: it maps the ids to slots and passes the views to RecordingDialogBinding.
 */
public class RecordingDialogBindingImpl extends RecordingDialogBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.fileNameEdit, 1);
    sViewsWithIds.put(R.id.termsText, 2);
    sViewsWithIds.put(R.id.acceptCheckBox, 3);
    sViewsWithIds.put(R.id.acceptLabel, 4);
    sViewsWithIds.put(R.id.startButton, 5);
    sViewsWithIds.put(R.id.saveButton, 6);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public RecordingDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private RecordingDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatEditText) bindings[1],
        (AppCompatTextView) bindings[2],
        (AppCompatCheckBox) bindings[3],
        (AppCompatTextView) bindings[4],
        (AppCompatButton) bindings[5],
        (AppCompatButton) bindings[6]);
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

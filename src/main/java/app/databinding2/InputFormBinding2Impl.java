package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds input_form2.
 * No variables: it maps the ids to slots and passes the views to InputFormBinding2.
 */
public class InputFormBinding2Impl extends InputFormBinding2 {
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.labelText, 1);
    sViewsWithIds.put(R.id.hintText, 2);
    sViewsWithIds.put(R.id.inputField, 3);
    sViewsWithIds.put(R.id.errorText, 4);
    sViewsWithIds.put(R.id.helperText, 5);
    sViewsWithIds.put(R.id.counterText, 6);
    sViewsWithIds.put(R.id.inputLayout, 7);
    sViewsWithIds.put(R.id.actionText, 8);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnVPNConnect, 9);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtLoginCode, 10);
    sViewsWithIds.put(com.example.purpleiptv.R.id.textDeviceKey, 11);
    sViewsWithIds.put(com.example.purpleiptv.R.id.textDeviceKeyLbl, 12);
  }

  // Set until executeBindings runs.
  private long dirtyFlags = -1L;

  public InputFormBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }

  private InputFormBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatTextView) bindings[1],
        (AppCompatTextView) bindings[2],
        (TextInputEditText) bindings[3],
        (AppCompatTextView) bindings[4],
        (AppCompatTextView) bindings[5],
        (AppCompatTextView) bindings[6],
        (TextInputLayout) bindings[7],
        (AppCompatTextView) bindings[8],
        (android.widget.Button) bindings[9],
        (android.widget.EditText) bindings[10],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[12]);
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

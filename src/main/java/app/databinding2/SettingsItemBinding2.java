/*
 * Binds a dialog-style settings item. mapBindings builds a ten-slot array with the FrameLayout
 * root at slot 0 and nine views at slots 1 to 9, taken from sViewsWithIds. The constructor passes
 * them to FormDialogBinding in that class's own parameter order. No expressions are bound, so
 * mDirtyFlags only records a pending rebind: invalidateAll raises it to 1 and executeBindings
 * lowers it to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;
import com.google.android.material.textfield.TextInputEditText;

public class SettingsItemBinding2 extends FormDialogBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public SettingsItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Ten slots: the root plus the nine ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public SettingsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Worked mapping: dialog_label at slot 6 becomes the first argument and dialog_button at slot
    // 9 the third. The root at slot 0 is the sixth argument, and dialog_spacer at slot 8 is passed
    // last as a plain View.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (Button) bindings[9], (TextInputEditText) bindings[5], (TextInputEditText) bindings[3], (FrameLayout) bindings[0], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[2], (TextView) bindings[1], (View) bindings[8]);
    // Clears the tag on the inherited buttonContainer view before setRootTag attaches this binding
    // to root.
    this.buttonContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // requestRebind runs after the lock is released, so the rebind it schedules can take the same
    // lock in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  static {
    sIncludes = null;
    // Each id's slot number must match the index read in the constructor; secondary_label at slot
    // 7 is the second argument there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R2.Id.dialog_title, 1);
    sViewsWithIds.put(R2.Id.dialog_first_row, 2);
    sViewsWithIds.put(R2.Id.dialog_first_input, 3);
    sViewsWithIds.put(R2.Id.dialog_second_row, 4);
    sViewsWithIds.put(R2.Id.dialog_second_input, 5);
    sViewsWithIds.put(R2.Id.dialog_label, 6);
    sViewsWithIds.put(R2.Id.secondary_label, 7);
    sViewsWithIds.put(R2.Id.dialog_spacer, 8);
    sViewsWithIds.put(R2.Id.dialog_button, 9);
  }
}

/*
 * Binds a row item. A four-slot array from mapBindings holds the FrameLayout root at slot 0, the
 * row container at slot 1, the title at slot 2 and the value at slot 3. The constructor passes
 * these to ButtonRowBinding in the order title, value, container, root. The remaining methods only
 * track whether a rebind is pending, since executeBindings evaluates nothing and just clears the
 * flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public class RowItemBinding extends ButtonRowBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1;

  public RowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three ids registered in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public RowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from the slot order: slots 2 and 3 come first, then 1, then 0, so
    // each cast must stay aligned with ButtonRowBinding's parameter types.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (LinearLayout) bindings[1], (FrameLayout) bindings[0]);
    // Clears the tag on the inherited contentFrame view, then setRootTag attaches this binding to
    // root.
    this.contentFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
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
    sViewsWithIds = new SparseIntArray();
    // Slots begin at 1 because mapBindings keeps slot 0 for the root.
    sViewsWithIds.put(R2.Id.row_container, 1);
    sViewsWithIds.put(R2.Id.row_title, 2);
    sViewsWithIds.put(R2.Id.row_value, 3);
  }
}

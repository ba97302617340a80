/*
 * Binds a form screen whose ten views are located once by ViewDataBinding.mapBindings and passed
 * to EditFormBinding in a fixed index order; the scroll container is kept in this class and serves
 * as the root. sViewsWithIds gives each form view id a slot from 1 to 9, and slot 0 holds the
 * root. No binding expressions are evaluated, so mDirtyFlags only records whether a rebind is
 * pending: invalidateAll sets it to 1, executeBindings clears it to 0, and hasPendingBindings
 * reports any non-zero value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormFragmentBinding extends EditFormBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Starts at -1 so that a rebind counts as pending even before the constructor's invalidateAll
   * sets the flag to 1; only 0 means the binding is up to date.
   */
  public long mDirtyFlags = -1;

  public FormFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills a 10-slot array, putting each view at the slot that
    // sViewsWithIds gives its id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  public FormFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot-to-argument order must match EditFormBinding's constructor. For example, form_extra
    // maps to slot 9, so bindings[9] becomes the first text view argument, and
    // form_first_input_layout at slot 1 becomes the sixth argument.
    super(bindingComponent, root, 0, (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (TextInputEditText) bindings[2], (TextInputEditText) bindings[4], (TextInputLayout) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[8], (TextInputLayout) bindings[3]);
    this.scrollContainer = (NestedScrollView) bindings[0];
    // Clears the root view's tag before setRootTag attaches this binding to root.
    this.scrollContainer.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every access to mDirtyFlags is synchronized on this, so invalidateAll, hasPendingBindings
    // and executeBindings see each other's writes across threads.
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
    // Returning false means a field change never marks this binding dirty.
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
    // Slot numbers begin at 1 because slot 0 belongs to the root; sIncludes is null because no
    // included layouts are mapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R2.Id.form_first_input_layout, 1);
    sViewsWithIds.put(R2.Id.form_first_input, 2);
    sViewsWithIds.put(R2.Id.form_second_input_layout, 3);
    sViewsWithIds.put(R2.Id.form_second_input, 4);
    sViewsWithIds.put(R2.Id.form_status, 5);
    sViewsWithIds.put(R2.Id.form_label, 6);
    sViewsWithIds.put(R2.Id.secondary_label, 7);
    sViewsWithIds.put(R2.Id.form_info, 8);
    sViewsWithIds.put(R2.Id.form_extra, 9);
  }
}

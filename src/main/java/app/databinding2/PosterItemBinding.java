/*
 * Binds a poster item. mapBindings fills a three-slot array with the root container at slot 0, the
 * poster image at slot 1 and the title at slot 2, and the constructor passes them to
 * LogoItemBinding in that order. No data is bound, so mDirtyFlags only moves from pending (1, or
 * -1 before construction finishes) to 0 when executeBindings runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public class PosterItemBinding extends LogoItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * -1 marks a rebind as pending until invalidateAll sets 1; executeBindings sets 0.
   */
  public long mDirtyFlags = -1;

  public PosterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for exactly 3 slots, one for the root plus the two ids listed in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public PosterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (AppCompatTextView) bindings[2]);
    // Clears the tag on the inherited container view before setRootTag attaches this binding to
    // root.
    this.container.setTag(null);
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
    // poster_image is given slot 1 and poster_title slot 2, matching the ImageView and
    // AppCompatTextView casts in the constructor; moving a slot here means changing that cast as
    // well.
    sViewsWithIds.put(R2.Id.poster_image, 1);
    sViewsWithIds.put(R2.Id.poster_title, 2);
  }
}

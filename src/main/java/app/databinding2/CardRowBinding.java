/*
 * Binds a row layout with a ConstraintLayout, a text view and a divider view to the fields of
 * ItemCardBindingBase, and tracks rebind state in one dirty flag. The short constructor finds the
 * views with mapBindings and passes the array to the long one. The long one hands each slot to the
 * base class, tags the root and schedules a first rebind. Binding writes no view: executeBindings
 * only clears the flag that invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R2;

public class CardRowBinding extends ItemCardBindingBase {

    


    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;



    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 and 2 of the bindings array. The size 3 passed to mapBindings is
        // the highest slot plus one, which leaves slot 0 for the ConstraintLayout.
        sViewsWithIds.put(R2.Id.itemText, 1);
        sViewsWithIds.put(R2.Id.itemDivider, 2);
    }

    public CardRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CardRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
             , (ConstraintLayout) bindings[0], (View) bindings[2], (AppCompatTextView) bindings[1] );
        // Clears the tag that mapBindings used to locate this view, before setRootTag stores the
        // binding on the root.
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is synchronized so that hasPendingBindings and executeBindings see the same
        // flag value; requestRebind then schedules executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object  variable)  {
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
}

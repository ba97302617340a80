/*
 * Data-binding implementation that fills the fields of MainScreenBinding2 from the view slots
 * mapped at construction. The two-argument constructor has ViewDataBinding.mapBindings scan the
 * root into a three-slot array, which the second constructor hands to the superclass. No variables
 * are bound. dirtyFlags only tracks whether a rebind is pending, and executeBindings just clears
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public class SimpleFrameBinding extends MainScreenBinding2 {
    // Includes, may be null
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids, may be null
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with every bit set. invalidateAll sets it to 1 and executeBindings sets it to
     * 0, and hasPendingBindings reports true for any nonzero value.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // toolbar goes to slot 1, which is bound through HeaderBinding, and frame_container to
        // slot 2, which is cast to FrameLayout. Slot 0 is read below as the ConstraintLayout
        // argument.
        sViewsWithIds.put(R2.Id.toolbar, 1);
        sViewsWithIds.put(R2.Id.frame_container, 2);
    }

    public SimpleFrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SimpleFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 may be empty. In that case no HeaderBinding is built and null is passed on.
        super(bindingComponent, root, 0
            , bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
        );
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }



    /**
     * Accepts every variable id and ignores the value, returning true each time.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

/*
 * Concrete data binding for a text-input dialog layout with no bound variables. The public
 * constructor maps tagged views into a seven-slot array and passes them, cast to their types, to
 * its superclass. The dirty-flag word only records whether a binding pass is pending.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.example.purpleiptv.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data binding implementation without bound variables.
 */
public class TextInputBinding extends BaseFormBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its array slot. Slot 0 belongs to the root, so the six IDs take slots 1
     * to 6 and mapBindings is asked for 7 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so a pass counts as pending even before the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.separator_view, 1);
        sViewsWithIds.put(R.id.header_text, 2);
        sViewsWithIds.put(R.id.input_layout, 3);
        sViewsWithIds.put(R.id.input_edit_text, 4);
        sViewsWithIds.put(R.id.confirm_text, 5);
        sViewsWithIds.put(R.id.cancel_text, 6);
    }

    public TextInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-element array by walking the root's hierarchy, placing each ID
        // listed in sViewsWithIds at its index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public TextInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root cast to ConstraintLayout; the other indices follow
        // sViewsWithIds, e.g. bindings[4] is input_edit_text.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (View) bindings[1]
            , (TextInputEditText) bindings[4]
            , (TextView) bindings[2]
            , (TextInputLayout) bindings[3]
            );
        // Clears the tag on the superclass's root field that mapBindings used to recognise it.
        this.root.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flag under the lock shared with executeBindings and hasPendingBindings.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists whose change would need a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since there are no variables or expressions to apply.
            mDirtyFlags = 0;
        }
    }
}

/*
 * Data-binding implementation of TextInputBinding for a layout with a title, three TextInputLayout
 * and TextInputEditText pairs, and four text views. The two-argument constructor lets
 * ViewDataBinding.mapBindings fill a twelve-slot array using the id-to-slot table built in the
 * static block. The second constructor casts each slot and passes it to the superclass. No
 * variables are bound, so dirtyFlags only signals a pending rebind between invalidateAll and
 * executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputBinding2 extends TextInputBinding {
    // Includes, may be null
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids, may be null
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags = -1L;

    // Root view
    @NonNull
    public final ConstraintLayout root;

    static {
        // Slot 0 holds the root, so ids are numbered from 1. The array size of 12 passed to
        // mapBindings must stay one more than the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.title_text, 1);
        sViewsWithIds.put(R2.Id.first_input_layout, 2);
        sViewsWithIds.put(R2.Id.first_edit_text, 3);
        sViewsWithIds.put(R2.Id.second_input_layout, 4);
        sViewsWithIds.put(R2.Id.second_edit_text, 5);
        sViewsWithIds.put(R2.Id.third_input_layout, 6);
        sViewsWithIds.put(R2.Id.third_edit_text, 7);
        sViewsWithIds.put(R2.Id.first_text, 8);
        sViewsWithIds.put(R2.Id.second_text, 9);
        sViewsWithIds.put(R2.Id.third_text, 10);
        sViewsWithIds.put(R2.Id.fourth_text, 11);
    }
    public TextInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public TextInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's argument order, not in slot order: the third, first
        // and second edit texts (7, 3, 5), the four texts (8 to 11), the matching input layouts
        // (6, 2, 4), and then the title (1).
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[1]
            );
        // this.root is the field, filled from slot 0. The plain root on the following lines is the
        // constructor's View parameter, not this field.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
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

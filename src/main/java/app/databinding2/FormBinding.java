/*
 * Concrete data binding for a form layout with no bound variables. It maps tagged views into a
 * ten-slot array and passes them, cast to their types, to its superclass constructor. Its
 * dirty-flag word only records whether a binding pass is still pending. invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * nonzero. No fields are observed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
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
public class FormBinding extends BaseDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so hasPendingBindings is already true before the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(R.id.separator_view, 1);
        sViewsWithIds.put(R.id.close_image, 2);
        sViewsWithIds.put(R.id.form_title_text, 3);
        sViewsWithIds.put(R.id.primary_input_layout, 4);
        sViewsWithIds.put(R.id.primary_input, 5);
        sViewsWithIds.put(R.id.secondary_input_layout, 6);
        sViewsWithIds.put(R.id.secondary_input, 7);
        sViewsWithIds.put(R.id.form_confirm_text, 8);
        sViewsWithIds.put(R.id.form_cancel_text, 9);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public FormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills a 10-element array, placing each view
        // listed in sViewsWithIds at its mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow sViewsWithIds, e.g. bindings[7] is secondary_input and bindings[5] is
        // primary_input, and are passed in the order the superclass constructor declares.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[4]
            );
        // Slot 0 holds the root view found by mapBindings, cast to ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to recognise this view.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the same lock that executeBindings and hasPendingBindings use, then
        // requests the rebind outside the lock.
        synchronized(this) {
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
        // The local field count passed to the superclass is 0, so no observable field exists whose
        // change could require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag, since this class has no variables or expressions to apply to
            // its views.
            mDirtyFlags = 0;
        }
    }
}

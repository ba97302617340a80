/*
 * Data-binding implementation for a form with five text inputs, each inside its own input layout,
 * plus header, footer and message texts. The first constructor has mapBindings walk the root and
 * fill a 14-slot array using the static ID-to-slot table. The second constructor passes those
 * slots, cast to their widget types, to the superclass and keeps slot 0 as the scroll view. No
 * variables are bound, so the dirty-flag cycle only records that a rebind was requested, and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.example.purpleiptv.R;

public class FormLayoutBinding extends FormBaseBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Numbering starts at 1 because slot 0 holds the root. Each number is the index the second
        // constructor reads, so renumbering an entry requires changing the matching cast.
        sViewsWithIds.put(R.id.first_input_layout, 1);
        sViewsWithIds.put(R.id.first_input, 2);
        sViewsWithIds.put(R.id.second_input_layout, 3);
        sViewsWithIds.put(R.id.second_input, 4);
        sViewsWithIds.put(R.id.third_input_layout, 5);
        sViewsWithIds.put(R.id.third_input, 6);
        sViewsWithIds.put(R.id.fourth_input_layout, 7);
        sViewsWithIds.put(R.id.fourth_input, 8);
        sViewsWithIds.put(R.id.fifth_input_layout, 9);
        sViewsWithIds.put(R.id.fifth_input, 10);
        sViewsWithIds.put(R.id.form_message_text, 11);
        sViewsWithIds.put(R.id.form_header_text, 12);
        sViewsWithIds.put(R.id.form_footer_text, 13);
    }
    /**
     * Starts at -1 so it reads as pending even before invalidateAll in the constructor sets it to
     * 1; only zero means nothing is pending.
     */
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public FormLayoutBinding(@androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        // 14 is the array size: the root at index 0 plus the 13 mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FormLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass's parameter order, not slot order. For example,
        // bindings[12] (the header text) is passed first and bindings[1] (the first input layout)
        // tenth.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[12],
            (androidx.appcompat.widget.AppCompatTextView) bindings[13], (com.google.android.material.textfield.TextInputEditText) bindings[10],
            (com.google.android.material.textfield.TextInputEditText) bindings[6], (com.google.android.material.textfield.TextInputEditText) bindings[2],
            (com.google.android.material.textfield.TextInputEditText) bindings[4], (com.google.android.material.textfield.TextInputEditText) bindings[8],
            (com.google.android.material.textfield.TextInputLayout) bindings[9], (com.google.android.material.textfield.TextInputLayout) bindings[5],
            (com.google.android.material.textfield.TextInputLayout) bindings[1], (androidx.appcompat.widget.AppCompatTextView) bindings[11],
            (com.google.android.material.textfield.TextInputLayout) bindings[3], (com.google.android.material.textfield.TextInputLayout) bindings[7]
        );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // setRootTag records this binding on the root view so data binding can find it again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Guarded by the same lock that hasPendingBindings and executeBindings use when they
            // read and clear this flag.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is applied to any view; the pass only resets the flag to 0, after which
            // hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any id and ignores the value.
        return true;
    }

}

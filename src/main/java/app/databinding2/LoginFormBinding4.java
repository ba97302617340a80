/*
 * Binds the login form layout through the data binding runtime. A static table assigns each view
 * with an id a slot, and the constructor maps the inflated tree into a 7-slot array and hands the
 * slots to BaseLoginBinding. dirtyFlags records whether executeBindings still has to run; with no
 * variables or observed fields, executeBindings only resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R;

public class LoginFormBinding4 extends BaseLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts included = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // Maps each view id to its index in the bindings array.
    static {
        // The six ids take slots 1 to 6, and slot 0 holds the root, which is why 7 is passed to
        // mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.header_line, 1);
        viewsWithIds.put(R.id.form_title, 2);
        viewsWithIds.put(R.id.input_layout, 3);
        viewsWithIds.put(R.id.input_field, 4);
        viewsWithIds.put(R.id.primary_text, 5);
        viewsWithIds.put(R.id.secondary_text, 6);
    }

    public long dirtyFlags = -1;

    public LoginFormBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, included, viewsWithIds));
    }

    public LoginFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow BaseLoginBinding's parameter order, not slot order. For example, slot 0
        // (the root ConstraintLayout) goes first and slot 6 (secondary_text) goes second.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.view.View) bindings[1], (com.google.android.material.textfield.TextInputEditText) bindings[4], (android.widget.TextView) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[3]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id, returning true without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no change is ever
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

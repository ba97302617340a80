/*
 * Data-binding class for a form layout without variables or expressions; it only resolves views
 * and tracks whether a rebind is pending. The two-argument constructor has mapBindings place the
 * root in slot 0 and the eleven ids of sViewsWithIds in slots 1 to 11. The three-argument
 * constructor casts those slots into the order LoginFormBinding2 expects, ending with the
 * edtLoginId and edtLoginPwd views as EditText. Construction ends with invalidateAll, so a new
 * binding reports pending bindings until executeBindings runs.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class FormBinding2 extends LoginFormBinding2  {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.form_label_first, 1);
        sViewsWithIds.put(R.id.form_input_layout_first, 2);
        sViewsWithIds.put(R.id.form_input_first, 3);
        sViewsWithIds.put(R.id.form_input_layout_second, 4);
        sViewsWithIds.put(R.id.form_input_second, 5);
        sViewsWithIds.put(R.id.form_label_second, 6);
        sViewsWithIds.put(R.id.form_label_third, 7);
        sViewsWithIds.put(R.id.form_label_fourth, 8);
        sViewsWithIds.put(R.id.form_label_fifth, 9);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtLoginId, 10);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtLoginPwd, 11);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public FormBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }
    public FormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, so the slots are read out of
        // numeric order, e.g. bindings[3] and bindings[5] come first.
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextView) bindings[1],
        (android.widget.EditText) bindings[10],
        (android.widget.EditText) bindings[11]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so nothing observable is registered and there is
        // never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

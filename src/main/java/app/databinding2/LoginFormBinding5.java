/*
 * Concrete binding for its form layout that maps the layout's tagged views into an array and hands
 * them to the parent binding's constructor. It binds no variables or observed fields, so its
 * rebinding cycle only tracks a dirty flag. invalidateAll sets the flag and asks for a rebind,
 * hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.example.purpleiptv.R;

public class LoginFormBinding5 extends LoginFormBinding4 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 1 to 6 are listed, and slot 0
        // appears in no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footerText, 1);
        sViewsWithIds.put(R.id.headerText, 2);
        sViewsWithIds.put(R.id.formLayout, 3);
        sViewsWithIds.put(R.id.inputField, 4);
        sViewsWithIds.put(R.id.primaryButton, 5);
        sViewsWithIds.put(R.id.secondaryButton, 6);
    }

    /**
     * Starts at -1, which is nonzero, so a new instance reports pending bindings until
     * executeBindings runs.
     */
    public long dirtyFlags = -1;

    public LoginFormBinding5(@Nullable DataBindingComponent bindingComponent,
                      @NonNull View root) {
        // Seven slots: the six listed ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public LoginFormBinding5(DataBindingComponent bindingComponent,
                              View root, Object[] bindings) {
        // Each slot is cast to the type the parent constructor expects; for example, slot 5
        // (primaryButton) goes first, as a Button. A wrong cast throws ClassCastException here.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[5],
                (android.widget.Button) bindings[6], (com.google.android.material.textfield.TextInputEditText) bindings[4],
                (android.widget.FrameLayout) bindings[0],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[3], (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        // Clears the tag left on the container view once mapping is done.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once, so a rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the instance lock, because hasPendingBindings reads the flag and
            // executeBindings clears it. requestRebind runs outside the lock.
            dirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, yet every id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, executing the bindings only clears the dirty flag.
            dirtyFlags = 0;
        }
    }

}

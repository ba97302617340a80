/*
 * Data-binding class for a dialog layout with a title, a message, two buttons and an icon. The id
 * table gives each of those views a slot, mapBindings fills the slots from the root view, and the
 * constructor hands them to the superclass. The layout has no variables or observed fields, so the
 * dirty flag is its only state. Construction sets the flag and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.example.purpleiptv.R2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ButtonsBinding extends DialogButtonsBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // Pending rebind flags; zero when nothing is pending.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slots are indexes into the array that mapBindings returns. Slot 0 is not listed here;
        // the constructor reads it as the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.dialogTitle, 1);
        sViewsWithIds.put(R2.Id.dialogMessage, 2);
        sViewsWithIds.put(R2.Id.dialogFirstButton, 3);
        sViewsWithIds.put(R2.Id.dialogSecondButton, 4);
        sViewsWithIds.put(R2.Id.dialogIcon, 5);
    }

    public ButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 6 is the highest slot, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must stay
        // matched to its slot. For example, bindings[3] is the slot given to dialogFirstButton.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // actionContainer is the superclass field filled from bindings[0], so it is already set when
        // this runs.
        this.actionContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no binding expressions, clearing the flag is all a rebind does.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}

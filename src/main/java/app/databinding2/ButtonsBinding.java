package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.example.purpleiptv.R2;

import app.databinding.l_2;
import app.databinding.n0_2;

import z.o0_2;
import z.q0_2;

/**
 * The root in slot 0 goes to the superclass as its FrameLayout, so this class has no root field of
 * its own.
 */
public class ButtonsBinding extends DialogButtonsBinding3 {

    @q0_2
    public static final n0_2.i_2 sIncludes;

    @q0_2
    public static final SparseIntArray sViewsWithIds;

    // Pending rebind flags; zero when nothing is pending.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.dialogTitle, 1);
        sViewsWithIds.put(R2.Id.dialogMessage, 2);
        sViewsWithIds.put(R2.Id.dialogFirstButton, 3);
        sViewsWithIds.put(R2.Id.dialogSecondButton, 4);
        sViewsWithIds.put(R2.Id.dialogIcon, 5);
    }

    public ButtonsBinding(@q0_2 l_2 bindingComponent, @o0_2 View root) {
        // Six slots: the root at 0 plus five mapped views at 1 to 5.
        this(bindingComponent, root, n0_2.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ButtonsBinding(l_2 bindingComponent, View root, Object[] bindings) {
        // The order is buttons, icon, root, message, title, following the superclass parameters
        // rather than slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // container is the superclass field filled from bindings[0], so it is already set when
        // this runs.
        this.container.setTag(null);
        setRootTag(root);
        // Last step, so the requested rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value means a rebind is pending.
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
    public boolean setVariable(int variableId, @q0_2 Object variable)  {
        // Every id is reported as set, and nothing is stored.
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
            // Nothing to evaluate. Clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}

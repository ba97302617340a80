/*
 * Binds a dialog layout with a title, a message, an icon and two buttons inside a FrameLayout to
 * the fields of ButtonPanelBinding. The short constructor collects the views into a six-slot array
 * with mapBindings. The long constructor passes each slot, cast to its view type, to the base
 * class, then tags the root and requests a first rebind. A single dirty flag records whether a
 * rebind is pending, and executeBindings only resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R2;

public class DialogButtonsBinding extends ButtonPanelBinding {



    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;



    /**
     * -1 marks the binding as dirty before construction finishes. invalidateAll replaces it with
     * 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are found by id; slot 0 is the FrameLayout, which the constructor clears
        // and treats as the container.
        sViewsWithIds.put(R2.Id.titleText, 1);
        sViewsWithIds.put(R2.Id.messageText, 2);
        sViewsWithIds.put(R2.Id.primaryButton, 3);
        sViewsWithIds.put(R2.Id.secondaryButton, 4);
        sViewsWithIds.put(R2.Id.dialogIcon, 5);
    }

    public DialogButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View container) {
        // 6 is the highest slot (5) plus one.
        this(bindingComponent, container, ViewDataBinding.mapBindings(bindingComponent, container, 6, sIncludes, sViewsWithIds));
    }

    public DialogButtonsBinding(DataBindingComponent bindingComponent, View container, Object[] bindings) {
        // The casts follow the super constructor's parameter order: the buttons in slots 3 and 4
        // come first, and the title in slot 1 comes last.
        super(bindingComponent, container, 0
             , (Button) bindings[3], (Button) bindings[4], (AppCompatImageView) bindings[5]
             , (FrameLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1] );
        this.container.setTag(null);
        // setRootTag runs after the container tag is cleared, so the root carries this binding for
        // later lookups.
        setRootTag(container);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the framework to run executeBindings later instead of running it inline.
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
    public boolean setVariable(int variableId, @Nullable  Object  variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Binding writes no view, so clearing the flag is enough to end the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

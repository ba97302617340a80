/*
 * Binds a two-field input form to the fields of ProfilePinBinding: a title, two labels, two
 * TextInputEditText inputs and two buttons in a FrameLayout. The short constructor maps the views
 * into an eight-slot array and delegates to the long constructor. The long constructor casts each
 * slot into the base class's parameter order, clears the container tag, tags the root and
 * schedules a rebind. Rebinding only clears the dirty flag, so the views keep whatever the layout
 * or caller set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R2;

public class InputFormBinding extends ProfilePinBinding {



    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;



    /**
     * Begins at -1 (all bits) and becomes 0x1 once the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 7; slot 0, the FrameLayout, is not listed and is cast as the
        // container.
        sViewsWithIds.put(R2.Id.titleText, 1);
        sViewsWithIds.put(R2.Id.firstLabel, 2);
        sViewsWithIds.put(R2.Id.firstInput, 3);
        sViewsWithIds.put(R2.Id.secondLabel, 4);
        sViewsWithIds.put(R2.Id.secondInput, 5);
        sViewsWithIds.put(R2.Id.primaryButton, 6);
        sViewsWithIds.put(R2.Id.secondaryButton, 7);
    }

    public InputFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one more than the highest slot listed (7).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public InputFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the buttons first (slots 6 and 7), then the first input (3), the
        // container (0), the second input (5), the labels (2 and 4) and the title (1). Any
        // reordering must keep this match.
        super(bindingComponent, root, 0
             , (TextView) bindings[6], (TextView) bindings[7], (TextInputEditText) bindings[3]
             , (FrameLayout) bindings[0], (TextInputEditText) bindings[5], (MaterialTextView) bindings[2]
             , (MaterialTextView) bindings[4], (TextView) bindings[1] );
        // Clears the container's binding tag before the root is tagged, so only the root carries
        // this binding.
        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings runs.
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
        // Resets the flag without touching any view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Concrete binding for a grid layout with a divider, title, vertical grid, round-corner layout,
 * frame and label. The static table gives those six ids slots 1 to 6. mapBindings fills a 7-slot
 * array from the inflated tree, and the array constructor casts each slot for the
 * RoundCornerGridBinding constructor. Slot 0 becomes rootLayout. mDirtyFlags only records whether
 * a rebind is pending, and executeBindings clears it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R2;
import com.alletec.player.customviews.SkyRoundCornerLayout;

public class RoundCornerGridBinding2 extends RoundCornerGridBinding {

    /**
     * Null, so no included layouts are mapped.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    // Maps each view id to its slot in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.grid_divider, 1);
        sViewsWithIds.put(R2.Id.grid_title, 2);
        sViewsWithIds.put(R2.Id.grid_list, 3);
        sViewsWithIds.put(R2.Id.grid_round_corner, 4);
        sViewsWithIds.put(R2.Id.grid_frame, 5);
        sViewsWithIds.put(R2.Id.grid_label, 6);
    }

    public RoundCornerGridBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 7 is slot 0 for the root plus the six id slots. A missing id leaves its slot
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RoundCornerGridBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments do not follow slot order: slot 4, the SkyRoundCornerLayout, comes first
        // and slot 3, the VerticalGridView, comes last. Each cast must match the view actually
        // found at that slot, or it throws ClassCastException.
        super(bindingComponent, root, 0, (SkyRoundCornerLayout) bindings[4], (View) bindings[1], (FrameLayout) bindings[5], (TextView) bindings[6], (AppCompatTextView) bindings[2], (VerticalGridView) bindings[3]);
        // The int -1 widens to -1L, so the binding counts as pending before invalidateAll sets the
        // flag to 1.
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding after the root layout's own tag has been cleared.
        setRootTag(root);
        // Runs after all fields are assigned and schedules the first executeBindings through
        // requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, whether -1 or 1, reports a pending rebind.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is updated here.
            this.mDirtyFlags = 0L;
        }
    }
}

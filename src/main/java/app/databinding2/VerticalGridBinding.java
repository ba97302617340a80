/*
 * Data-binding implementation for a list screen with a header layout, a title text and a vertical
 * grid under a FrameLayout root. mapBindings fills a four-slot array from the static ID table, and
 * the second constructor hands the slots to the superclass in its parameter order. No variables
 * are bound, so the dirty-flag methods only mark and clear a pending rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.example.purpleiptv.R;

public class VerticalGridBinding extends ListScreenBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is kept for the root, so mapped IDs start at 1.
        sViewsWithIds.put(R.id.grid_header_layout, 1);
        sViewsWithIds.put(R.id.vertical_grid, 2);
        sViewsWithIds.put(R.id.grid_title_text, 3);
    }
    public long dirtyFlags = -1L;

    public VerticalGridBinding(@androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        // Four slots: the root plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public VerticalGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order puts the header layout in bindings[1] before the root in
        // bindings[0], and the title in bindings[3] before the grid in bindings[2].
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[1],
            (android.widget.FrameLayout) bindings[0], (androidx.appcompat.widget.AppCompatTextView) bindings[3],
            (androidx.leanback.widget.VerticalGridView) bindings[2]
        );
        // contentFrame is inherited; this call depends on the superclass having stored the
        // FrameLayout root there.
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Only resets the flag to 0; no view changes.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return true;
    }

}

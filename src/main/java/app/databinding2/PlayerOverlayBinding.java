/*
 * Data-binding implementation for a player overlay with a divider and two titled vertical grids.
 * mapBindings fills a six-slot array from the static ID table, and the second constructor hands
 * the slots to the superclass. It keeps slot 0 as its own rootLayout. With no variables bound, the
 * dirty-flag methods only record and clear a pending rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.example.purpleiptv.R;

public class PlayerOverlayBinding extends DualListBinding {

    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Numbering starts at 1 because slot 0 is the root; these are the indices the second
        // constructor casts.
        sViewsWithIds.put(R.id.overlay_divider, 1);
        sViewsWithIds.put(R.id.first_list_title, 2);
        sViewsWithIds.put(R.id.first_list_grid, 3);
        sViewsWithIds.put(R.id.second_list_title, 4);
        sViewsWithIds.put(R.id.second_list_grid, 5);
    }
    public long dirtyFlags = -1L;
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PlayerOverlayBinding(@androidx.annotation.Nullable final androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull final View root) {
        // Six slots: the root at index 0 and the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PlayerOverlayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped as the divider, the two titles and then the two grids, so the slot
        // order 1, 2, 4, 3, 5 is intended.
        super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.TextView) bindings[2],
            (android.widget.TextView) bindings[4], (androidx.leanback.widget.VerticalGridView) bindings[3],
            (androidx.leanback.widget.VerticalGridView) bindings[5]
        );
        // Unlike the overlay and list bindings here, the root field is declared in this class and
        // set from bindings[0].
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every field is set, so the rebind it requests sees a fully
        // built binding.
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
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts any id by returning true and ignores the value.
        return true;
    }

}

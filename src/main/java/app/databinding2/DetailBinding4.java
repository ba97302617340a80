/*
 * Binds the detail layout through the data binding runtime. A static table gives each view with an
 * id a slot, and the constructor maps the inflated tree into an 11-slot array and passes the slots
 * to BaseDetailBinding. The dirty-flag methods track whether a rebind is pending; with no
 * variables or observed fields, executeBindings only clears the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding.BaseDetailBinding;
import com.example.purpleiptv.R;

public class DetailBinding4 extends BaseDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts included = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    // Maps each view id to its index in the bindings array.
    static {
        // Slot 0 is reserved for the root view, so the ten ids fill slots 1 to 10 and mapBindings
        // is asked for 11 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line_top, 1);
        viewsWithIds.put(R.id.line_bottom, 2);
        viewsWithIds.put(R.id.separator, 3);
        viewsWithIds.put(R.id.details_layout, 4);
        viewsWithIds.put(R.id.cover_image, 5);
        viewsWithIds.put(R.id.overlay_view, 6);
        viewsWithIds.put(R.id.detail_title, 7);
        viewsWithIds.put(R.id.detail_subtitle, 8);
        viewsWithIds.put(R.id.detail_info, 9);
        viewsWithIds.put(R.id.detail_logo, 10);
    }

    /**
     * Starts with every bit set; invalidateAll narrows it to 1 and executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;

    public DetailBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, included, viewsWithIds));
    }

    public DetailBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order BaseDetailBinding's constructor declares, not in slot
        // order. For example, slot 6 (overlay_view) goes first and slot 0, the root, goes fifth.
        super(bindingComponent, root, 0, (View) bindings[6], (View) bindings[3], (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[7], (android.view.View) bindings[1], (android.view.View) bindings[2]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the runtime to schedule executeBindings.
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
            // Any nonzero value, including the initial -1, counts as a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

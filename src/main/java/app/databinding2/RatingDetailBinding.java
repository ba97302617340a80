/*
 * Concrete data binding for a detail layout that has no variables or expressions to evaluate. A
 * static table maps view ids to slots, mapBindings fills a 16-slot array from the root, and the
 * second constructor casts each slot and hands it to DetailBinding2 in that class's parameter
 * order. The remaining overrides only keep a dirty flag: invalidateAll raises it, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R;
import com.alletec.player.customviews.SvgRatingBar;

public class RatingDetailBinding extends DetailBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Values are indices into the array that mapBindings returns; slot 0 is kept for the root, so
     * the ids start at 1.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout root;
    /**
     * Starts at -1 so the binding already reads as pending before the constructor's invalidateAll
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_inner_layout, 1);
        sViewsWithIds.put(R.id.detail_image, 2);
        sViewsWithIds.put(R.id.detail_divider, 3);
        sViewsWithIds.put(R.id.detail_guideline, 4);
        sViewsWithIds.put(R.id.detail_title, 5);
        sViewsWithIds.put(R.id.detail_group, 6);
        sViewsWithIds.put(R.id.detail_rating_layout, 7);
        sViewsWithIds.put(R.id.detail_rating_bar, 8);
        sViewsWithIds.put(R.id.detail_info, 9);
        sViewsWithIds.put(R.id.detail_subtitle, 10);
        sViewsWithIds.put(R.id.detail_caption, 11);
        sViewsWithIds.put(R.id.detail_label, 12);
        sViewsWithIds.put(R.id.detail_description, 13);
        sViewsWithIds.put(R.id.detail_side_grid, 14);
        sViewsWithIds.put(R.id.detail_main_grid, 15);
    }

    public RatingDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root slot plus the 15 ids registered above; a slot whose id is not found in
        // the inflated tree stays null, and the constructor below passes null for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public RatingDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not index order: slot 2 (detail_image)
        // goes first, and slot 1 (detail_inner_layout) is wrapped with InnerLayoutBinding.bind as
        // a nested binding instead of being cast.
        super(bindingComponent, root, 0
                , bindings[2] != null ? (ImageView) bindings[2] : null
                , bindings[3] != null ? (View) bindings[3] : null
                , bindings[6] != null ? (Group) bindings[6] : null
                , bindings[1] != null ? InnerLayoutBinding.bind((View) bindings[1]) : null
                , bindings[8] != null ? (SvgRatingBar) bindings[8] : null
                , bindings[7] != null ? (LinearLayout) bindings[7] : null
                , bindings[13] != null ? (AppCompatTextView) bindings[13] : null
                , bindings[9] != null ? (AppCompatTextView) bindings[9] : null
                , bindings[10] != null ? (AppCompatTextView) bindings[10] : null
                , bindings[12] != null ? (AppCompatTextView) bindings[12] : null
                , bindings[5] != null ? (AppCompatTextView) bindings[5] : null
                , bindings[11] != null ? (AppCompatTextView) bindings[11] : null
                , bindings[4] != null ? (Guideline) bindings[4] : null
                , bindings[15] != null ? (VerticalGridView) bindings[15] : null
                , bindings[14] != null ? (VerticalGridView) bindings[14] : null
        );
        this.root = (ConstraintLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to run, executing bindings only marks the binding clean.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // The flag is raised before requestRebind, so hasPendingBindings reports true until
            // the scheduled executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without storing the value.
        return true;
    }
}

/*
 * Data-binding class for a detail layout that has no variables or expressions: it only locates
 * eleven views plus the root and hands them to ItemDetailBinding. The two-argument constructor has
 * mapBindings fill a twelve-slot array, with slot 0 for the root and the ids in sViewsWithIds for
 * the rest. The three-argument constructor casts those slots into the superclass's parameter
 * order. mDirtyFlags marks a pending rebind: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.example.purpleiptv.R;

public class DetailBinding3 extends ItemDetailBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detail_view_first, 1);
        sViewsWithIds.put(R.id.detail_view_second, 2);
        sViewsWithIds.put(R.id.detail_text_first, 3);
        sViewsWithIds.put(R.id.detail_text_second, 4);
        sViewsWithIds.put(R.id.detail_text_third, 5);
        sViewsWithIds.put(R.id.detail_text_fourth, 6);
        sViewsWithIds.put(R.id.detail_text_fifth, 7);
        sViewsWithIds.put(R.id.detail_text_sixth, 8);
        sViewsWithIds.put(R.id.detail_text_seventh, 9);
        sViewsWithIds.put(R.id.detail_label_first, 10);
        sViewsWithIds.put(R.id.detail_label_second, 11);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1;

    public DetailBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, sViewsWithIds));
    }
    public DetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of numeric order, e.g. bindings[8] is the third view argument,
        // because the order follows the superclass constructor rather than sViewsWithIds.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[6]
            , (TextView) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[9]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by the instance lock because the rebind that requestRebind schedules
        // clears it in executeBindings.
        synchronized(this) {
                mDirtyFlags = 1;
        }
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

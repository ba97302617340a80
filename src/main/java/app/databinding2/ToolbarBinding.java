/*
 * Data-binding class for a screen with a divider, a stats title and footer, three stat value and
 * label pairs, two buttons and a set of texts. The id table gives each view a slot, and
 * mapBindings fills a 17-slot array from the root view. The constructor passes the slots to the
 * superclass and keeps slot 0 as the root layout. The layout has no variables or observed fields,
 * so the dirty flag is its only state: construction sets it and requests a rebind, and
 * executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R2;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ToolbarBinding extends StatsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    // Pending rebind flags; zero when nothing is pending.
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Slots 1 to 9 are keyed by R2 ids. Slot 0 is not listed; the constructor reads it as the
        // root layout. The third pair is listed label first, slots 7 and 8, unlike the first two
        // pairs.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.dividerLine, 1);

        sViewsWithIds.put(R2.Id.statsTitle, 2);
        sViewsWithIds.put(R2.Id.firstStatValue, 3);
        sViewsWithIds.put(R2.Id.firstStatLabel, 4);
        sViewsWithIds.put(R2.Id.secondStatValue, 5);
        sViewsWithIds.put(R2.Id.secondStatLabel, 6);
        sViewsWithIds.put(R2.Id.thirdStatLabel, 7);
        sViewsWithIds.put(R2.Id.thirdStatValue, 8);
        sViewsWithIds.put(R2.Id.statsFooter, 9);
    // Slots 10 to 16 are keyed by ids from the R class. They reach the superclass as the last
    // seven arguments, in slot order.
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnMacKeySkip, 10);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnNext, 11);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtDeviceId, 12);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtDeviceIdTitle, 13);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtDeviceKey, 14);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtDeviceKeyTitle, 15);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtSteps, 16);
    }

    public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 is the highest slot, 16, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first nine arguments follow the superclass parameter order, not slot order.
        // bindings[7] comes first, which is thirdStatLabel, followed by bindings[8], which is
        // thirdStatValue. Swapping two casts of the same type would still compile but bind the
        // wrong views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1],
        (android.widget.Button) bindings[10],
        (android.widget.Button) bindings[11],
        (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[13],
        (android.widget.TextView) bindings[14],
        (android.widget.TextView) bindings[15],
        (android.widget.TextView) bindings[16]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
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
        // Any variable id is accepted and nothing is stored, since the layout declares no
        // variables.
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
            // Clearing the flag under the lock shared with invalidateAll and hasPendingBindings is
            // the whole rebind, since there are no binding expressions.
            mDirtyFlags = 0;
        }
    }
}

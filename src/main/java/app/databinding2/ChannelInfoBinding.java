/*
 * Binds a channel info layout to MovieDetailBinding and adds one field of its own, infoLayout2,
 * for a LinearLayout the base class does not hold. mapBindings fills a 14-slot array: slots 2 to
 * 13 come from the id table below, while slots 0 and 1 hold the ConstraintLayout and the
 * LinearLayout. The long constructor routes each slot to the matching base parameter and wraps the
 * included actions layout. It then clears the tags on both layouts, tags the root and schedules a
 * first rebind. Rebind state lives in one dirty flag that executeBindings clears without writing
 * any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R2;

public class ChannelInfoBinding extends MovieDetailBinding {



    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;



    @NonNull
    public final LinearLayout infoLayout2;
    /**
     * Holds -1 (all bits set) until the constructor calls invalidateAll, which sets it to 0x1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is an included layout, so the constructor wraps it with ActionsView.bind instead
        // of casting it to a view.
        sViewsWithIds.put(R2.Id.includeActions, 2);
        sViewsWithIds.put(R2.Id.infoImage, 3);
        sViewsWithIds.put(R2.Id.infoTitle, 4);
        sViewsWithIds.put(R2.Id.infoSubtitle, 5);
        sViewsWithIds.put(R2.Id.infoGroup, 6);
        sViewsWithIds.put(R2.Id.infoDescription, 7);
        sViewsWithIds.put(R2.Id.infoHeader, 8);
        sViewsWithIds.put(R2.Id.infoLabel, 9);
        sViewsWithIds.put(R2.Id.infoValue, 10);
        sViewsWithIds.put(R2.Id.infoHeaderValue, 11);
        sViewsWithIds.put(R2.Id.infoExtraLabel, 12);
        sViewsWithIds.put(R2.Id.infoExtraValue, 13);
    }

    public ChannelInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The size 14 is one more than the highest slot in sViewsWithIds (13).
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    public ChannelInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order of the casts must match the super constructor's parameter order, not the slot
        // numbers. For example, slot 11 comes first because the base constructor takes the header
        // value view first.
        super(bindingComponent, view, 0
                , (TextView) bindings[11], (TextView) bindings[8], (ConstraintLayout) bindings[0]
                , (Group) bindings[6], (ImageView) bindings[3], bindings[2] != null ? ActionsView.bind((View) bindings[2]) : null, (TextView) bindings[5]
                , (TextView) bindings[4], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[7]
                , (TextView) bindings[10], (TextView) bindings[9]);
        this.infoLayout.setTag(null);
        // Slot 1 has no id in sViewsWithIds, so mapBindings fills it from the layout tag; it is
        // assigned here after the base fields exist.
        this.infoLayout2 = (LinearLayout) bindings[1];
        this.infoLayout2.setTag(null);
        setRootTag(view);
        // This leaves the flag nonzero, so hasPendingBindings reports true until the scheduled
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resetting to 0 is the only work done here, and it makes hasPendingBindings return false
        // until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

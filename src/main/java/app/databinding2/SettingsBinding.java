/*
 * Concrete data binding for the settings layout. The short constructor has mapBindings gather
 * views into 17 slots through the id-to-slot table. The long constructor casts slots 1 to 16 into
 * the base class and takes slot 0 for rootLayout. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags as their only state, and executeBindings clears it without
 * writing any view values.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R2;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

/**
 * Data binding for the settings layout. All views go to SettingsBindingBase except the
 * root, which is kept in this class.
 */
public class SettingsBinding extends SettingsBindingBase
{
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final IncludedLayouts sIncludes=null;

    /**
     * Maps view ids to slots 1 to 16. Slot 0 is absent, so the root is not filled through this
     * table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds=new SparseIntArray();

    static
    {
        // The highest slot is 16, so mapBindings is given a size of 17; a view at slot 17 would
        // need that size raised.
        sViewsWithIds.put(R2.Id.settings_divider_start, 1);
        sViewsWithIds.put(R2.Id.settings_divider_end, 2);
        sViewsWithIds.put(R2.Id.settings_title_text, 3);
        sViewsWithIds.put(R2.Id.settings_header_label, 4);
        sViewsWithIds.put(R2.Id.settings_primary_input, 5);
        sViewsWithIds.put(R2.Id.settings_primary_hint, 6);
        sViewsWithIds.put(R2.Id.settings_secondary_row, 7);
        sViewsWithIds.put(R2.Id.settings_secondary_input, 8);
        sViewsWithIds.put(R2.Id.settings_secondary_hint, 9);
        sViewsWithIds.put(R2.Id.settings_tertiary_row, 10);
        sViewsWithIds.put(R2.Id.settings_tertiary_input, 11);
        sViewsWithIds.put(R2.Id.settings_action_frame, 12);
        sViewsWithIds.put(R2.Id.settings_option_check, 13);
        sViewsWithIds.put(R2.Id.settings_option_text, 14);
        sViewsWithIds.put(R2.Id.settings_status_text, 15);
        sViewsWithIds.put(R2.Id.settings_message_text, 16);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit. invalidateAll replaces it with 1 during construction, and executeBindings
     * resets it to 0.
     */
    public long mDirtyFlags=-1L;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent,
                           @NonNull View root)
    {
        // Builds the slot array, leaving null any slot whose id is missing from the inflated tree;
        // the direct casts then pass those nulls through unchanged.
        this(bindingComponent,root,mapBindings(bindingComponent,root,17,sIncludes,sViewsWithIds));
    }

    public SettingsBinding(DataBindingComponent bindingComponent,
                            View root,
                            Object[] bindings)
    {
        // Argument order must match the base constructor, not slot order: the checkbox at slot 13
        // comes first, then the views in slots 1 and 2.
        super(bindingComponent,root,0,(AppCompatCheckBox) bindings[13],(View) bindings[1],
                (View) bindings[2],(TextInputEditText) bindings[11],(TextInputEditText) bindings[5],
                (TextInputEditText) bindings[8],(FrameLayout) bindings[12],
                (LinearLayoutCompat) bindings[10],(LinearLayoutCompat) bindings[7],
                (TextView) bindings[14],(TextView) bindings[4],(TextView) bindings[15],
                (TextView) bindings[16],(TextView) bindings[3],(TextView) bindings[9],
                (TextView) bindings[6]);
        rootLayout=(ConstraintLayout) bindings[0];
        // Clears rootLayout's tag. setRootTag then associates this binding with root so it can be
        // looked up from that view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll( )
    {
        synchronized(this)
        {
            mDirtyFlags=1L;
        }
        // Called after the lock is released; the base class schedules the pass that runs
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings( )
    {
        synchronized(this)
        {
            // Any non-zero value, including the initial -1, reports pending work.
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
                               @Nullable Object variable)
    {
        // Keeps no variable and returns true for every variableId.
        boolean variableSet=true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId)
    {
        // Zero local fields are registered with the base class, so there is no observed field to
        // react to.
        return false;
    }

    @Override
    public void executeBindings( )
    {
        synchronized(this)
        {
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags=0;
        }
    }
}

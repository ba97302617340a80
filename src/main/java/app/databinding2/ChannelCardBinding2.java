/*
 * Holds the views of a card layout that has no bound variables. The constructor maps the inflated
 * tree into a twelve-slot array using viewIdMap. It passes eleven of those views to the superclass
 * and keeps slot 0 as the root. Rebinding only toggles dirtyFlags, so executeBindings has nothing
 * to copy into views and just marks the state clean.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.example.purpleiptv.R;

public class ChannelCardBinding2 extends ChannelCardBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    // Maps each view id to its slot in the bindings array.
    static {
        viewIdMap.put(R.id.card_divider_start, 1);
        viewIdMap.put(R.id.card_divider_end, 2);
        viewIdMap.put(R.id.card_title_text, 3);
        viewIdMap.put(R.id.card_second_layout, 4);
        viewIdMap.put(R.id.card_second_icon, 5);
        viewIdMap.put(R.id.card_second_text, 6);
        viewIdMap.put(R.id.card_first_layout, 7);
        viewIdMap.put(R.id.card_first_icon, 8);
        viewIdMap.put(R.id.card_first_text, 9);
        viewIdMap.put(R.id.card_detail_text, 10);
        viewIdMap.put(R.id.card_extra_text, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1 with every bit set, so a fresh binding reports pending work; it is read and
     * written only under the instance lock.
     */
    public long dirtyFlags = -1L;

    public ChannelCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 12 covers slot 0 for the root plus slots 1 to 11 from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, viewIdMap));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Sets one dirty bit, then asks the framework to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ChannelCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slot 7 goes third and slot 3 goes
        // last, so any change to viewIdMap also means updating these indices.
        super(bindingComponent, root, 0,
                (android.view.View) bindings[1],
                (android.view.View) bindings[2],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.LinearLayout) bindings[4],
                (android.widget.ImageView) bindings[8],
                (android.widget.ImageView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[9],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[11],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings left on the root view, before setRootTag stores this
        // binding on root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}

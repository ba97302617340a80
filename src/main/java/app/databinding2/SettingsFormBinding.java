/*
 * Concrete data binding for a settings layout that declares no variables or binding expressions. A
 * static table gives each of 25 view ids a slot, mapBindings fills a 26-slot array from the root,
 * and the second constructor casts each slot and passes it to SettingsFormBaseBinding in that
 * class's parameter order. The remaining overrides only keep a dirty flag: invalidateAll sets it
 * and schedules a rebind, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public class SettingsFormBinding extends SettingsFormBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Values are array slots for mapBindings; slot 0 is left for the root view, so numbering
     * starts at 1 and ends at 25.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout root;
    /**
     * Initialised to -1 so it already counts as pending before the constructor's invalidateAll
     * sets it to 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_container, 1);
        sViewsWithIds.put(R.id.settings_row_top, 2);
        sViewsWithIds.put(R.id.settings_row_content, 3);
        sViewsWithIds.put(R.id.settings_scroll, 4);
        sViewsWithIds.put(R.id.settings_title, 5);
        sViewsWithIds.put(R.id.settings_input, 6);
        sViewsWithIds.put(R.id.settings_input_container, 7);
        sViewsWithIds.put(R.id.settings_group, 8);
        sViewsWithIds.put(R.id.settings_label, 9);
        sViewsWithIds.put(R.id.settings_second_input, 10);
        sViewsWithIds.put(R.id.settings_second_label, 11);
        sViewsWithIds.put(R.id.settings_row_switch, 12);
        sViewsWithIds.put(R.id.settings_switch, 13);
        sViewsWithIds.put(R.id.settings_grid, 14);
        sViewsWithIds.put(R.id.settings_list_title, 15);
        sViewsWithIds.put(R.id.settings_row_bottom, 16);
        sViewsWithIds.put(R.id.settings_confirm_text, 17);
        sViewsWithIds.put(R.id.settings_message, 18);
        sViewsWithIds.put(R.id.settings_button_row, 19);
        sViewsWithIds.put(R.id.settings_action_text, 20);
        sViewsWithIds.put(R.id.settings_frame, 21);
        sViewsWithIds.put(R.id.settings_checkbox, 22);
        sViewsWithIds.put(R.id.settings_footer_text, 23);
        sViewsWithIds.put(R.id.settings_hint, 24);
        sViewsWithIds.put(R.id.settings_note, 25);
    }

    public SettingsFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 slots are the root plus the 25 registered ids; a slot whose id is absent from the
        // inflated tree stays null, and the constructor below then passes null for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public SettingsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not slot numbers: the checkbox in slot 22 comes
        // first, then slot 7, then slot 1, and so on. Mixing up two slots of the same type, such
        // as the five LinearLayoutCompat slots or the eight TextView slots, still compiles but
        // binds the wrong views.
        super(bindingComponent, root, 0
                , bindings[22] != null ? (AppCompatCheckBox) bindings[22] : null
                , bindings[7] != null ? (ConstraintLayout) bindings[7] : null
                , bindings[1] != null ? (ConstraintLayout) bindings[1] : null
                , bindings[20] != null ? (MaterialTextView) bindings[20] : null
                , bindings[6] != null ? (TextInputEditText) bindings[6] : null
                , bindings[10] != null ? (TextInputEditText) bindings[10] : null
                , bindings[17] != null ? (MaterialTextView) bindings[17] : null
                , bindings[21] != null ? (FrameLayout) bindings[21] : null
                , bindings[8] != null ? (Group) bindings[8] : null
                , bindings[19] != null ? (LinearLayoutCompat) bindings[19] : null
                , bindings[2] != null ? (LinearLayoutCompat) bindings[2] : null
                , bindings[12] != null ? (LinearLayoutCompat) bindings[12] : null
                , bindings[3] != null ? (LinearLayoutCompat) bindings[3] : null
                , bindings[16] != null ? (LinearLayoutCompat) bindings[16] : null
                , bindings[4] != null ? (ScrollView) bindings[4] : null
                , bindings[13] != null ? (Switch) bindings[13] : null
                , bindings[23] != null ? (TextView) bindings[23] : null
                , bindings[5] != null ? (TextView) bindings[5] : null
                , bindings[24] != null ? (TextView) bindings[24] : null
                , bindings[25] != null ? (TextView) bindings[25] : null
                , bindings[18] != null ? (TextView) bindings[18] : null
                , bindings[9] != null ? (TextView) bindings[9] : null
                , bindings[11] != null ? (TextView) bindings[11] : null
                , bindings[15] != null ? (TextView) bindings[15] : null
                , bindings[14] != null ? (VerticalGridView) bindings[14] : null
        );
        // Slot 0 holds the root found by mapBindings; its tag is cleared, and then setRootTag
        // records this binding on it.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to evaluate, executing bindings just marks the binding clean.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is raised under the lock before requestRebind, so a concurrent
            // hasPendingBindings sees the pending state.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }
}

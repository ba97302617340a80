/*
 * Concrete binding for a profile form layout. A static table assigns each view id a slot number.
 * The two-argument constructor has mapBindings fill a 42-slot array from the inflated tree, and
 * the array constructor casts the slots to the types InputFormBinding3 expects. Slot 0 becomes
 * rootLayout. The class stores no variables and observes no fields, so mDirtyFlags only records
 * whether a rebind is pending, and executeBindings just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ProfileFormBinding extends InputFormBinding3 {

    /**
     * Null, so mapBindings gets no table of included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each slot number here is the array index the array constructor reads, so changing a number
     * means changing the matching cast as well.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Nonzero means a rebind is pending. Every method shown reads or writes it inside
     * synchronized(this).
     */
    public long mDirtyFlags;

    // Maps each view id to its slot in the bindings array.
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.profile_content, 1);
        sViewsWithIds.put(R2.Id.profile_header, 2);
        sViewsWithIds.put(R2.Id.profile_first_input_layout, 3);
        sViewsWithIds.put(R2.Id.profile_first_input, 4);
        sViewsWithIds.put(R2.Id.profile_first_label, 5);
        sViewsWithIds.put(R2.Id.profile_second_input_layout, 6);
        sViewsWithIds.put(R2.Id.profile_second_input, 7);
        sViewsWithIds.put(R2.Id.profile_third_input_layout, 8);
        sViewsWithIds.put(R2.Id.profile_third_input, 9);
        sViewsWithIds.put(R2.Id.profile_options, 10);
        sViewsWithIds.put(R2.Id.profile_first_option, 11);
        sViewsWithIds.put(R2.Id.profile_first_option_icon, 12);
        sViewsWithIds.put(R2.Id.profile_first_option_text, 13);
        sViewsWithIds.put(R2.Id.profile_second_option, 14);
        sViewsWithIds.put(R2.Id.profile_second_option_icon, 15);
        sViewsWithIds.put(R2.Id.profile_second_option_text, 16);
        sViewsWithIds.put(R2.Id.profile_first_action, 17);
        sViewsWithIds.put(R2.Id.profile_second_action, 18);
        sViewsWithIds.put(R2.Id.profile_third_action, 19);
        sViewsWithIds.put(R2.Id.profile_separator, 20);
        sViewsWithIds.put(R2.Id.profile_status, 21);
        sViewsWithIds.put(R2.Id.profile_status_icon, 22);
        sViewsWithIds.put(R2.Id.profile_progress, 23);
        sViewsWithIds.put(R2.Id.profile_first_footer, 24);
        sViewsWithIds.put(R2.Id.profile_second_footer, 25);
        sViewsWithIds.put(R2.Id.profile_third_footer, 26);
    // Slots 27 to 41 use ids from the R class rather than R2.Id. They feed the trailing arguments
    // of the super call, from the first Button through the final View.
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnDnsCodeLoginChangeCode, 27);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnDnsCodeLoginSubmit, 28);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnVPNConnect, 29);
    sViewsWithIds.put(com.example.purpleiptv.R.id.dnsDropDown, 30);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtDnsCodeLoginPlaylistName, 31);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtDnsCodeLoginPwd, 32);
    sViewsWithIds.put(com.example.purpleiptv.R.id.edtDnsCodeLoginUsername, 33);
    sViewsWithIds.put(com.example.purpleiptv.R.id.layoutStreamSelection, 34);
    sViewsWithIds.put(com.example.purpleiptv.R.id.progressQr, 35);
    sViewsWithIds.put(com.example.purpleiptv.R.id.qrPanel, 36);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtDnsCodeLogin, 37);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtDnsCodeLoginPlaylistName, 38);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtDnsCodeLoginPwd, 39);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtDnsCodeLoginUsername, 40);
    sViewsWithIds.put(com.example.purpleiptv.R.id.verticalDivider, 41);
    }

    public ProfileFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 42 covers slot 0 for the root plus slots 1 to 41 from the id table. An
        // id missing from the tree leaves its slot null, and the cast below passes that null
        // through.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments do not follow slot order. For example, the first is bindings[19] and
        // the second bindings[17]. Each cast must match the view type at its slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[19], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[5], (TextInputEditText) bindings[4], (TextInputEditText) bindings[9], (TextInputEditText) bindings[7], (AppCompatImageView) bindings[22], (LinearLayout) bindings[14], (ConstraintLayout) bindings[10], (LinearLayout) bindings[11], (ConstraintLayout) bindings[1], (ProgressBar) bindings[23], (LinearLayout) bindings[21], (ImageView) bindings[15], (ImageView) bindings[12], (TextView) bindings[16], (AppCompatTextView) bindings[2], (TextInputLayout) bindings[3], (TextInputLayout) bindings[8], (TextInputLayout) bindings[6], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[25], (TextView) bindings[13], (View) bindings[20],
        (android.widget.Button) bindings[27],
        (android.widget.Button) bindings[28],
        (android.widget.Button) bindings[29],
        (android.widget.TextView) bindings[30],
        (android.widget.EditText) bindings[31],
        (android.widget.EditText) bindings[32],
        (android.widget.EditText) bindings[33],
        (android.widget.LinearLayout) bindings[34],
        (android.widget.ProgressBar) bindings[35],
        (android.view.View) bindings[36],
        (android.widget.TextView) bindings[37],
        (android.widget.TextView) bindings[38],
        (android.widget.TextView) bindings[39],
        (android.widget.TextView) bindings[40],
        (android.view.View) bindings[41]);
        // Marks the binding as pending from the start; invalidateAll below then replaces -1 with
        // 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears any tag on the root layout. setRootTag(root) then tags the root with this
        // binding, so the root can later be mapped back to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Must run last, after every field is set, because it calls requestRebind to schedule the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested outside the lock, after the flag is set, so a rebind that runs sees the dirty
        // state.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change to an observed field never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole update. hasPendingBindings then returns false until
            // invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }
}

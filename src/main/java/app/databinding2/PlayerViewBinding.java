/*
 * Data-binding implementation for a player screen layout with 28 bound slots. The static tables
 * tell mapBindings where each view and each included layout lands in a single Object array, and
 * the constructor casts those slots and passes them to the PlayerScreenBinding superclass. Two
 * included layouts are held as child bindings. This class tracks its own pending work in
 * mDirtyFlags and forwards invalidation, lifecycle and execution to the children. executeBindings
 * sets no view values of its own: it clears the mask and then runs the children's bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.purpleiptv.R2;

public class PlayerViewBinding extends PlayerScreenBinding {

    /**
     * Describes the two include tags inside slot 0, the root, and names slots 2 and 3 as the
     * places where their bindings are stored.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to the slot that mapBindings fills for it in the bindings array. Slot 1
     * and slots 4 to 27 come from this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a change on local field 0, bit 0x2 a change on local field 1, and bit 0x4 a
     * full invalidation. The starting value of -1 has every bit set, so the binding counts as
     * pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    static {
        // The size 28 must match the slot count passed to mapBindings and cover the highest slot
        // index used, which is 27.
        sIncludes = new IncludedLayouts(28);
        sIncludes.setIncludes(0, new String[] {"include_home_movie_description", "include_home_livetv_description"},
                new int[] {2, 3},
                new int[] {R2.Layouts.include_home_movie_description, R2.Layouts.include_home_livetv_description});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.player_inner_include, 1);
        sViewsWithIds.put(R2.Id.player_image, 4);
        sViewsWithIds.put(R2.Id.player_container, 5);
        sViewsWithIds.put(R2.Id.player_view, 6);
        sViewsWithIds.put(R2.Id.player_icon, 7);
        sViewsWithIds.put(R2.Id.player_title, 8);
        sViewsWithIds.put(R2.Id.player_subtitle, 9);
        sViewsWithIds.put(R2.Id.player_grid, 10);
        sViewsWithIds.put(R2.Id.player_overlay, 11);
        sViewsWithIds.put(R2.Id.player_option_first, 12);
        sViewsWithIds.put(R2.Id.player_option_first_icon, 13);
        sViewsWithIds.put(R2.Id.player_option_first_text, 14);
        sViewsWithIds.put(R2.Id.player_option_second, 15);
        sViewsWithIds.put(R2.Id.player_option_second_icon, 16);
        sViewsWithIds.put(R2.Id.player_option_second_text, 17);
        sViewsWithIds.put(R2.Id.player_option_third, 18);
        sViewsWithIds.put(R2.Id.player_option_third_icon, 19);
        sViewsWithIds.put(R2.Id.player_option_third_text, 20);
        sViewsWithIds.put(R2.Id.player_option_fourth, 21);
        sViewsWithIds.put(R2.Id.player_option_fourth_icon, 22);
        sViewsWithIds.put(R2.Id.player_option_fourth_text, 23);
        sViewsWithIds.put(R2.Id.player_option_fifth, 24);
        sViewsWithIds.put(R2.Id.player_option_fifth_icon, 25);
        sViewsWithIds.put(R2.Id.player_option_fifth_text, 26);
        sViewsWithIds.put(R2.Id.player_blue_view, 27);
    }

    public PlayerViewBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 28-entry array indexed by the
        // slot numbers in the static tables. For example, player_view lands in slot 6.
        this(component, root, mapBindings(component, root, 28, sIncludes, sViewsWithIds));
    }

    public PlayerViewBinding(androidx.databinding.DataBindingComponent component, View root,
                              Object[] bindings) {
        // The value 2 is the number of local fields observed, matching the two cases in
        // onFieldChange. Slot 1 holds a plain view, which is wrapped by InnerLayoutBinding.bind,
        // or passed as null when absent. Slots 2 and 3 already hold the bindings created for the
        // includes.
        super(component, root, 2
                , (androidx.media3.ui.BluePlayerView) bindings[27]
                , (android.view.View) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.media3.ui.PlayerView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.leanback.widget.HorizontalGridView) bindings[10]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[22]
                , bindings[1] != null ? app.databinding2.InnerLayoutBinding.bind((android.view.View) bindings[1]) : null
                , (app.databinding2.MovieDetailBinding) bindings[3]
                , (app.databinding2.DetailSheetBinding) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                );
        // Clears the tag on controlsLayout once mapping is done, because the tag is only needed
        // while mapBindings locates the bound views.
        this.controlsLayout.setTag(null);
        // Registers each included binding as a child of this one, so that dirty state and
        // execution can be routed through this binding.
        setContainedBinding(this.menuBinding);
        setContainedBinding(this.footerBinding);
        // Stores this binding as the root's tag, so a later bind on the same root can return this
        // instance instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any earlier field-change bits are replaced by the
            // full-invalidation bit. The children are invalidated outside the lock, and then a
            // rebind is requested.
            mDirtyFlags = 0x4L;
        }
        footerBinding.invalidateAll();
        menuBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The class's own flags are checked under the lock, and the children are queried
            // afterwards. As a result, pending work in either include also makes this method
            // return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (menuBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing the value, and executeBindings reads no
        // variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner down, so the included bindings observe with the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        menuBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the DetailSheetBinding include and 1 is the MovieDetailBinding
        // include. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangePlaybackState(((app.databinding2.DetailSheetBinding) object), fieldId);
            case 1 :
                return onChangeSettingsState(((app.databinding2.MovieDetailBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangePlaybackState(app.databinding2.DetailSheetBinding PlaybackState, int fieldId) {
        // Only fieldId 0 sets a dirty bit and reports a change; every other field id returns
        // false. For example, if the flags are 0x4 after invalidateAll, this call makes them 0x5.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSettingsState(app.databinding2.MovieDetailBinding SettingsState, int fieldId) {
        // Same rule as for the other include, but using bit 0x2. For example, after
        // executeBindings has cleared the flags to 0, this call makes them 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before the children run, so a change that arrives while they
        // execute sets a fresh bit and is not lost.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(footerBinding);
        executeBindingsOn(menuBinding);
    }
}

/*
 * Binds a player controls screen to SkyLayoutBinding: a header, a grid, a rounded-corner layout,
 * frames, text views and a playlist panel with buttons. mapBindings collects the views into a
 * 22-slot array. Slots 1 to 14 come from R2 ids, and slots 15 to 21 come from R ids in the same
 * table. The long constructor casts each slot into the base class's parameter order and wraps the
 * toolbar slot. It then clears the content layout tag, tags the root and schedules a first rebind.
 * As in the other bindings here, one dirty flag tracks pending work and executeBindings only
 * clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import com.alletec.player.customviews.SkyRoundCornerLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R2;

/**
 * Binds the player controls layout. Slot 1 is an included toolbar, wrapped in its own
 * HeaderBinding instead of being passed as a plain view.
 */
public class PlayerControlsBinding extends SkyLayoutBinding {



    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;



    /**
     * -1 until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // The table maps each view id to its slot; slot 0 is left for the ConstraintLayout root,
        // which the constructor casts from bindings[0].
        sViewsWithIds.put(R2.Id.includeToolbar, 1);
        sViewsWithIds.put(R2.Id.headerImage, 2);
        sViewsWithIds.put(R2.Id.headerTitle, 3);
        sViewsWithIds.put(R2.Id.headerSubtitle, 4);
        sViewsWithIds.put(R2.Id.headerInfo, 5);
        sViewsWithIds.put(R2.Id.headerDivider, 6);
        sViewsWithIds.put(R2.Id.verticalGrid, 7);
        sViewsWithIds.put(R2.Id.roundCornerLayout, 8);
        sViewsWithIds.put(R2.Id.firstFrame, 9);
        sViewsWithIds.put(R2.Id.secondFrame, 10);
        sViewsWithIds.put(R2.Id.contentLayout, 11);
        sViewsWithIds.put(R2.Id.iconImage, 12);
        sViewsWithIds.put(R2.Id.firstText, 13);
        sViewsWithIds.put(R2.Id.secondText, 14);
    // Slots 15 to 21 continue the same numbering, and these lines use R ids instead of R2 ids.
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnAddPlaylist, 15);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnBackToPlaylist, 16);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnRestore, 17);
    sViewsWithIds.put(com.example.purpleiptv.R.id.guideLinePlaylist, 18);
    sViewsWithIds.put(com.example.purpleiptv.R.id.imgView, 19);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtNoPlaylist, 20);
    sViewsWithIds.put(com.example.purpleiptv.R.id.vgvPlaylist, 21);
    }

    public PlayerControlsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot (21) plus one; a new entry in the table above needs this size
        // raised to match.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public PlayerControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the casts must follow the super constructor's parameters. For example, the
        // rounded-corner layout in slot 8 comes first and the grid in slot 7 comes after the text
        // views in slots 13 and 14.
        super(bindingComponent, root, 0
             , (SkyRoundCornerLayout) bindings[8], (TextView) bindings[5], (AppCompatTextView) bindings[3]
             , (TextView) bindings[4], (LinearLayout) bindings[11], (View) bindings[6]
             , (ImageView) bindings[12], (ImageView) bindings[2]
             , bindings[1] != null ? HeaderBinding.bind((View) bindings[1]) : null, (ConstraintLayout) bindings[0]
             , (FrameLayout) bindings[9], (FrameLayout) bindings[10], (TextView) bindings[13]
             , (TextView) bindings[14], (VerticalGridView) bindings[7],
        (android.widget.Button) bindings[15],
        (android.widget.Button) bindings[16],
        (android.widget.Button) bindings[17],
        (androidx.constraintlayout.widget.Guideline) bindings[18],
        (android.widget.ImageView) bindings[19],
        (android.widget.TextView) bindings[20],
        (androidx.leanback.widget.VerticalGridView) bindings[21] );
        // Clears the content layout's tag before setRootTag stores this binding on the root.
        this.contentLayout.setTag(null);
        setRootTag(root);

        // Leaves the flag at 0x1, so hasPendingBindings is true until the scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers the work; executeBindings runs later rather than inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object  variable)  {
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
            // Clearing the flag is the whole rebind, because nothing here writes to a view.
            mDirtyFlags = 0;
        }
    }
}

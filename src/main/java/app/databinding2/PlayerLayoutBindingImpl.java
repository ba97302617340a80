/*
 * Concrete binding for a player layout whose views are collected in one pass and handed to
 * BaseDataBinding. The static sViewsWithIds table maps each view ID to a slot in the array that
 * ViewDataBinding.mapBindings fills, and the constructor casts each slot to its view type. A
 * single dirty flag tracks whether a rebind is pending: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public class PlayerLayoutBindingImpl extends BaseDataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 belong to views found by ID. Slot 0 is not in this table; the constructor
        // reads it as the root ConstraintLayout, which is why mapBindings is given 20 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R2.Id.playerInnerLayout, 1);
        sViewsWithIds.put(R2.Id.playerCornerLayout, 2);
        sViewsWithIds.put(R2.Id.playerContentLayout, 3);
        sViewsWithIds.put(R2.Id.playerInfoText, 4);
        sViewsWithIds.put(R2.Id.playerTitleText, 5);
        sViewsWithIds.put(R2.Id.playerSubtitleText, 6);
        sViewsWithIds.put(R2.Id.playerLeftContainer, 7);
        sViewsWithIds.put(R2.Id.playerPosterImage, 8);
        sViewsWithIds.put(R2.Id.playerCurrentTimeText, 9);
        sViewsWithIds.put(R2.Id.playerRightContainer, 10);
        sViewsWithIds.put(R2.Id.playerLogoImage, 11);
        sViewsWithIds.put(R2.Id.playerTotalTimeText, 12);
        sViewsWithIds.put(R2.Id.playerSpeedText, 13);
        sViewsWithIds.put(R2.Id.playerCenterContainer, 14);
        sViewsWithIds.put(R2.Id.playerThumbnailImage, 15);
        sViewsWithIds.put(R2.Id.playerQualityText, 16);
        sViewsWithIds.put(R2.Id.playerCaptionText, 17);
        sViewsWithIds.put(R2.Id.playerProgressBar, 18);
        sViewsWithIds.put(R2.Id.playerVolumeText, 19);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnAutoConnect, 20);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnAutoMode, 21);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnConnect, 22);
    sViewsWithIds.put(com.example.purpleiptv.R.id.btnManualMode, 23);
    sViewsWithIds.put(com.example.purpleiptv.R.id.layoutVpn, 24);
    sViewsWithIds.put(com.example.purpleiptv.R.id.progressVpn, 25);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtSelectedServer, 26);
    sViewsWithIds.put(com.example.purpleiptv.R.id.txtVpnStatus, 27);
    sViewsWithIds.put(com.example.purpleiptv.R.id.layoutHeader, 28);
    }
    /**
     * Starts at -1, with all bits set, so hasPendingBindings reports true even before
     * invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    

    public PlayerLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns a 20-slot array. A view whose ID is
        // absent leaves its slot null, and the casts below pass that null through.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    public PlayerLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (bindings[1] != null) ? InnerLayoutBinding.bind((android.view.View) bindings[1]) : null
            , (com.alletec.player.customviews.SkyRoundCornerLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4],
        (android.widget.Button) bindings[20],
        (android.widget.Button) bindings[21],
        (android.widget.Button) bindings[22],
        (android.widget.Button) bindings[23],
        (android.widget.LinearLayout) bindings[24],
        (android.widget.ProgressBar) bindings[25],
        (android.widget.TextView) bindings[26],
        (android.widget.TextView) bindings[27],
        (bindings[28] != null) ? LayoutHeaderBinding.bind((android.view.View) bindings[28]) : null
            );
        // The root's tag is cleared, and then setRootTag associates this binding with root.
        this.footerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only read or written under this instance's lock, because a rebind request
        // and its execution can run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

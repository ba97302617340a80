/*
 * Concrete data binding for the player screen that turns an inflated view tree into the views held
 * by PlayerBindingBase. The short constructor has mapBindings collect views into a 40-slot array
 * using the static id-to-slot table. The long constructor casts each slot to its expected type and
 * wraps three slots in their own bindings. mDirtyFlags is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings, which assigns no view values, so the binding
 * only resolves and holds views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.purpleiptv.R2;
import com.alletec.player.customviews.SkyRoundCornerLayout;
import com.alletec.player.customviews.SvgRatingBar;

import androidx.databinding.DataBindingComponent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayerBinding extends PlayerBindingBase
{
    /**
     * No included layouts are declared for mapBindings; the three nested bindings are instead
     * built from plain views in the constructor.
     */
    @Nullable
    public static final IncludedLayouts sIncludes=null;

    /**
     * Maps each view id to its slot in the bindings array. Slots 0 to 2 have no entry here, so
     * they are not filled through this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds=new SparseIntArray();

    static
    {
        // Slots run from 3 to 39, which is why mapBindings is given a size of 40. A slot of 40 or
        // more would index past that array.
        sViewsWithIds.put(R2.Id.player_inner_layout,3);
        sViewsWithIds.put(R2.Id.player_actions,4);
        sViewsWithIds.put(R2.Id.player_info_layout,5);
        sViewsWithIds.put(R2.Id.player_overlay_view,6);
        sViewsWithIds.put(R2.Id.player_background_view,7);
        sViewsWithIds.put(R2.Id.player_header_text,8);
        sViewsWithIds.put(R2.Id.player_back_icon ,9);
        sViewsWithIds.put(R2.Id.player_menu_icon ,10);
        sViewsWithIds.put(R2.Id.player_search_input ,11);
        sViewsWithIds.put(R2.Id.player_clear_icon ,12);
        sViewsWithIds.put(R2.Id.player_title_text ,13);
        sViewsWithIds.put(R2.Id.player_side_grid ,14);
        sViewsWithIds.put(R2.Id.player_progress ,15);
        sViewsWithIds.put(R2.Id.player_dim_view ,16);
        sViewsWithIds.put(R2.Id.player_preview_frame ,17);
        sViewsWithIds.put(R2.Id.player_preview_image ,18);
        sViewsWithIds.put(R2.Id.player_preview_shade ,19);
        sViewsWithIds.put(R2.Id.player_guideline ,20);
        sViewsWithIds.put(R2.Id.player_subtitle_text ,21);
        sViewsWithIds.put(R2.Id.player_details_group ,22);
        sViewsWithIds.put(R2.Id.player_rating_layout ,23);
        sViewsWithIds.put(R2.Id.player_rating_bar ,24);
        sViewsWithIds.put(R2.Id.player_rating_text ,25);
        sViewsWithIds.put(R2.Id.player_cover_image ,26);
        sViewsWithIds.put(R2.Id.player_info_text ,27);
        sViewsWithIds.put(R2.Id.player_detail_text ,28);
        sViewsWithIds.put(R2.Id.player_caption_text ,29);
        sViewsWithIds.put(R2.Id.player_description_text ,30);
        sViewsWithIds.put(R2.Id.player_badge_image ,31);
        sViewsWithIds.put(R2.Id.player_label_text ,32);
        sViewsWithIds.put(R2.Id.player_logo_image ,33);
        sViewsWithIds.put(R2.Id.player_thumbnail_frame ,34);
        sViewsWithIds.put(R2.Id.player_thumbnail_image ,35);
        sViewsWithIds.put(R2.Id.player_upper_grid ,36);
        sViewsWithIds.put(R2.Id.player_lower_grid ,37);
        sViewsWithIds.put(R2.Id.player_loading_animation ,38);
        sViewsWithIds.put(R2.Id.player_footer_text ,39);
    }

    /**
     * Starts at -1, with every bit set, and is overwritten with 1 by invalidateAll in the
     * constructor; any non-zero value means bindings are pending.
     */
    public long mDirtyFlags=-1L;

    public PlayerBinding(@Nullable DataBindingComponent bindingComponent,
                         @NonNull View root)
    {
        // Produces one Object per slot; a slot stays null when no view with that id exists in the
        // inflated tree.
        this(bindingComponent,root,mapBindings(bindingComponent,root,40,sIncludes,sViewsWithIds));
    }

    public PlayerBinding(DataBindingComponent bindingComponent,
                          View root,
                          Object[] bindings)
    {
        // Argument order follows the base constructor, not slot order: player_preview_image is
        // registered at 18, and bindings[18] is cast to ImageView as the first view. Slots 3, 4
        // and 5 are null-checked before being wrapped by InnerLayoutBinding, ActionsView and
        // InfoLayoutBinding. A missing nested layout therefore leaves a null field instead of
        // passing null to bind.
        super(bindingComponent,root,0,(ImageView) bindings[18],(SkyRoundCornerLayout) bindings[17],
                (View) bindings[19],(View) bindings[7],(ImageView) bindings[10],
                (ImageView) bindings[9],(ImageView) bindings[12],(ImageView) bindings[31],
                (TextView) bindings[32],(EditText) bindings[11],(Group) bindings[22],
                (HorizontalGridView) bindings[37],(HorizontalGridView) bindings[36],
                (ImageView) bindings[33],(ImageView) bindings[26],bindings[3] != null ? InnerLayoutBinding.bind(
                        (View) bindings[3]) : null,bindings[5] != null ? InfoLayoutBinding.bind((View) bindings[5]) : null,
                (View) bindings[6],(LinearLayout) bindings[2],(LinearLayout) bindings[1],bindings[4] != null ? ActionsView.bind(
                        (View) bindings[4]) : null,(ConstraintLayout) bindings[0],(View) bindings[16],
                (ImageView) bindings[35],(SkyRoundCornerLayout) bindings[34],(ProgressBar) bindings[15],
                (LottieAnimationView) bindings[38],(SvgRatingBar) bindings[24],(LinearLayout) bindings[23],
                (TextView) bindings[8],(TextView) bindings[30],(TextView) bindings[29],
                (TextView) bindings[13],(TextView) bindings[39],(TextView) bindings[25],
                (TextView) bindings[27],(TextView) bindings[21],(TextView) bindings[28],
                (Guideline) bindings[20],(VerticalGridView) bindings[14]);
        // Clears tags on these three views before setRootTag associates this binding with root, so
        // the binding can later be found from the root view.
        contentRoot.setTag(null);
        infoPanel.setTag(null);
        detailsPanel.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll( )
    {
        // mDirtyFlags is read and written only under the instance lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized(this)
        {
            mDirtyFlags=1L;
        }
        // Called after the lock is released; the base class schedules the pass that later runs
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings( )
    {
        synchronized(this)
        {
            // Any set bit, including the initial -1, counts as pending.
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
        // Stores nothing and reports success for every variableId.
        boolean variableSet=true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                                    Object object,
                                    int fieldId)
    {
        // The base class is given 0 local fields, so there is no observed field whose change needs
        // handling.
        return false;
    }

    @Override
    public void executeBindings( )
    {
        synchronized(this)
        {
            // Only clears the dirty flags; no view values are written, so a rebind leaves the
            // views as they are.
            mDirtyFlags=0;
        }
    }
}

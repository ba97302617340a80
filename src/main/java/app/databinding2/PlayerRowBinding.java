/*
 * Wraps an inflated player_row layout in a view-binding object holding its ConstraintLayout root
 * and the row's images, inner layouts and texts. Both inflate paths inflate the layout and end in
 * bind. bind finds each required child by id in a fixed order and constructs the instance only if
 * every lookup succeeds. The first missing view aborts the search and surfaces as a
 * NullPointerException whose message names that view's resource.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R2;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlayerRowBinding implements ViewBinding
{
    /**
     * Returned by getRoot; bind fills it with the view it was given, cast to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat controlsBar;

    @NonNull
    public final ImageView imageCenter;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    public PlayerRowBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull ImageView imageLeft,
                            @NonNull ImageView imageCenter,
                            @NonNull ImageView imageRight,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull LinearLayoutCompat controlsBar,
                            @NonNull MaterialTextView titleText,
                            @NonNull MaterialTextView subtitleText)
    {
        this.rootLayout=rootLayout;
        this.imageLeft=imageLeft;
        this.imageCenter=imageCenter;
        this.imageRight=imageRight;
        this.contentLayout=contentLayout;
        this.controlsBar=controlsBar;
        this.titleText=titleText;
        this.subtitleText=subtitleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot()
    {
        return rootLayout;
    }

    @NonNull
    public static PlayerRowBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates with no parent, so the row's XML layout parameters are not applied to a
        // container and the view is not attached.
        return inflateAttached(inflater,null,false);
    }

    @NonNull
    public static PlayerRowBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent)
    {
        // Attach is false here, so parent only supplies layout parameters and the root is added
        // below when requested. parent must be non-null when attachToParent is true, since addView
        // is called on it.
        View root=inflater.inflate(R2.Layouts.player_row,parent,false);
        if(attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerRowBinding bind(@NonNull View root)
    {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path while id still
        // holds the id that failed.
        missingId: {
            // The order of lookups decides which id is reported when several are missing: if both
            // row_image_left and row_title_text are absent, the message names row_image_left.
            id=R2.Id.row_image_left;
            // Searches only below root, so root's own id never matches here; null means the id is
            // absent from the tree.
            ImageView imageLeft=ViewBindings.findChildViewById(root,id);
            if(imageLeft==null)
            {
                break missingId;
            }

            id=R2.Id.row_image_center;
            ImageView imageCenter=ViewBindings.findChildViewById(root,id);
            if(imageCenter==null)
            {
                break missingId;
            }

            id=R2.Id.row_image_right;
            ImageView imageRight=ViewBindings.findChildViewById(root,id);
            if(imageRight==null)
            {
                break missingId;
            }

            id=R2.Id.row_content_layout;
            ConstraintLayout contentLayout=ViewBindings.findChildViewById(root,id);
            if(contentLayout==null)
            {
                break missingId;
            }

            id=R2.Id.row_controls_bar;
            LinearLayoutCompat controlsBar=ViewBindings.findChildViewById(root,id);
            if(controlsBar==null)
            {
                break missingId;
            }

            id=R2.Id.row_title_text;
            MaterialTextView titleText=ViewBindings.findChildViewById(root,id);
            if(titleText==null)
            {
                break missingId;
            }

            id=R2.Id.row_subtitle_text;
            MaterialTextView subtitleText=ViewBindings.findChildViewById(root,id);
            if(subtitleText==null)
            {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // root is not a ConstraintLayout.
            return new PlayerRowBinding((ConstraintLayout) root,imageLeft,imageCenter,imageRight,
                    contentLayout,controlsBar,titleText,subtitleText);
        }
        // Converts the numeric id into its full resource name for the exception message.
        String missingId=root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

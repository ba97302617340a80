/*
 * Wraps an inflated icon_label layout in a view-binding object that holds its root, an icon, a
 * label and a divider. inflate and inflateAttached both inflate the layout and funnel into bind.
 * bind looks up each required child by id and builds the instance only when all of them are found.
 * The first failed lookup stops the search at that id and raises a NullPointerException naming it.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class IconLabelBinding2 implements ViewBinding
{
    @NonNull
    public final View divider;

    /** 图标 */
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * bind passes the root view here too, so for instances made by bind this is the same object as
     * rootLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    public IconLabelBinding2(@NonNull ConstraintLayout rootLayout,
                             @NonNull ConstraintLayout contentLayout,
                             @NonNull ImageView iconImage,
                             @NonNull TextView labelText,
                             @NonNull View divider)
    {
        this.rootLayout=rootLayout;
        this.contentLayout=contentLayout;
        this.iconImage=iconImage;
        this.labelText=labelText;
        this.divider=divider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot( )
    {
        return rootLayout;
    }

    @NonNull
    public static IconLabelBinding2 inflate(@NonNull LayoutInflater inflater)
    {
        return inflateAttached(inflater,null,false);
    }

    @NonNull
    public static IconLabelBinding2 inflateAttached(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent)
    {
        // Inflating with attach false lets parent supply layout parameters, and the root is added
        // afterwards only when asked. parent must be non-null when attachToParent is true, since
        // addView is called on it.
        View root=inflater.inflate(R2.Layouts.icon_label,parent,false);
        if(attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IconLabelBinding2 bind(@NonNull View root)
    {
        int id;
        missingId: {
            // The cast comes first, so a root that is not a ConstraintLayout fails with
            // ClassCastException before any id is checked.
            ConstraintLayout contentLayout = (ConstraintLayout) root;

            // id is updated before each lookup so that after a break it names the view that was
            // not found; a missing label_text, for example, leaves id at R2.Id.label_text.
            id=R2.Id.label_icon;
            // findChildViewById searches below root, not root itself, and returns null when the id
            // is absent.
            ImageView iconImage=ViewBindings.findChildViewById(root,id);
            if(iconImage==null)
            {
                break missingId;
            }

            id=R2.Id.label_text;
            TextView labelText=ViewBindings.findChildViewById(root,id);
            if(labelText==null)
            {
                break missingId;
            }

            id=R2.Id.label_divider;
            View divider=ViewBindings.findChildViewById(root,id);
            if(divider==null)
            {
                break missingId;
            }

            return new IconLabelBinding2((ConstraintLayout) root,contentLayout,iconImage,labelText,
                    divider);
        }
        // getResourceName turns the numeric id into its full package:type/name form for the
        // exception message.
        String missingId=root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

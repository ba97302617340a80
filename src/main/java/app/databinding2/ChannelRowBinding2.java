/*
 * Holds typed references to the image, container layout and title text of a channel row whose root
 * is a ConstraintLayout. Both inflate overloads build the view tree from the row layout and then
 * call bind. bind looks up each required child by id and throws as soon as one is absent, so any
 * binding it returns has all four views set.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.purpleiptv.R2;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ChannelRowBinding2 implements ViewBinding {

    /**
     * Declared non-null because bind only constructs the binding after every lookup has succeeded.
     */
    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView titleText;

    public ChannelRowBinding2(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull LinearLayout containerLayout, @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Builds a detached row: the parent is null and attachToParent is false, so the caller must
     * add getRoot() to a container itself.
     */
    @NonNull
    public static ChannelRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChannelRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always given false for attaching. A non-null parent still supplies
        // layout params, and the attach happens through addView below. Because of that, parent
        // must be non-null whenever attachToParent is true.
        View view = inflater.inflate(R2.Layouts.channel_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ChannelRowBinding2 bind(@NonNull View rootView) {
        // i is reused for the id being checked, so on failure it holds the first id whose lookup
        // returned null. For example, a row that has the image but lacks the container reports the
        // container id.
        int i = R2.Id.channel_row_image;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R2.Id.channel_row_container;
            LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (containerLayout != null) {
                i = R2.Id.channel_row_title;
                MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                if (titleText != null) {
                    // The cast requires the root view to be a ConstraintLayout; any other root
                    // throws ClassCastException.
                    return new ChannelRowBinding2((ConstraintLayout) rootView, imageView, containerLayout, titleText);
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

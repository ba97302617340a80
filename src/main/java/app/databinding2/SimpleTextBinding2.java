/*
 * Gives typed access to a single message text inside a ConstraintLayout root, built from
 * R.layout.simple_text. inflate creates the tree and passes it to bind. bind uses the root itself
 * as the content layout and looks up only the message text by ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SimpleTextBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final TextView messageText;

    /**
     * rootView and contentLayout are stored in separate fields, but bind passes the same view for
     * both.
     */
    public SimpleTextBinding2(@NonNull ConstraintLayout rootView,
                               @NonNull ConstraintLayout contentLayout,
                               @NonNull TextView messageText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is neither attached nor given a container's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimpleTextBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        int RL = R.layout.simple_text;
        // Inflates unattached so the result is the layout's own root; attaching, if asked for,
        // follows through addView.
        View root = inflater.inflate(RL, parent, false);
        // A null parent with attachToParent true throws NullPointerException here.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static SimpleTextBinding2 bind(@NonNull View root) {
        // The root is cast first, so a root of another class fails with ClassCastException before
        // the message lookup.
        ConstraintLayout contentLayout = (ConstraintLayout) root;
        int RA = R.id.message_text;
        TextView messageText = (TextView) ViewBindings.findChildViewById(root, RA);
        // A missing message view throws NullPointerException naming the message_text resource.
        if (messageText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RA));
        // contentLayout is passed twice, so rootLayout and contentLayout end up as one object.
        return new SimpleTextBinding2(contentLayout, contentLayout, messageText);
    }
}

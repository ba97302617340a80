package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;

import fh.b_2;
import fh.c_2;
import z.o0_2;
import z.q0_2;

/**
 * rootLayout and contentLayout are always the same view, because bind passes root for both.
 */
public final class SimpleTextBinding2 implements b_2 {
    @o0_2
    public final ConstraintLayout rootLayout;

    @o0_2
    public final ConstraintLayout contentLayout;
    @o0_2
    public final TextView messageText;

    public SimpleTextBinding2(@o0_2 ConstraintLayout rootView,
                               @o0_2 ConstraintLayout contentLayout,
                               @o0_2 TextView messageText) {
        this.rootLayout = rootView;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @o0_2
    public static SimpleTextBinding2 inflate(@o0_2 LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the XML layout params are left
        // unresolved.
        return inflate(inflater, null, false);
    }

    @o0_2
    public static SimpleTextBinding2 inflate(@o0_2 LayoutInflater inflater,
                                             @q0_2 ViewGroup parent,
                                             boolean attachToParent) {
        int RL = R.layout.simple_text;
        View root = inflater.inflate(RL, parent, false);
        // parent must be non-null whenever attachToParent is true, or this throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @o0_2
    public static SimpleTextBinding2 bind(@o0_2 View root) {
        // root is cast before any lookup. A root of another type fails with ClassCastException
        // even when message_text exists.
        ConstraintLayout contentLayout = (ConstraintLayout) root;
        int RA = R.id.message_text;
        TextView messageText = (TextView) c_2.a(root, RA);
        // A null result passes the cast above, so this check is what reports a missing
        // message_text.
        if (messageText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RA));
        return new SimpleTextBinding2(contentLayout, contentLayout, messageText);
    }
}

package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;

import fh.b_2;
import fh.c_2;
import z.o0_2;
import z.q0_2;

/**
 * Direct references to the views of R.layout.item_card. All six children are non-null once bind
 * returns.
 */
public final class ItemCardBinding2 implements b_2 {
    @o0_2
    public final ConstraintLayout rootLayout;

    @o0_2
    public final ImageView iconFirst;
    @o0_2
    public final ImageView iconSecond;
    @o0_2
    public final LinearLayout textContainer;
    @o0_2
    public final AppCompatTextView titleText;
    @o0_2
    public final AppCompatTextView subtitleText;
    @o0_2
    public final AppCompatTextView detailText;

    /**
     * Stores the views as given, with no checks. bind is the path that performs the null checks.
     */
    public ItemCardBinding2(@o0_2 ConstraintLayout rootView,
                             @o0_2 ImageView iconFirst,
                             @o0_2 ImageView iconSecond,
                             @o0_2 LinearLayout textContainer,
                             @o0_2 AppCompatTextView titleText,
                             @o0_2 AppCompatTextView subtitleText,
                             @o0_2 AppCompatTextView detailText) {
        this.rootLayout = rootView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.textContainer = textContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @o0_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @o0_2
    public static ItemCardBinding2 inflate(@o0_2 LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ItemCardBinding2 inflate(@o0_2 LayoutInflater inflater,
                                           @q0_2 ViewGroup parent,
                                           boolean attachToParent) {
        int RL = R.layout.item_card;
        // Always inflates with attachToRoot false. parent only supplies layout params here.
        View root = inflater.inflate(RL, parent, false);
        // parent must be non-null whenever attachToParent is true, or this throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @o0_2
    public static ItemCardBinding2 bind(@o0_2 View root) {
        int RA = R.id.icon_first;
        int RB = R.id.icon_second;
        int RC = R.id.text_container;
        int RD = R.id.card_title_text;
        int RE = R.id.card_subtitle_text;
        int RF = R.id.card_detail_text;

        // The lookups run in declaration order, and the first null result throws, naming that ID's
        // resource. A null passes the cast, so the check after each line is what reports absence.
        ImageView iconFirst = (ImageView) c_2.a(root, RA);
        if (iconFirst == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RA));
        ImageView iconSecond = (ImageView) c_2.a(root, RB);
        if (iconSecond == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RB));
        LinearLayout textContainer = (LinearLayout) c_2.a(root, RC);
        if (textContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RC));
        AppCompatTextView titleText = (AppCompatTextView) c_2.a(root, RD);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RD));
        AppCompatTextView subtitleText = (AppCompatTextView) c_2.a(root, RE);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RE));
        AppCompatTextView detailText = (AppCompatTextView) c_2.a(root, RF);
        if (detailText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RF));

        // root is cast only after all six lookups succeed. A root that is not a ConstraintLayout
        // then fails with ClassCastException.
        return new ItemCardBinding2((ConstraintLayout) root, iconFirst, iconSecond, textContainer,
                titleText, subtitleText, detailText);
    }
}

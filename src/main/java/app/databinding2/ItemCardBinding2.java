/*
 * Holds typed references to the views of an item card: two icons, a text container and three text
 * views under a ConstraintLayout root. inflate builds the tree from R.layout.item_card and passes
 * it to bind. bind looks up each child by ID and throws before construction if one is missing.
 * getRoot returns the same root view that bind received.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemCardBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconFirst;
    @NonNull
    public final ImageView iconSecond;
    @NonNull
    public final LinearLayout textContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView detailText;

    /**
     * Keeps the references exactly as given; only bind checks that they exist.
     */
    public ItemCardBinding2(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView iconFirst,
                             @NonNull ImageView iconSecond,
                             @NonNull LinearLayout textContainer,
                             @NonNull AppCompatTextView titleText,
                             @NonNull AppCompatTextView subtitleText,
                             @NonNull AppCompatTextView detailText) {
        this.rootLayout = rootView;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.textContainer = textContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root keeps default layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardBinding2 inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        int RL = R.layout.item_card;
        // Inflating unattached keeps the return value as the card root. A given parent only
        // supplies layout params, and attaching happens afterwards through addView.
        View root = inflater.inflate(RL, parent, false);
        // With attachToParent true, a null parent throws NullPointerException on addView.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding2 bind(@NonNull View root) {
        // The three text views use the card_-prefixed IDs, so this binding finds only views
        // declared with those exact IDs.
        int RA = R.id.icon_first;
        int RB = R.id.icon_second;
        int RC = R.id.text_container;
        int RD = R.id.card_title_text;
        int RE = R.id.card_subtitle_text;
        int RF = R.id.card_detail_text;

        // Checks stop at the first missing ID, so the NullPointerException names only that one,
        // for example the icon_first resource when the first icon is absent. A view with the right
        // ID but a different class throws ClassCastException instead.
        ImageView iconFirst = (ImageView) ViewBindings.findChildViewById(root, RA);
        if (iconFirst == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RA));
        ImageView iconSecond = (ImageView) ViewBindings.findChildViewById(root, RB);
        if (iconSecond == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RB));
        LinearLayout textContainer = (LinearLayout) ViewBindings.findChildViewById(root, RC);
        if (textContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RC));
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, RD);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RD));
        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, RE);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RE));
        AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(root, RF);
        if (detailText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RF));

        // The root is cast only here, so a root that is not a ConstraintLayout passes every lookup
        // and then fails with ClassCastException.
        return new ItemCardBinding2((ConstraintLayout) root, iconFirst, iconSecond, textContainer,
                titleText, subtitleText, detailText);
    }
}

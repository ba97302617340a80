/*
 * Wraps an inflated content layout and exposes its child views as typed final fields, so callers
 * reach them without repeated lookups. The inflate overloads build the tree from
 * R.layout.content_layout and hand it to bind. bind finds each required child by ID, casts it, and
 * throws before construction if any is missing. The constructor then stores the references.
 * Nothing is looked up again afterwards, so views later swapped in the tree are not reflected in
 * the fields.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

import com.example.purpleiptv.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * getRoot meets the ViewBinding contract by returning rootLayout; every field is final and set
 * once in the constructor.
 */
public final class ContentLayoutBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Root of the inflated tree; bind also passes this same view as bottomBar, so the two fields
     * refer to one object.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final View overlay;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final LinearLayoutCompat leftPanel;
    @NonNull
    public final LinearLayoutCompat rightPanel;
    /**
     * Not looked up by ID: bind fills it with the root view cast to ConstraintLayout, so changes
     * made through bottomBar act on rootLayout.
     */
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final MaterialTextView descriptionText;
    @NonNull
    public final AppCompatTextView infoText;
    @NonNull
    public final AppCompatTextView actionText;
    @NonNull
    public final View dividerTop;
    @NonNull
    public final View dividerMiddle;
    @NonNull
    public final View dividerBottom;

    /**
     * Stores the given references without checking them; the non-null guarantee comes from bind,
     * which throws before reaching here if a lookup fails. Arguments are positional, so swapping
     * two of the same type, such as the two panels or the three dividers, compiles but wires the
     * wrong views.
     */
    public ContentLayoutBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull View overlay,
                                 @NonNull ConstraintLayout contentLayout,
                                 @NonNull FragmentContainerView fragmentContainer,
                                 @NonNull Guideline guideline,
                                 @NonNull ImageView logoImage,
                                 @NonNull ImageView backImage,
                                 @NonNull LinearLayoutCompat leftPanel,
                                 @NonNull LinearLayoutCompat rightPanel,
                                 @NonNull ConstraintLayout bottomBar,
                                 @NonNull AppCompatTextView titleText,
                                 @NonNull AppCompatTextView subtitleText,
                                 @NonNull MaterialTextView descriptionText,
                                 @NonNull AppCompatTextView infoText,
                                 @NonNull AppCompatTextView actionText,
                                 @NonNull View dividerTop,
                                 @NonNull View dividerMiddle,
                                 @NonNull View dividerBottom) {
        this.rootLayout = rootView;
        this.overlay = overlay;
        this.contentLayout = contentLayout;
        this.fragmentContainer = fragmentContainer;
        this.guideline = guideline;
        this.logoImage = logoImage;
        this.backImage = backImage;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.infoText = infoText;
        this.actionText = actionText;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        int RL = R.layout.content_layout;
        // Always inflates unattached: a given parent is used by LayoutInflater only to build
        // layout params for the root. With attachToRoot true, inflate would return the parent
        // rather than the layout, so attaching is done by hand on the next line instead.
        View root = inflater.inflate(RL, parent, false);
        // With attachToParent true, a null parent throws NullPointerException here, so callers
        // asking to attach must pass a container.
        if (attachToParent) parent.addView(root);
        // bind runs after any attaching, so a missing child is reported only after the view has
        // already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static ContentLayoutBinding bind(@NonNull View root) {
        // Each ID is held in a local so the same value feeds both the lookup and the resource name
        // in the error message.
        int RB = R.id.overlay;
        int RC = R.id.content_layout;
        int RD = R.id.fragment_container;
        int RE = R.id.guideline;
        int RF = R.id.logo_image;
        int RG = R.id.back_image;
        int RH = R.id.left_panel;
        int RI = R.id.right_panel;
        int RJ = R.id.title_text;
        int RK = R.id.subtitle_text;
        int RM = R.id.description_text;
        int RN = R.id.info_text;
        int RO = R.id.action_text;
        int RP = R.id.divider_top;
        int RQ = R.id.divider_middle;
        int RR = R.id.divider_bottom;

        // Lookups run in this fixed order, and the first missing ID aborts with a
        // NullPointerException naming that resource; later views are not checked. For example, a
        // layout lacking the overlay reports only the overlay ID, even if other views are missing
        // too.
        View overlay = ViewBindings.findChildViewById(root, RB);
        if (overlay == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RB));

        // The cast relies on the layout: a view that has this ID but is of another class throws
        // ClassCastException rather than the missing-view error.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, RC);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RC));

        FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(root, RD);
        if (fragmentContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RD));

        Guideline guideline = (Guideline) ViewBindings.findChildViewById(root, RE);
        if (guideline == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RE));

        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(root, RF);
        if (logoImage == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RF));

        ImageView backImage = (ImageView) ViewBindings.findChildViewById(root, RG);
        if (backImage == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RG));

        LinearLayoutCompat leftPanel = (LinearLayoutCompat) ViewBindings.findChildViewById(root, RH);
        if (leftPanel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RH));

        LinearLayoutCompat rightPanel = (LinearLayoutCompat) ViewBindings.findChildViewById(root, RI);
        if (rightPanel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RI));

        // the root view itself
        ConstraintLayout bottomBar = (ConstraintLayout) root;


        // These lookups run only after root was cast for bottomBar above, so a root that is not a
        // ConstraintLayout fails with ClassCastException before any of the text-view checks.
        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, RJ);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RJ));

        AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(root, RK);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RK));

        // descriptionText alone is typed as MaterialTextView, while the other text fields take
        // AppCompatTextView, so the layout must use the matching class for each ID.
        MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(root, RM);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RM));

        AppCompatTextView infoText = (AppCompatTextView) ViewBindings.findChildViewById(root, RN);
        if (infoText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RN));

        AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(root, RO);
        if (actionText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RO));


        // The dividers are kept as plain View, so a view of any class with these IDs passes; only
        // their absence is an error.
        View dividerTop = ViewBindings.findChildViewById(root, RP);
        if (dividerTop == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RP));

        View dividerMiddle = ViewBindings.findChildViewById(root, RQ);
        if (dividerMiddle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RQ));

        View dividerBottom = ViewBindings.findChildViewById(root, RR);
        if (dividerBottom == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RR));

        // root is cast again and passed as rootView, making rootLayout and bottomBar the same
        // instance.
        return new ContentLayoutBinding((ConstraintLayout) root,
                                        overlay,
                contentLayout, fragmentContainer, guideline, logoImage, backImage,
                                        leftPanel, rightPanel, bottomBar,
                                        titleText, subtitleText, descriptionText,
                                        infoText, actionText,
                                        dividerTop, dividerMiddle, dividerBottom);
    }
}

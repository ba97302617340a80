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

import fh.c_2;
import z.o0_2;
import z.q0_2;

/**
 * Holds direct references to the views of R.layout.content_layout, all non-null once bind returns.
 * rootLayout and bottomBar always end up as the same ConstraintLayout instance, because bind
 * passes root for both.
 */
public final class ContentLayoutBinding implements fh.b_2 {
    @o0_2
    public final ConstraintLayout rootLayout;

    @o0_2
    public final View overlay;
    @o0_2
    public final ConstraintLayout contentLayout;
    @o0_2
    public final FragmentContainerView fragmentContainer;
    @o0_2
    public final Guideline guideline;
    @o0_2
    public final ImageView logoImage;
    @o0_2
    public final ImageView backImage;
    @o0_2
    public final LinearLayoutCompat leftPanel;
    @o0_2
    public final LinearLayoutCompat rightPanel;
    @o0_2
    public final ConstraintLayout bottomBar;
    @o0_2
    public final AppCompatTextView titleText;
    @o0_2
    public final AppCompatTextView subtitleText;
    @o0_2
    public final MaterialTextView descriptionText;
    @o0_2
    public final AppCompatTextView infoText;
    @o0_2
    public final AppCompatTextView actionText;
    @o0_2
    public final View dividerTop;
    @o0_2
    public final View dividerMiddle;
    @o0_2
    public final View dividerBottom;

    /**
     * Stores the views exactly as given, with no null or type checks. Use bind to get the lookups
     * and the null checks.
     */
    public ContentLayoutBinding(@o0_2 ConstraintLayout rootView,
                                 @o0_2 View overlay,
                                 @o0_2 ConstraintLayout contentLayout,
                                 @o0_2 FragmentContainerView fragmentContainer,
                                 @o0_2 Guideline guideline,
                                 @o0_2 ImageView logoImage,
                                 @o0_2 ImageView backImage,
                                 @o0_2 LinearLayoutCompat leftPanel,
                                 @o0_2 LinearLayoutCompat rightPanel,
                                 @o0_2 ConstraintLayout bottomBar,
                                 @o0_2 AppCompatTextView titleText,
                                 @o0_2 AppCompatTextView subtitleText,
                                 @o0_2 MaterialTextView descriptionText,
                                 @o0_2 AppCompatTextView infoText,
                                 @o0_2 AppCompatTextView actionText,
                                 @o0_2 View dividerTop,
                                 @o0_2 View dividerMiddle,
                                 @o0_2 View dividerBottom) {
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
    @o0_2
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @o0_2
    public static ContentLayoutBinding inflate(@o0_2 LayoutInflater inflater) {
        // No parent is given, so the root's XML layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @o0_2
    public static ContentLayoutBinding inflate(@o0_2 LayoutInflater inflater,
                                               @q0_2 ViewGroup parent,
                                               boolean attachToParent) {
        int RL = R.layout.content_layout;
        // attachToRoot is always false here. The parent, when given, only supplies layout params
        // for the root; attaching is done separately on the next line.
        View root = inflater.inflate(RL, parent, false);
        // parent must be non-null whenever attachToParent is true, or this throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @o0_2
    public static ContentLayoutBinding bind(@o0_2 View root) {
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

        View overlay = c_2.a(root, RB);
        if (overlay == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RB));

        // Casting a null result succeeds in Java, so the null check after each cast is what
        // catches an absent view. A view of the wrong type fails earlier, with ClassCastException.
        ConstraintLayout contentLayout = (ConstraintLayout) c_2.a(root, RC);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RC));

        FragmentContainerView fragmentContainer = (FragmentContainerView) c_2.a(root, RD);
        if (fragmentContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RD));

        Guideline guideline = (Guideline) c_2.a(root, RE);
        if (guideline == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RE));

        ImageView logoImage = (ImageView) c_2.a(root, RF);
        if (logoImage == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RF));

        ImageView backImage = (ImageView) c_2.a(root, RG);
        if (backImage == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RG));

        LinearLayoutCompat leftPanel = (LinearLayoutCompat) c_2.a(root, RH);
        if (leftPanel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RH));

        LinearLayoutCompat rightPanel = (LinearLayoutCompat) c_2.a(root, RI);
        if (rightPanel == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RI));

        // the root view itself
        ConstraintLayout bottomBar = (ConstraintLayout) root;


        // By this point root has been cast to ConstraintLayout for bottomBar. A root of another
        // type fails with ClassCastException after the eight lookups above have passed.
        AppCompatTextView titleText = (AppCompatTextView) c_2.a(root, RJ);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RJ));

        AppCompatTextView subtitleText = (AppCompatTextView) c_2.a(root, RK);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RK));

        MaterialTextView descriptionText = (MaterialTextView) c_2.a(root, RM);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RM));

        AppCompatTextView infoText = (AppCompatTextView) c_2.a(root, RN);
        if (infoText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RN));

        AppCompatTextView actionText = (AppCompatTextView) c_2.a(root, RO);
        if (actionText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RO));


        View dividerTop = c_2.a(root, RP);
        if (dividerTop == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RP));

        View dividerMiddle = c_2.a(root, RQ);
        if (dividerMiddle == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RQ));

        View dividerBottom = c_2.a(root, RR);
        if (dividerBottom == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(RR));

        // root is cast again for rootLayout, so rootLayout and bottomBar refer to one object.
        // Changing one changes the other.
        return new ContentLayoutBinding((ConstraintLayout) root,
                                        overlay,
                contentLayout, fragmentContainer, guideline, logoImage, backImage,
                                        leftPanel, rightPanel, bottomBar,
                                        titleText, subtitleText, descriptionText,
                                        infoText, actionText,
                                        dividerTop, dividerMiddle, dividerBottom);
    }
}

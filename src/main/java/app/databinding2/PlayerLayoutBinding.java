/*
 * Keeps typed references to the views of player_layout, including a BluePlayerView, a run of
 * ImageTextButtonVertical controls and a nested header binding, on top of the data binding base
 * class. The constructor takes every view in a fixed order and stores it in a final field, leaving
 * the concrete subclass that the library registers for this layout to supply them. The factories
 * either wrap an inflated view or inflate the layout. Each short form forwards to a With form with
 * the default component, and every path ends in a ViewDataBinding call keyed by
 * R.layout.player_layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.BluePlayerView;

import com.example.purpleiptv.R;
import com.alletec.player.views.ImageTextButtonConstraintVertical;
import com.alletec.player.views.ImageTextButtonVertical;

/**
 * Declared abstract; the instance returned by the factories is the library's concrete binding for
 * player_layout, cast to this type.
 */
public abstract class PlayerLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BluePlayerView playerView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageTextButtonConstraintVertical constraintButton;

    /**
     * Six buttons of one type sit in consecutive fields; which on-screen button each holds depends
     * only on the order in which the subclass passes them.
     */
    @NonNull
    public final ImageTextButtonVertical firstButton;
    @NonNull
    public final ImageTextButtonVertical secondButton;
    @NonNull
    public final ImageTextButtonVertical thirdButton;
    @NonNull
    public final ImageTextButtonVertical fourthButton;
    @NonNull
    public final ImageTextButtonVertical fifthButton;
    @NonNull
    public final ImageTextButtonVertical sixthButton;
    @NonNull
    public final ConstraintLayout topPanel;
    @NonNull
    public final ConstraintLayout bottomPanel;
    @NonNull
    public final AppCompatImageView imageLeft;
    @NonNull
    public final AppCompatImageView imageCenter;
    @NonNull
    public final AppCompatImageView imageRight;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final ImageView posterImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final AppCompatImageView arrowImage;
    @NonNull
    public final ImageView iconTop;
    @NonNull
    public final ImageView iconBottom;
    @NonNull
    public final ImageView iconStart;
    @NonNull
    public final ImageView iconEnd;
    /**
     * Stored as a binding object rather than a view, so callers reach the included header's views
     * through that binding's own fields.
     */
    @NonNull
    public final LayoutHeaderBinding includedBar;
    @NonNull
    public final LinearLayout extraLayout;
    @NonNull
    public final ConstraintLayout controlsLayout;
    @NonNull
    public final FrameLayout leftPanel;
    @NonNull
    public final FrameLayout rightPanel;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final AppCompatTextView valueText;
    @NonNull
    public final AppCompatTextView statusText;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final AppCompatTextView counterText;
    @NonNull
    public final AppCompatTextView captionText;
    @NonNull
    public final View shadowView;

    /**
     * Parameters are bound by position alone, and long runs share a type (six
     * ImageTextButtonVertical, ten AppCompatTextView, eight ImageView), so swapping two compiles
     * but attaches fields to the wrong views; any new view needs a matching change here and in the
     * subclass call.
     */
    public PlayerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BluePlayerView playerView, View divider, ImageTextButtonConstraintVertical constraintButton,
            ImageTextButtonVertical firstButton, ImageTextButtonVertical secondButton,
            ImageTextButtonVertical thirdButton, ImageTextButtonVertical fourthButton,
            ImageTextButtonVertical fifthButton, ImageTextButtonVertical sixthButton,
            ConstraintLayout topPanel, ConstraintLayout bottomPanel, AppCompatImageView imageLeft,
            AppCompatImageView imageCenter, AppCompatImageView imageRight, ImageView logoImage,
            ImageView thumbnailImage, ImageView posterImage, ImageView badgeImage,
            AppCompatImageView arrowImage, ImageView iconTop, ImageView iconBottom,
            ImageView iconStart, ImageView iconEnd, LayoutHeaderBinding includedBar,
            LinearLayout extraLayout, ConstraintLayout controlsLayout, FrameLayout leftPanel,
            FrameLayout rightPanel, ConstraintLayout footerLayout, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView timeText, AppCompatTextView durationText,
            AppCompatTextView labelText, AppCompatTextView valueText, AppCompatTextView statusText,
            AppCompatTextView hintText, AppCompatTextView counterText, AppCompatTextView captionText,
            View shadowView) {
        // The base constructor runs first and records the component, the root view and the count
        // of observable local fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.divider = divider;
        this.constraintButton = constraintButton;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.sixthButton = sixthButton;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.imageLeft = imageLeft;
        this.imageCenter = imageCenter;
        this.imageRight = imageRight;
        this.logoImage = logoImage;
        this.thumbnailImage = thumbnailImage;
        this.posterImage = posterImage;
        this.badgeImage = badgeImage;
        this.arrowImage = arrowImage;
        this.iconTop = iconTop;
        this.iconBottom = iconBottom;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        // The nested binding object is stored as given; this class does not rebind or inspect its
        // views.
        this.includedBar = includedBar;
        this.extraLayout = extraLayout;
        this.controlsLayout = controlsLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.counterText = counterText;
        this.captionText = captionText;
        this.shadowView = shadowView;
    }

    /**
     * Wraps an already inflated player_layout view using the default component from
     * DataBindingUtil.
     */
    public static PlayerLayoutBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayerLayoutBinding bindViewWith(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The cast assumes the view came from player_layout, so that the library returns a
        // subclass of this type.
        return (PlayerLayoutBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.player_layout);
    }

    /**
     * Inflates the layout with no parent, leaving attachment to the caller.
     */
    @NonNull
    public static PlayerLayoutBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateWithOwner(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null parent supplies the root's layout parameters, and attachToParent controls whether
     * the root is also added to it.
     */
    @NonNull
    public static PlayerLayoutBinding inflateInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateInGroupWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayerLayoutBinding inflateInGroupWith(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object _bindingComponent) {
        // Shared inflation path for the parented case; inflateInGroup reaches it with the default
        // component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.player_layout, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static PlayerLayoutBinding inflateWithOwner(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // With a null parent and false, the root's layout_* attributes are not resolved until the
        // caller places the view in a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.player_layout, null, false, _bindingComponent);
    }
}

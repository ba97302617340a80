/*
 * Abstract data-binding base for a video player screen. It holds the player view, a primary button
 * and six vertical image-text buttons, a controls container and twelve icon ImageViews. It also
 * holds the binding of an included header, a time bar, four FrameLayout containers and eight
 * AppCompatTextView texts. A subclass passes all of these to the constructor, which stores them
 * one by one. The short inflate, inflateWithParent and bind methods add DataBindingUtil's default
 * component and forward to the component-taking variants. Those give the video_player layout id to
 * ViewDataBinding and cast its result to this type.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.BluePlayerView;

import com.example.purpleiptv.R2;
import com.alletec.player.views.ImageTextButtonConstraintVertical;
import com.alletec.player.views.ImageTextButtonVertical;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    @NonNull
    public final BluePlayerView playerView;
    /**
     * primaryButton uses the constraint-based button type, unlike the six ImageTextButtonVertical
     * buttons that follow.
     */
    @NonNull
    public final ImageTextButtonConstraintVertical primaryButton;
    @NonNull
    public final ImageTextButtonVertical rewindButton;
    @NonNull
    public final ImageTextButtonVertical forwardButton;
    @NonNull
    public final ImageTextButtonVertical previousButton;
    @NonNull
    public final ImageTextButtonVertical nextButton;
    @NonNull
    public final ImageTextButtonVertical shuffleButton;
    @NonNull
    public final ImageTextButtonVertical repeatButton;
    @NonNull
    public final ConstraintLayout controlsContainer;
    @NonNull
    public final ImageView lockIcon;
    @NonNull
    public final ImageView castIcon;
    @NonNull
    public final ImageView subtitleIcon;
    @NonNull
    public final ImageView settingsIcon;
    @NonNull
    public final ImageView fullscreenIcon;
    @NonNull
    public final ImageView volumeIcon;
    @NonNull
    public final ImageView muteIcon;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView zoomIcon;
    @NonNull
    public final ImageView aspectIcon;
    @NonNull
    public final ImageView pipIcon;
    @NonNull
    public final LayoutHeaderBinding header;
    @NonNull
    public final LinearLayout timeBar;
    /**
     * adContainer, castContainer, overlayContainer and surfaceContainer are the four FrameLayouts.
     * Because they share a type, only constructor position tells them apart.
     */
    @NonNull
    public final FrameLayout adContainer;
    @NonNull
    public final FrameLayout castContainer;
    @NonNull
    public final FrameLayout overlayContainer;
    @NonNull
    public final FrameLayout surfaceContainer;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView timeText;
    @NonNull
    public final AppCompatTextView durationText;
    @NonNull
    public final AppCompatTextView liveText;
    @NonNull
    public final AppCompatTextView speedText;
    @NonNull
    public final AppCompatTextView qualityText;
    @NonNull
    public final AppCompatTextView channelText;
    @NonNull
    public final AppCompatTextView epgText;

    /**
     * Arguments after localFieldCount are assigned to fields in exactly this parameter order. Many
     * share a type: twelve ImageViews, eight AppCompatTextViews, six ImageTextButtonVerticals and
     * four FrameLayouts. A subclass that swaps two of them still compiles but points a field at
     * the wrong view.
     */
    public VideoPlayerBinding(Object bindingComponent, View root, int localFieldCount, BluePlayerView playerView, ImageTextButtonConstraintVertical primaryButton, ImageTextButtonVertical rewindButton, ImageTextButtonVertical forwardButton, ImageTextButtonVertical previousButton, ImageTextButtonVertical nextButton, ImageTextButtonVertical shuffleButton, ImageTextButtonVertical repeatButton, ConstraintLayout controlsContainer, ImageView lockIcon, ImageView castIcon, ImageView subtitleIcon, ImageView settingsIcon, ImageView fullscreenIcon, ImageView volumeIcon, ImageView muteIcon, ImageView backIcon, ImageView closeIcon, ImageView zoomIcon, ImageView aspectIcon, ImageView pipIcon, LayoutHeaderBinding header, LinearLayout timeBar, FrameLayout adContainer, FrameLayout castContainer, FrameLayout overlayContainer, FrameLayout surfaceContainer, AppCompatTextView titleText, AppCompatTextView timeText, AppCompatTextView durationText, AppCompatTextView liveText, AppCompatTextView speedText, AppCompatTextView qualityText, AppCompatTextView channelText, AppCompatTextView epgText) {
        // The superclass gets only the component, root and localFieldCount; every view reference
        // is kept in this class's own fields.
        super(bindingComponent, root, localFieldCount);
        this.playerView = playerView;
        this.primaryButton = primaryButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.controlsContainer = controlsContainer;
        this.lockIcon = lockIcon;
        this.castIcon = castIcon;
        this.subtitleIcon = subtitleIcon;
        this.settingsIcon = settingsIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.volumeIcon = volumeIcon;
        this.muteIcon = muteIcon;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.zoomIcon = zoomIcon;
        this.aspectIcon = aspectIcon;
        this.pipIcon = pipIcon;
        // header is kept as the binding object, so the included layout's views stay reachable.
        this.header = header;
        this.timeBar = timeBar;
        this.adContainer = adContainer;
        this.castContainer = castContainer;
        this.overlayContainer = overlayContainer;
        this.surfaceContainer = surfaceContainer;
        this.titleText = titleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.liveText = liveText;
        this.speedText = speedText;
        this.qualityText = qualityText;
        this.channelText = channelText;
        this.epgText = epgText;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to inflateWithComponent with the default component, so the root is inflated with
        // a null parent and not attached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoPlayerBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the caller's parent and attach flag through unchanged and only adds the default
        // component.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoPlayerBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // ViewDataBinding inflates video_player and does any attach. The cast throws
        // ClassCastException if the binding it creates is not a subclass of this type.
        return (VideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.video_player, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static VideoPlayerBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false return a detached root that the caller must add to a container.
        return (VideoPlayerBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.video_player, null, false, bindingComponent);
    }

    public static VideoPlayerBinding bind(@NonNull View view) {
        // Binds to a view tree already inflated from video_player instead of inflating a new one.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoPlayerBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells ViewDataBinding which binding class to create for the given root.
        return (VideoPlayerBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.video_player);
    }
}

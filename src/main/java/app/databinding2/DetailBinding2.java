package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R2;
import com.alletec.player.customviews.SvgRatingBar;

/**
 * Abstract binding for the detail_page layout. inflate and bind return the implementation that
 * data binding maps to that layout id. Every field is assigned once in the constructor.
 */
public abstract class DetailBinding2 extends ViewDataBinding {

    /**
     * This is used to inflate the layout
     * @param inflater LayoutInflater
     * @return The corresponding binding
     */
    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is used to inflate the layout
     * @param inflater LayoutInflater
     * @param parent Parent of the layout
     * @param attachToParent Whether the layout is attached to its parent
     * @return The corresponding binding
     */
    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is used to inflate the layout
     * @param inflater LayoutInflater
     * @param parent Parent of the layout
     * @param attachToParent Whether the layout is attached to its parent
     * @param component DataBindingComponent
     * @return The corresponding binding
     */
    @Deprecated
    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent, @Nullable Object component) {
        // inflateInternal handles parent and attach itself, and its result is returned as this
        // type.
        return ViewDataBinding.inflateInternal(inflater, R2.Layouts.detail_page, parent, attachToParent, component);
    }

    /**
     * This is used to inflate the layout
     * @param inflater LayoutInflater
     * @return The corresponding binding
     */
    @Deprecated
    @NonNull
    public static DetailBinding2 inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // Inflates with no parent and no attach, so the root's XML layout params are not applied.
        return ViewDataBinding.inflateInternal(inflater, R2.Layouts.detail_page, null, false, component);
    }

    /**
     * This is used to bind to the given view hierarchy
     * @param view View to be bind
     * @return The corresponding binding
     */
    public static DetailBinding2 bind(@NonNull View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This is used to bind to the given view hierarchy
     * @param view View to be bind
     * @param component DataBindingComponent
     * @return The corresponding binding
     */
    @Deprecated
    public static DetailBinding2 bind(@NonNull View view,
                                                          @Nullable Object component) {
        // The cast assumes detail_page maps to a DetailBinding2 subclass.
        return (DetailBinding2)ViewDataBinding.bind(component, view, R2.Layouts.detail_page);
    }

    @NonNull
    public final ImageView poster;
    @NonNull
    public final View divider;
    @NonNull
    public final Group detailsGroup;
    /**
     * Holds the binding of an included layout rather than a view, so its views are reached through
     * it.
     */
    @NonNull
    public final InnerLayoutBinding ratingInclude;
    @NonNull
    public final SvgRatingBar ratingBar;
    @NonNull
    public final LinearLayout actionsRow;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView yearView;
    @NonNull
    public final AppCompatTextView genreView;
    @NonNull
    public final AppCompatTextView durationView;
    @NonNull
    public final AppCompatTextView castView;
    @NonNull
    public final AppCompatTextView directorView;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final VerticalGridView episodesList;
    @NonNull
    public final VerticalGridView seasonsList;

    /**
     * localFieldCount is passed straight to ViewDataBinding. It must equal the number of
     * observable fields the subclass tracks.
     */
    public DetailBinding2(Object component, View root, int localFieldCount
                       , android.widget.ImageView poster, android.view.View divider,
                       androidx.constraintlayout.widget.Group detailsGroup,
                       InnerLayoutBinding ratingInclude, SvgRatingBar ratingBar, android.widget.LinearLayout actionsRow,
                       androidx.appcompat.widget.AppCompatTextView titleView,
                       androidx.appcompat.widget.AppCompatTextView yearView,
                       androidx.appcompat.widget.AppCompatTextView genreView,
                       androidx.appcompat.widget.AppCompatTextView durationView,
                       androidx.appcompat.widget.AppCompatTextView castView,
                       androidx.appcompat.widget.AppCompatTextView directorView,
                       androidx.constraintlayout.widget.Guideline guideline,
                       VerticalGridView episodesList,
                       VerticalGridView seasonsList) {
        super(component, root, localFieldCount);
        this.poster = poster;
        this.divider = divider;
        this.detailsGroup = detailsGroup;
        this.ratingInclude = ratingInclude;
        this.ratingBar = ratingBar;
        this.actionsRow = actionsRow;
        this.titleView = titleView;
        this.yearView = yearView;
        this.genreView = genreView;
        this.durationView = durationView;
        this.castView = castView;
        this.directorView = directorView;
        this.guideline = guideline;
        this.episodesList = episodesList;
        this.seasonsList = seasonsList;
    }
}

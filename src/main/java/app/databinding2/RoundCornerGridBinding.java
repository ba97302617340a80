/*
 * Holds typed references to the six views of round_corner_grid, among them a SkyRoundCornerLayout,
 * a title, an action text and a VerticalGridView, on top of the data binding base class. The
 * constructor stores each passed view. The factories either wrap an inflated view or inflate the
 * layout, and each short form forwards to a With form that uses the default component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R;
import com.alletec.player.customviews.SkyRoundCornerLayout;

/**
 * Declared abstract; the factories return the library's concrete binding for round_corner_grid,
 * cast to this type.
 */
public abstract class RoundCornerGridBinding extends ViewDataBinding {
    @NonNull
    public final SkyRoundCornerLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final VerticalGridView gridView;

    public RoundCornerGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SkyRoundCornerLayout root, View divider, FrameLayout container, TextView titleText,
            AppCompatTextView actionText, VerticalGridView gridView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
        this.actionText = actionText;
        this.gridView = gridView;
    }

    /**
     * Uses the default component from DataBindingUtil for an already inflated view.
     */
    public static RoundCornerGridBinding bindView(@NonNull View view) {
        return bindViewWith(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RoundCornerGridBinding bindViewWith(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The cast assumes the view was inflated from round_corner_grid.
        return (RoundCornerGridBinding) ViewDataBinding.bind(_bindingComponent, view, R.layout.round_corner_grid);
    }

    @NonNull
    public static RoundCornerGridBinding inflateLayout(@NonNull LayoutInflater inflater) {
        return inflateWithOwner(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RoundCornerGridBinding inflateInGroup(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout parameters, and attachToParent decides whether the
        // root is also added to it.
        return inflateInGroupWith(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RoundCornerGridBinding inflateInGroupWith(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object _bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.round_corner_grid, parent, attachToParent, _bindingComponent);
    }

    @Deprecated
    @NonNull
    public static RoundCornerGridBinding inflateWithOwner(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent and false leave the root detached, with its layout_* attributes unresolved
        // until the caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.round_corner_grid, null, false, _bindingComponent);
    }
}

/*
 * Abstract data-binding base for a layout holding a horizontal live grid under a ConstraintLayout
 * root. The constructor forwards the component, root and local field count to ViewDataBinding and
 * keeps the two views. The non-deprecated inflate and bind overloads fill in the default component
 * and delegate to the deprecated ones. Only the deprecated overloads call into ViewDataBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R;
import com.alletec.player.customviews.LiveHorizontalGridView;

/**
 * Abstract. Every factory casts the result of androidx.databinding.ViewDataBinding.inflateInternal or androidx.databinding.ViewDataBinding.bind made with
 * R.layout.live_grid. If that layout yields anything other than a LiveGridBinding, the cast throws
 * ClassCastException.
 */
public abstract class LiveGridBinding extends androidx.databinding.ViewDataBinding {

    // Views
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final LiveHorizontalGridView liveGrid;


    public LiveGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, LiveHorizontalGridView liveGrid
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.liveGrid = liveGrid;
    }

    @androidx.annotation.NonNull
    public static LiveGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Uses androidx.databinding.DataBindingUtil.getDefaultComponent() as the component, with no parent and no attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static LiveGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                          boolean attachToRoot) {
        // Same as the deprecated overload, with androidx.databinding.DataBindingUtil.getDefaultComponent() supplied as the component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LiveGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root,
                                          boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // root and attachToRoot are passed to inflateInternal as given, so attaching is left to
        // data binding rather than done by hand.
        return (LiveGridBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.live_grid, root, attachToRoot, component);
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static LiveGridBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // Always inflates with no parent and detached, as the one-argument inflate that calls it
        // expects.
        return (LiveGridBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.live_grid, null, false, component);
    }

    public static LiveGridBinding bind(@androidx.annotation.NonNull View view) {
        // Passes androidx.databinding.DataBindingUtil.getDefaultComponent() as the component for bindWithComponent.
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LiveGridBinding bindWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // Binds a view that is already inflated instead of inflating one. The view should come
        // from R.layout.live_grid, since that is the layout ID ViewDataBinding.bind is given.
        return (LiveGridBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.live_grid);
    }

}

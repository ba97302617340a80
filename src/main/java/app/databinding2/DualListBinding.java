/*
 * Declares the typed view fields of the dual-list layout and the static entry points that create a
 * binding for it. Each bind or inflate method supplies the default component when none is given
 * and ends in ViewDataBinding.bind or inflateInternal with the same layout id, and the binding
 * that comes back is cast to this type. The constructor only stores the views a subclass passes
 * in, after the base constructor has taken the component, root and local field count.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R2;

public abstract class DualListBinding extends ViewDataBinding {
    @NonNull
    public final View headerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final VerticalGridView listView;
    @NonNull
    public final VerticalGridView secondaryListView;

    public DualListBinding(Object _bindingComponent, View _root, int _localFieldCount, View headerView, TextView titleText, TextView subtitleText, VerticalGridView listView, VerticalGridView secondaryListView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.listView = listView;
        this.secondaryListView = secondaryListView;
    }

    public static DualListBinding bind(@NonNull View view) {
        // getDefaultComponent returns null when no default component has been set, and that null
        // is passed through unchanged.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DualListBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding produced for this layout extends DualListBinding;
        // otherwise it throws ClassCastException.
        return (DualListBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.Z);
    }

    @NonNull
    public static DualListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DualListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DualListBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DualListBinding)ViewDataBinding.inflateInternal(inflater, R2.Layouts.Z, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DualListBinding inflateWithComponentOnly(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no layout params from a
        // parent.
        return (DualListBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.Z, (ViewGroup)null, false, bindingComponent);
    }
}

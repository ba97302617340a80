/*
 * Abstract data-binding base for a layout with an icon, a text label and a ConstraintLayout
 * container, whose views are handed in by a subclass's constructor. The short inflate,
 * inflateWithParent and bind methods supply DataBindingUtil's default component. They forward to
 * the component-taking variants, which pass the icon_label layout id to ViewDataBinding and cast
 * the binding it creates to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;

public abstract class IconLabelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView labelText;

    /**
     * Views are stored exactly as passed, and localFieldCount goes to ViewDataBinding unchanged.
     * Note that the parameter order (icon, container, label) differs from the field declaration
     * order.
     */
    public IconLabelBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, ConstraintLayout container, TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.labelText = labelText;
    }

    @NonNull
    public static IconLabelBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with a null parent and false, so the root comes back detached.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IconLabelBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IconLabelBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only if ViewDataBinding maps this layout id to a subclass of this type;
        // otherwise it throws ClassCastException.
        return (IconLabelBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.icon_label, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static IconLabelBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (IconLabelBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.icon_label, null, false, bindingComponent);
    }

    public static IconLabelBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IconLabelBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds to a view tree already inflated from this layout instead of inflating a new one.
        return (IconLabelBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.icon_label);
    }
}

/*
 * Declares the abstract data binding for a logo item: a ConstraintLayout holding an image and a
 * title. Callers reach it through static factories that inflate or bind the logoItem layout via
 * ViewDataBinding. The factories return whichever binding class the library produces for that
 * layout, cast to this type. Overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.example.purpleiptv.R2;

public abstract class LogoItemBinding extends ViewDataBinding {



    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The View argument is the root passed to ViewDataBinding. container1 is stored separately as
     * the container field.
     */
    public LogoItemBinding(Object bindingComponent, View container, int localFieldCount, ConstraintLayout container1
            , ImageView logoImage, AppCompatTextView titleText) {
        super(bindingComponent, container, localFieldCount);
        this.container = container1;
        this.logoImage = logoImage;
        this.titleText = titleText;
    }

     @NonNull
    public static LogoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
     @Deprecated
    @NonNull
    public static LogoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Inflates the layout and builds its binding in one call. The cast succeeds only if that
        // layout's generated binding extends this class.
        return (LogoItemBinding)ViewDataBinding.inflateInternal(inflater, R2.Layouts.logoItem, parent, attachToParent, component);
    }
     @NonNull
    public static LogoItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates with no parent, so the view is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
     @NonNull
    @Deprecated
    public static LogoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (LogoItemBinding)ViewDataBinding.inflateInternal(inflater, R2.Layouts.logoItem, null, false, component);
    }
    public static LogoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LogoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id tells the library which binding
        // class to build.
        return (LogoItemBinding)ViewDataBinding.bind(component, view, R2.Layouts.logoItem);
    }
}

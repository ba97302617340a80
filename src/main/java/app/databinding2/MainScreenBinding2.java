/*
 * Declares the data-binding handle for the main_screen layout, exposing a nested header binding, a
 * frame container and the main ConstraintLayout, each set once in the constructor. The inflate,
 * inflateAttached and bind factories without a component argument fetch DataBindingUtil's default
 * component. They then forward to the deprecated overloads, which pass the main_screen layout id
 * to ViewDataBinding and cast the result to this abstract type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.purpleiptv.R2;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class MainScreenBinding2 extends ViewDataBinding
{
    /**
     * This is a binding for an included layout rather than a plain view, so its inner views are
     * reached through it.
     */
    @NonNull
    public final HeaderBinding headerBinding;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * Subclasses supply the three views already resolved. _localFieldCount goes to ViewDataBinding
     * as the count of observable fields it tracks.
     */
    public MainScreenBinding2(Object _bindingComponent,
                                                 View _root,
                                                 int _localFieldCount,
                                                 HeaderBinding headerBinding,
                                                 FrameLayout frameContainer,
                                                 ConstraintLayout mainLayout)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.headerBinding=headerBinding;
        this.frameContainer=frameContainer;
        this.mainLayout=mainLayout;
    }

    @NonNull
    public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater)
    {
        // Uses the default component, which is null unless one was set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainScreenBinding2 inflateAttached(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent)
    {
        // With attachToParent true the inflated root is added to parent; with false, parent only
        // lends layout parameters.
        return inflateAttached(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainScreenBinding2 inflateAttached(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent,
                                                     @Nullable Object component)
    {
        // The cast relies on the binding created for main_screen extending this class; otherwise
        // it throws ClassCastException.
        return (MainScreenBinding2) ViewDataBinding.inflateInternal(inflater,R2.Layouts.main_screen,
                parent,attachToParent,component);
    }

    @Deprecated
    @NonNull
    public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component)
    {
        // A null parent and no attach mean the view comes back detached, with its XML layout
        // parameters not applied to any container.
        return (MainScreenBinding2) ViewDataBinding.inflateInternal(inflater,R2.Layouts.main_screen,null,
                false,component);
    }

    public static MainScreenBinding2 bind(@NonNull View root)
    {
        return bind(root,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainScreenBinding2 bind(@NonNull View root,
                                          @Nullable Object component)
    {
        // root must be the top view of a main_screen inflation for ViewDataBinding.bind to resolve
        // this layout's binding.
        return (MainScreenBinding2) ViewDataBinding.bind(component,root,R2.Layouts.main_screen);
    }
}

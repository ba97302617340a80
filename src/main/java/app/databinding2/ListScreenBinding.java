/*
 * Holds the header, content frame, title and item list views of the list screen layout and offers
 * bind and inflate entry points for it. bind, inflate and inflateWithParent supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding with the layout id and cast the binding it returns to this abstract type.
 * Subclasses pass in views that are already found, after the base class has taken the component,
 * the root and the local field count.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.leanback.widget.VerticalGridView;

import com.example.purpleiptv.R2;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final VerticalGridView itemList;

    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, FrameLayout contentFrame, AppCompatTextView titleText, VerticalGridView itemList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.contentFrame = contentFrame;
        this.titleText = titleText;
        this.itemList = itemList;
    }

    public static ListScreenBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListScreenBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only while the binding created for this layout id extends
        // ListScreenBinding.
        return (ListScreenBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.L);
    }

    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponentOnly(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListScreenBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ListScreenBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // When parent is null nothing can be attached, so attachToParent then has no effect.
        return (ListScreenBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.L, parent, attachToParent, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ListScreenBinding inflateWithComponentOnly(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached with a null parent; this is the path inflate takes with the default
        // component.
        return (ListScreenBinding)ViewDataBinding.inflateInternal(inflater, R2.Layouts.L, (ViewGroup)null, false, bindingComponent);
    }
}

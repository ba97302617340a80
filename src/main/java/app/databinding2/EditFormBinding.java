/*
 * Declares typed references to the nine views of the edit_form layout: three labels, two inputs
 * with their two layouts, and two value texts. Every inflate and bind call goes through
 * ViewDataBinding with R2.Layouts.edit_form. The class is abstract, so the data-binding mapper
 * supplies the concrete subclass, which passes the views in the parameter order shown here.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EditFormBinding extends ViewDataBinding  {
  
    // views
    @NonNull
public final AppCompatTextView labelOne;
    @NonNull
public final AppCompatTextView labelTwo;
    @NonNull
public final AppCompatTextView labelThree;
    @NonNull
public final TextInputEditText inputOne;
    @NonNull
public final TextInputEditText inputTwo;
    @NonNull
public final TextInputLayout inputLayoutOne;
    @NonNull
public final AppCompatTextView valueOne;
    @NonNull
public final AppCompatTextView valueTwo;
    @NonNull
public final TextInputLayout inputLayoutTwo;

  
    /**
     * Views are matched purely by position. Swapping two arguments of the same type, such as
     * labelOne and labelTwo, would compile and bind the wrong views without any error.
     */
    public EditFormBinding(java.lang.Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView labelOne
        , androidx.appcompat.widget.AppCompatTextView labelTwo
        , androidx.appcompat.widget.AppCompatTextView labelThree
        , com.google.android.material.textfield.TextInputEditText inputOne
        , com.google.android.material.textfield.TextInputEditText inputTwo
        , com.google.android.material.textfield.TextInputLayout inputLayoutOne
        , androidx.appcompat.widget.AppCompatTextView valueOne
        , androidx.appcompat.widget.AppCompatTextView valueTwo
        , com.google.android.material.textfield.TextInputLayout inputLayoutTwo
    ) {
        super(bindingComponent, root, localFieldCount);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.inputOne = inputOne;
        this.inputTwo = inputTwo;
        this.inputLayoutOne = inputLayoutOne;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.inputLayoutTwo = inputLayoutTwo;
    }

  
  
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the no-parent variant, so nothing is attached and the root is created
        // without a container's layout params.
        return  inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null. In that case LayoutInflater has nothing to attach to, and the result
        // matches the one-argument form.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static EditFormBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding the mapper creates for that
        // layout id, which the cast narrows to this type.
        return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.edit_form, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static EditFormBinding inflateWithComponentNoParent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EditFormBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.edit_form, null, false, bindingComponent);
    }
    
    public static EditFormBinding bind(@NonNull View view) {
        // For a view already inflated from edit_form. Using the default component keeps this
        // consistent with the inflate overloads.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static EditFormBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        return (EditFormBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.edit_form);
    }

  
}

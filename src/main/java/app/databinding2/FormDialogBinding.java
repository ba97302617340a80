/*
 * Exposes the ten views of the form_dialog layout as public final fields: a title and subtitle, a
 * message, two text inputs, a confirm button, two row containers, a button frame and a divider.
 * Creation goes only through the static factories. They pass R2.Layouts.form_dialog to
 * ViewDataBinding, cast the mapper's result, and fill in the default component when none is given.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R2;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormDialogBinding extends ViewDataBinding  {
  
    // views
    @NonNull
public final TextView messageText;
    @NonNull
public final AppCompatTextView titleText;
    @NonNull
public final AppCompatTextView subtitleText;
    @NonNull
public final Button confirmButton;
    @NonNull
public final TextInputEditText firstInput;
    @NonNull
public final TextInputEditText secondInput;
    @NonNull
public final FrameLayout buttonContainer;
    @NonNull
public final LinearLayoutCompat leftRow;
    @NonNull
public final LinearLayoutCompat rightRow;
    @NonNull
public final View divider;

  
    /**
     * messageText comes ninth in the parameter list but is assigned first. Assignment order has no
     * effect; the argument order is the contract a subclass must follow.
     */
    public FormDialogBinding(java.lang.Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText
        , android.widget.Button confirmButton
        , com.google.android.material.textfield.TextInputEditText firstInput
        , com.google.android.material.textfield.TextInputEditText secondInput
        , android.widget.FrameLayout buttonContainer
        , androidx.appcompat.widget.LinearLayoutCompat leftRow
        , androidx.appcompat.widget.LinearLayoutCompat rightRow
        , android.widget.TextView messageText
        , android.view.View divider
    ) {
        // Java requires the super call first. The view fields are set after it and keep their
        // references for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.confirmButton = confirmButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.buttonContainer = buttonContainer;
        this.leftRow = leftRow;
        this.rightRow = rightRow;
        this.divider = divider;
    }

  
  
    @NonNull
    public static FormDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a root with no parent; the caller decides where to add it.
        return  inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static FormDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FormDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root, and the
        // returned binding still refers to the form_dialog views.
        return (FormDialogBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.form_dialog, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FormDialogBinding inflateWithComponentNoParent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FormDialogBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.form_dialog, null, false, bindingComponent);
    }
    
    public static FormDialogBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static FormDialogBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for form_dialog through the mapper, and the cast narrows it to this
        // type.
        return (FormDialogBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.form_dialog);
    }

  
}

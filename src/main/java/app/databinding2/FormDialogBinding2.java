/*
 * Declares the data-binding handle for the form_dialog layout. It exposes the dialog's buttons,
 * text input, title and message texts, frame and button row as final fields, each set once by the
 * constructor. Every inflate or bind variant without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * hands the form_dialog layout id to ViewDataBinding and casts the result. The class is abstract,
 * so callers get whatever subclass the data-binding machinery provides for form_dialog through
 * these factories.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.example.purpleiptv.R2;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FormDialogBinding2 extends ViewDataBinding
{
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final LinearLayoutCompat buttonRow;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextInputEditText inputField;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Views arrive in a different order than the fields are declared, so a subclass must pass them
     * positionally as listed here. _localFieldCount goes to ViewDataBinding as the number of
     * observable fields it tracks for this binding.
     */
    public FormDialogBinding2(Object _bindingComponent,
                                                 View _root,
                                                 int _localFieldCount,
                                                 Button cancelButton,
                                                 Button confirmButton,
                                                 TextInputEditText inputField,
                                                 FrameLayout frameContainer,
                                                 LinearLayoutCompat buttonRow,
                                                 AppCompatTextView titleText,
                                                 AppCompatTextView messageText)
    {
        super(_bindingComponent,_root,_localFieldCount);
        this.cancelButton=cancelButton;
        this.confirmButton=confirmButton;
        this.inputField=inputField;
        this.frameContainer=frameContainer;
        this.buttonRow=buttonRow;
        this.titleText=titleText;
        this.messageText=messageText;
    }

    @NonNull
    public static FormDialogBinding2 inflate(@NonNull LayoutInflater inflater)
    {
        // Passes the default component, which is null unless DataBindingUtil.setDefaultComponent
        // was called, and ends in the overload below with no parent.
        return inflate(inflater,DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FormDialogBinding2 inflateAttached(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent)
    {
        // With attachToParent true the inflated root is added to parent during inflation; with
        // false, parent only supplies layout parameters for the root.
        return inflateAttached(inflater,parent,attachToParent,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FormDialogBinding2 inflateAttached(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent,
                                                     @Nullable Object component)
    {
        // The cast holds only if the binding created for form_dialog extends this class; a
        // mismatch shows up here as ClassCastException.
        return (FormDialogBinding2) ViewDataBinding.inflateInternal(inflater,R2.Layouts.form_dialog,
                parent,attachToParent,component);
    }

    @Deprecated
    @NonNull
    public static FormDialogBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component)
    {
        // With a null parent the root's layout parameters are not resolved against any container,
        // and the view comes back detached.
        return (FormDialogBinding2) ViewDataBinding.inflateInternal(inflater,R2.Layouts.form_dialog,null,
                false,component);
    }

    public static FormDialogBinding2 bind(@NonNull View root)
    {
        // Wraps a view that is already inflated instead of inflating a new one.
        return bind(root,DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FormDialogBinding2 bind(@NonNull View root,
                                          @Nullable Object component)
    {
        // root must be the top view of a form_dialog inflation so that ViewDataBinding.bind
        // resolves the binding for that layout id; the cast assumes that binding extends this
        // class.
        return (FormDialogBinding2) ViewDataBinding.bind(component,root,R2.Layouts.form_dialog);
    }
}

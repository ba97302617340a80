/*
 * Holds typed references to the four views of the button_row layout, plus static factories that
 * create or attach this binding through the data-binding library. Every inflate and bind overload
 * ends in ViewDataBinding with R2.Layouts.button_row. Overloads with no component argument pass
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so the library's mapper supplies
 * the concrete subclass that these factories return.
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

import com.example.purpleiptv.R2;

public abstract class ButtonRowBinding extends ViewDataBinding  {
  
    // views
    @NonNull
public final FrameLayout contentFrame;
    @NonNull
public final LinearLayout buttonRow;
    @NonNull
public final AppCompatTextView leftText;
    @NonNull
public final AppCompatTextView rightText;

  
    /**
     * Views arrive by position in the order left text, right text, row, frame, which differs from
     * the field order. A subclass calling this must pass them in exactly this sequence.
     * localFieldCount goes straight to ViewDataBinding.
     */
    public ButtonRowBinding(java.lang.Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView leftText
        , androidx.appcompat.widget.AppCompatTextView rightText
        , android.widget.LinearLayout buttonRow
        , android.widget.FrameLayout contentFrame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.buttonRow = buttonRow;
        this.leftText = leftText;
        this.rightText = rightText;
    }

  
  
    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the returned root gets no layout params from a container.
        return  inflateWithComponentNoParent(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ButtonRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The mapper picks the binding class from the layout id, and the cast narrows its result
        // to this type.
        return (ButtonRowBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.button_row, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ButtonRowBinding inflateWithComponentNoParent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ButtonRowBinding) ViewDataBinding.inflateInternal(inflater, R2.Layouts.button_row, null, false, bindingComponent);
    }
    
    public static ButtonRowBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static ButtonRowBinding bindWithComponent(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view that was already inflated from button_row, through the same mapper lookup
        // by layout id.
        return (ButtonRowBinding) ViewDataBinding.bind(bindingComponent, view, R2.Layouts.button_row);
    }

  
}

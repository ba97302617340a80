/*
 * Abstract data binding for the button_panel layout that exposes six views as final fields, filled
 * in by a concrete subclass through the constructor. Each non-deprecated bind and inflate overload
 * supplies DataBindingUtil's default component and forwards to its deprecated twin. Those twins
 * call the ViewDataBinding helpers with R.layout.button_panel and cast the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.purpleiptv.R;

/**
* Data binding class for layout: res/layout/button_panel.xml.
*/
public abstract class ButtonPanelBinding extends ViewDataBinding {

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView messageText;

  /**
   * Receives views that are already looked up and stores them in final fields, so each reference
   * stays fixed for the life of the binding.
   */
  public ButtonPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button positiveButton, Button negativeButton, AppCompatImageView closeIcon,
      FrameLayout container, AppCompatTextView titleText, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.closeIcon = closeIcon;
    this.container = container;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Deprecated
  public static ButtonPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this view through the button_panel layout id; the cast holds only
    // because that id produces a ButtonPanelBinding subclass.
    return (ButtonPanelBinding)bind(component, view, R.layout.button_panel);
  }

  public static ButtonPanelBinding bind(@NonNull View view) {
    // Same as the two-argument form, with the process-wide default component in place of a
    // caller-supplied one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root gets no layout params from a
    // parent and the caller must add it to a hierarchy.
    return (ButtonPanelBinding)inflateInternal(inflater, R.layout.button_panel, null, false, component);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent, the parent supplies the root's layout params; attachToParent then decides
    // whether the root is also added to it.
    return (ButtonPanelBinding)inflateInternal(inflater, R.layout.button_panel, parent, attachToParent, component);
  }

  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
